package dormerix.core;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import dormerix.cricket.CareerData;
import dormerix.engine.Game;
import dormerix.menu.LanguageMenu;
import dormerix.menu.SplashScreen;
import dormerix.ui.Display;

/**
 * The game state under the name the match code uses, with the settings of this desktop build and
 * the steps of the start-up flow.
 */
public class GameConfig extends Game
{
  // This build loads the "_java" images.
  public static boolean nativeImages = false;
  public static float screenScale = 1.0F;
  /**
   * The loop's clock: the time the last frame was measured from.
   */
  public static long clock = System.currentTimeMillis();

  /**
   * Fits the 480-wide match backgrounds to the screen width.
   */
  public static void setup()
  {
    screenScale = screenWidth / 480.0F;
  }

  /**
   * Touch feedback; a desktop has no vibrator, so it beeps where there is a display.
   */
  public static void feedback()
  {
    if (!GraphicsEnvironment.isHeadless())
      Toolkit.getDefaultToolkit().beep();
  }

  /**
   * Restarts the loop's clock, so a long load doesn't count as time played.
   */
  public static void resetTimer()
  {
    clock = System.currentTimeMillis();
  }

  /**
   * Frees what the loading left behind.
   */
  public static void loadFinished()
  {
    System.gc();
  }

  /**
   * A language was chosen: go on to the loading splash. While the language menu is still being
   * built nothing is shown, and nothing changes.
   */
  public static void onLanguageChanged()
  {
    if (!Display.getStack().isEmpty())
      Display.setScreen(new SplashScreen());
  }

  public static void onResultClosed()
  {
    CareerData.save();
  }

  public static void onSplashFinished()
  {
    Display.setScreen(new LanguageMenu());
  }
}
