/*
 * Dialog that confirms restarting the current match; OK restarts it under a new score overlay, and
 * back closes the dialog only when it has a parent.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.cricket.GameScreen;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

public final class RetryDialog extends BaseDialog
{
  public RetryDialog()
  {
    super(Layout.dialogX, Layout.dialogY, Game.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false);
    layoutItems();
    this.showLogo = false;
    setText(Game.texts.get(OptionsScreen.language, "TID_SURE_RETRY"));
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconCancel, Resources.iconCancelPressed);
  }

  public final boolean onBack()
  {
    // With no parent, back is left unhandled by returning false.
    if (parent != null)
    {
      this.finished = true;
      return true;
    }
    return false;
  }

  public final boolean confirmSelection()
  {
    // The game is started before the new ScoreScreen is built, and it is reset after that screen
    // is shown; then state 4 and the started flag are set.
    GameScreen.startGame();
    Display.setScreen(new ScoreScreen());
    GameScreen.resetGame();
    Game.state = 4;
    GameScreen.started = true;
    this.finished = true;
    return true;
  }
}
