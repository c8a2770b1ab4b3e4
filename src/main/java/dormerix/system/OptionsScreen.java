package dormerix.system;

import dormerix.engine.Game;
import dormerix.menu.MenuScreen;

/**
 * The options: the language in use, and one item that turns the music on and off.
 */
public final class OptionsScreen extends MenuScreen
{
  public static int language = 0;
  public static boolean musicEnabled = true;

  public OptionsScreen()
  {
    addItem(musicText());
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
  }

  private static String musicText()
  {
    return Game.texts.get(language, musicEnabled ? "TID_MUSIC_ON" : "TID_MUSIC_OFF");
  }

  public boolean confirmSelection()
  {
    musicEnabled = !musicEnabled;
    if (musicEnabled)
      Game.sound.play(Game.isInMenu() ? "/mainmenu.mid" : "/galaxy_3.mid");
    else
      Game.sound.stop();
    items.setElementAt(musicText(), 0);
    return true;
  }
}
