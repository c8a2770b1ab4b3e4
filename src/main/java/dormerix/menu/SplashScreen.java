/*
 * First screen: paint shows the splash image centred, or a solid fill if it failed to load, with
 * loading text and, in free-trial mode, a trial notice. Paint counts frames and loads the game's
 * resources on the second one. Update waits for both more than four seconds and a third painted
 * frame, then clears the screen, initialises the application, sets up sound and opens the main
 * menu.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;
import dormerix.gfx.Renderer;
import dormerix.system.Application;
import dormerix.system.GameApplication;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;

public final class SplashScreen extends Display
{
  private Image splashImage = null;
  private float elapsed = 0.0F;
  private int frameCount = 0;

  public SplashScreen()
  {
    // A null image is allowed; paint falls back to a plain fill.
    this.splashImage = ImageLoader.load("/menu/splash.png");
    this.elapsed = 0.0F;
  }

  public final void paintBackground()
  {
  }

  public final void paintForeground()
  {
  }

  public final void paint()
  {
    if (this.splashImage != null)
      Renderer.drawImage(this.splashImage, Game.screenWidth / 2, Game.screenHeight / 2, 3);
    else
      Renderer.fillRect(4210943, 0, 0, Game.screenWidth, Game.screenHeight);
    int lineHeight = Game.font.getHeight();
    // The loading text sits one and a half lines above the bottom, e.g. y 296 with 16-pixel lines
    // on a 320-high screen.
    TextRenderer.draw(Game.texts.get(OptionsScreen.language, "TID_LOADING"), this.width >> 1, -3 * lineHeight / 2 + Game.screenHeight, 17, 0);
    if (Game.freeTrial)
      TextRenderer.draw(Game.texts.get(OptionsScreen.language, "ID_FREE_TRIAL"), this.width >> 1, lineHeight * 5, 17, 0);
    // The load runs only when the count reaches exactly 2, so it happens once.
    int count = 1 + this.frameCount;
    this.frameCount = count;
    // resources are loaded once the splash has been shown
    if (count == 2)
    {
      Game.loadResources();
      GameScreen.started = false;
    }
  }

  public final void update(float delta)
  {
    this.elapsed = (delta + this.elapsed);
    // Requiring more than two frames guarantees the second-frame resource load has already run
    // before the menu starts.
    if ((this.elapsed > 4.0F) && (this.frameCount > 2))
    {
      Display.setScreen(null);
      Application.init();
      // Without sound support, sound is disabled; otherwise music plays only if enabled, choosing
      // the menu track or the match track.
      if (!((GameApplication)Application.instance).soundAvailable)
      {
        Game.sound.disable();
      }
      else if (OptionsScreen.musicEnabled)
      {
        if (Game.isInMenu())
          Game.sound.play("/mainmenu.mid");
        else
          Game.sound.play("/galaxy_3.mid");
      }
      Game.showMainMenu();
    }
  }
}
