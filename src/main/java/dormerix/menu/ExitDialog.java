package dormerix.menu;

import dormerix.cricket.CareerData;
import dormerix.engine.Game;
import dormerix.system.Application;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;

/**
 * Asks whether to exit: OK saves the career and ends the program, cancel returns to the main menu.
 */
public final class ExitDialog extends BaseDialog
{
  public ExitDialog()
  {
    super(Layout.dialogX, Layout.dialogY, Game.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false);
    this.showLogo = false;
    setText(Game.texts.get(OptionsScreen.language, "TID_SURE_EXIT"));
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconCancel, Resources.iconCancelPressed);
  }

  public final boolean confirmSelection()
  {
    CareerData.save();
    Application.instance.exit();
    return true;
  }

  public final boolean onBack()
  {
    Game.showMainMenu();
    return true;
  }
}
