/*
 * Confirmation dialog for leaving a match; confirming tears the match down and returns to the main
 * menu.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.cricket.GameScreen;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

public final class ConfirmQuitDialog extends BaseDialog
{
  public ConfirmQuitDialog()
  {
    // The box is inset by dialogX on each side, so its width is the screen width minus twice that
    // margin.
    super(Layout.dialogX, Layout.dialogY, Game.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false);
    layoutItems();
    this.showLogo = false;
    Game.texts.get(OptionsScreen.language, "TID_SURE_QUIT");
    setText(Game.texts.get(OptionsScreen.language, "TID_SURE_QUIT"));
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconCancel, Resources.iconCancelPressed);
  }
  
  public final boolean confirmSelection()
  {
    // Match flags are cleared before endGame runs, and true reports the key as handled.
    Display.setScreen(null);
    Game.state = 3;
    GameScreen.paused = false;
    GameScreen.started = false;
    Game.endGame();
    Game.showMainMenu();
    return true;
  }
}
