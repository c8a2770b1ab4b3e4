/*
 * Pause menu over a running match: constructing it sets GameScreen.paused, and its four entries
 * resume, open options, ask to reset via RetryDialog or ask to quit via ConfirmQuitDialog. Every
 * branch except resume queues the next screen with this menu as its parent and finishes. Resume
 * restarts the match music, makes sure a ScoreScreen is the parent, queues nothing and clears the
 * pause flag.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.cricket.GameScreen;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

public final class PauseScreen extends MenuScreen
{
  public final void layoutItems()
  {
    this.itemsHeight = 190;
    // Same 190-high area as the match screen but flush 22 above the bottom, e.g. from 108 on a
    // 320-high screen.
    int top = Game.screenHeight - 22 - this.itemsHeight;
    this.areaX = 0;
    this.areaY = top;
    this.areaWidth = Game.screenWidth;
    this.areaHeight = this.itemsHeight;
  }

  public PauseScreen()
  {
    this.showTitle = false;
    this.fullRedraw = false;
    GameScreen.paused = true;
    addItem(Game.texts.get(OptionsScreen.language, "TID_RESUME"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_OPTIONS"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_RESETGAME"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_QUIT"));
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, null, null);
    Game.texts.get(OptionsScreen.language, "TID_HEADER_PAUSE");
  }

  public final void reset()
  {
    super.reset();
    this.selectedIndex = 0;
  }

  public final void handleMenuItem(int item)
  {
    switch (item)
    {
    case 0:
      Game.sound.play("/galaxy_3.mid");
      // When the menu was opened with no parent, a new ScoreScreen is attached before it finishes.
      if (getParent() == null)
        setParent(new ScoreScreen());
      Display.setNext(null);
      this.finished = true;
      GameScreen.paused = false;
      return;
    case 1:
      Display.setNext(new OptionsScreen());
      Display.getNext().setParent(this);
      this.finished = true;
      return;
    case 2:
      Display.setNext(new RetryDialog());
      Display.getNext().setParent(this);
      this.finished = true;
      return;
    case 3:
      Display.setNext(new ConfirmQuitDialog());
      Display.getNext().setParent(this);
      this.finished = true;
      break;
    default:
      break;
    }
  }

  public final boolean handleCommand(int command, boolean released)
  {
    if (released)
      return super.handleCommand(command, released);
    // Every pressed command is taken as an item index offset by 1000 without a range check; values
    // outside 0 to 3 fall to the default case and do nothing.
    handleMenuItem(command - 1000);
    return true;
  }

  public final boolean confirmSelection()
  {
    handleMenuItem(this.selectedIndex);
    return true;
  }
}
