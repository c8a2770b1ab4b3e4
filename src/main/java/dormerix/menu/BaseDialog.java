/*
 * Base for dialogs and screens that paint a full-screen backdrop: a solid fill, then the
 * background image with ground tiles along the bottom when both images are loaded, then a centred
 * logo unless a subclass clears showLogo. The foreground paint is final and empty, so subclasses
 * draw nothing there.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.gfx.Renderer;
import dormerix.system.Resources;
import dormerix.ui.Dialog;
import dormerix.ui.Display;

public class BaseDialog extends Dialog
{
  private boolean firstPaint = true;
  protected boolean showLogo = true;
  
  public BaseDialog(int x, int y, int width, int height, boolean option, int mode, boolean secondOption, Display owner)
  {
    super(x, y, width, height, option, mode, secondOption, owner);
  }
  
  /**
   * The whole screen.
   */
  public BaseDialog()
  {
    this(0, 0, Game.screenWidth, Game.screenHeight, false);
  }
  
  public BaseDialog(int x, int y, int width, int height, boolean option)
  {
    super(x, y, width, height, false);
  }
  
  public BaseDialog(int x, int y, int width, int height, boolean option, Display owner)
  {
    super(x, y, width, height, true, owner);
  }
  
  public final void paintForeground() {}
  
  public void paintBackground()
  {
    this.firstPaint = false;
    Renderer.fillRect(11589863, 0, 0, Game.screenWidth, Game.screenHeight);
    if ((Resources.background != null) && (Resources.groundTile != null))
    {
      // The tile loop steps by the tile's width, which must be positive for the loop to end, and
      // the last tile may run past the right edge.
      Renderer.drawImage(Resources.background, 0, 0, 20);
      // tile the ground strip along the bottom edge
      for (int i = 0; i < Game.screenWidth; i += Resources.groundTile.getWidth())
      {
        Renderer.drawImage(Resources.groundTile, i, Game.screenHeight, 36);
      }
    }
    if ((this.showLogo) && (Resources.logo != null)) {
      Renderer.drawImage(Resources.logo, Game.screenWidth / 2, Game.screenHeight / 20, 17);
    }
  }
}
