package dormerix.menu;

import dormerix.engine.Game;
import dormerix.gfx.Renderer;
import dormerix.system.Resources;
import dormerix.ui.Display;

/**
 * A screen on the menu backdrop: the background with the ground strip (the header) and the logo
 * (the title), each shown unless switched off.
 */
public class BaseScreen extends Display
{
  protected boolean showTitle = true;
  protected boolean showHeader = true;

  public void paintBackground()
  {
    Renderer.fillRect(11589863, 0, 0, Game.screenWidth, Game.screenHeight);
    if (showHeader && Resources.background != null && Resources.groundTile != null)
    {
      Renderer.drawImage(Resources.background, 0, 0, 20);
      for (int i = 0; i < Game.screenWidth; i += Resources.groundTile.getWidth())
        Renderer.drawImage(Resources.groundTile, i, Game.screenHeight, 36);
    }
    if (showTitle && Resources.logo != null)
      Renderer.drawImage(Resources.logo, Game.screenWidth / 2, Game.screenHeight / 20, 17);
  }
}
