package dormerix.engine;

import dormerix.core.TextBundle;
import dormerix.gfx.Font;
import dormerix.gfx.ImageLoader;
import dormerix.menu.MainMenuScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

/**
 * Global game state: the screen size, the texts and font, the sound player, the menu or match
 * state (3 in menus, 4 in a match) and the Engine that runs a match.
 */
public class Game
{
  public static int screenWidth = 240;
  public static int screenHeight = 320;
  public static TextBundle texts;
  public static Font font;
  public static SoundPlayer sound = new SoundPlayer();
  public static int state = 3;
  // Nothing in the program buys the full version.
  public static boolean freeTrial = true;
  public static int leftSoftKey = -6;
  public static int rightSoftKey = -7;
  public static Engine engine;

  /**
   * This build has one font, so every index gives it.
   */
  public static Font getFont(int index)
  {
    return font;
  }

  public static Engine getLevelLoader()
  {
    return engine;
  }

  /**
   * Loads the images that the menus share.
   */
  public static void loadResources()
  {
    Resources.background = ImageLoader.load("/menu/background.png");
    Resources.groundTile = ImageLoader.load("/menu/ground.png");
    Resources.logo = ImageLoader.load("/menu/logo.png");
    Resources.iconOk = ImageLoader.load("/menu/icon_ok.png");
    Resources.iconOkPressed = ImageLoader.load("/menu/icon_ok_pressed.png");
    Resources.iconCancel = ImageLoader.load("/menu/icon_cancel.png");
    Resources.iconCancelPressed = ImageLoader.load("/menu/icon_cancel_pressed.png");
    Resources.iconBack = ImageLoader.load("/menu/icon_back.png");
    Resources.iconBackPressed = ImageLoader.load("/menu/icon_back_pressed.png");
    Resources.iconRetry = ImageLoader.load("/menu/icon_retry.png");
    Resources.iconRetryPressed = ImageLoader.load("/menu/icon_retry_pressed.png");
    Resources.iconPause = ImageLoader.load("/menu/icon_pause.png");
  }

  public static void showMainMenu()
  {
    state = 3;
    Display.setScreen(new MainMenuScreen());
  }

  /**
   * Ends the running match: the menus take over and the match music stops.
   */
  public static void endGame()
  {
    state = 3;
    sound.stop();
  }

  public static boolean isInMenu()
  {
    return state != 4;
  }
}
