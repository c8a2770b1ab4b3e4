/*
 * Shows the help text in a screen-sized dialog whose only soft key is back.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;

/**
 * The help text, scrolled by the arrow keys; back returns.
 */
public final class HelpScreen extends BaseDialog
{
  public HelpScreen()
  {
    // Inset by dialogX on all sides, less the back icon's height at the bottom, so the icons must
    // be loaded first.
    super(Layout.dialogX, Layout.dialogX, Game.screenWidth - 2 * Layout.dialogX, Game.screenHeight - 2 * Layout.dialogX - Resources.iconBack.getHeight(), false);
    this.showLogo = false;
    setText(Game.texts.get(OptionsScreen.language, "TID_HELP_TEXT"));
    setSoftKeys(null, null, Resources.iconBack, Resources.iconBackPressed);
  }
}
