package dormerix.cricket;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

import dormerix.core.ControlEvent;
import dormerix.core.Scoring;
import dormerix.engine.Game;
import dormerix.menu.ResultMenu;
import dormerix.menu.TutorialScreen;
import dormerix.system.GameApplication;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;

/**
 * Drives the real game headless, as GameApplication joins it: frames of 33 ms, keys and clicks.
 */
public final class Player
{
  public static final int OK = -6;
  public static final int BACK = -7;
  public static GameApplication app;
  public static String dataFolder;

  /**
   * A new start with an empty data folder, through the logo, English and the loading splash.
   */
  public static void toMainMenu() throws Exception
  {
    toMainMenu(Files.createTempDirectory("career").toString());
  }

  /**
   * The same with the data folder given, as after a restart of the program.
   */
  public static void toMainMenu(String folder)
  {
    start(folder);
    frames(100);
    key(OK);
    frames(130);
    Scoring.seed(7);
  }

  /**
   * A new start, as after a restart of the program, with the data folder given.
   */
  public static void start(String folder)
  {
    System.setProperty("dormerix.data", dataFolder = folder);
    Display.setNext(null);
    GameScreen.paused = GameScreen.started = false;
    Game.state = 3;
    OptionsScreen.musicEnabled = true;
    app = new GameApplication();
  }

  public static Display top()
  {
    return Display.top();
  }

  public static void frames(int count)
  {
    for (int i = 0; i < count; i++)
      app.frame(33);
  }

  public static void key(int code)
  {
    app.keyEvent(code, false, false);
    app.keyEvent(code, true, false);
    frames(1);
  }

  public static void click(int x, int y)
  {
    app.pointerEvent(1, x, y);
    app.pointerEvent(0, x, y);
    frames(1);
  }

  /**
   * Picks a menu item by the arrow keys and OK.
   */
  public static void pick(int item)
  {
    for (int i = 0; i < item; i++)
      key(ControlEvent.DOWN);
    key(OK);
  }

  /**
   * Clicks a menu item, found on the screen: the selected first one is the orange bar.
   */
  public static void clickItem(int item)
  {
    BufferedImage screen = app.screen;
    int top = 0;
    while (screen.getRGB(20, top) != 0xFFE08020)
      top++;
    int bottom = top;
    while (screen.getRGB(20, bottom) == 0xFFE08020)
      bottom++;
    click(120, top + item * (bottom - top + 2) + 3);
  }

  /**
   * Plays the match to the result screen: hits every ball, runs while it can and bowls the cross
   * near the centre; by keys or by clicks on what the match shows.
   */
  public static void playMatch(boolean clicks)
  {
    for (int t = 0; t < 60000 && !(top() instanceof ResultMenu); t++)
    {
      MatchScene s = GameScreen.run;
      int state = s.state, runs = s.runs;
      if (top() instanceof TutorialScreen)
        key(OK);
      else if (s.state == 0 && s.choice == 0)
        press(clicks, '1', s.laneXs[0] + 5 * s.throwButton.getWidth() / 4, 640);
      else if (s.state == 3 && s.selectedBat == -1 && s.stateTimer > 300)
        press(clicks, '3' - s.bowlType, s.batsmanXs[s.bowlType], s.batsmanYs[s.bowlType]);
      else if (s.state == 6 && !s.throwing)
      {
        if (clicks)
          app.pointerEvent(1, screenX(s.catchX), screenY(s.catchY));
        else
          app.keyEvent(s.fielderLives[0] % 2 == 0 ? '1' : '2', false, false);
        frames(1);
      }
      else if (s.state == 8 && s.tapTimer > 500 && Math.abs(s.bonusCount == 0 ? s.cursorX : s.cursorY) < 0.08F)
        press(clicks, '2', s.targetHitX, s.targetHitY);
      else
        frames(1);
      if (state == 6 && s.state == 7)
        assertEquals("a ball's runs count once", runs + s.tapCount, s.runs);
    }
  }

  static void press(boolean clicks, int key, float x, float y)
  {
    if (clicks)
      click(screenX(x), screenY(y));
    else
      key(key);
  }

  static int screenX(float x)
  {
    return Math.round(SpriteRenderer.offsetX + x * GameScreen.scale);
  }

  static int screenY(float y)
  {
    return Math.round(SpriteRenderer.offsetY + y * GameScreen.scale);
  }
}
