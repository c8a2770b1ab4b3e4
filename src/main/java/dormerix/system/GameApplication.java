/*
 * Sets up the game's globals, opens a fixed-size window and runs the loop on the main thread. The
 * AWT listeners never touch game state: each key, click, drag or window close is queued as a
 * Runnable that the loop runs before the next frame, so game code stays on one thread. Each pass
 * takes the elapsed milliseconds from GameConfig.clock, has frame paint the back buffer, copies it
 * to the canvas and sleeps 30 ms. The loop ends once exit clears running, and then the window
 * closes and the process exits.
 */
package dormerix.system;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import dormerix.core.ControlEvent;
import dormerix.core.GameConfig;
import dormerix.core.TextBundle;
import dormerix.cricket.CareerData;
import dormerix.cricket.CricketEngine;
import dormerix.engine.Game;
import dormerix.gfx.Font;
import dormerix.gfx.Renderer;
import dormerix.menu.SplashScreen2;
import dormerix.ui.Display;

/**
 * The start: a 240x320 window running the loop. Keys: arrows move, Enter is the left soft key,
 * Escape the right one, Backspace the back key, digits send their character codes.
 */
public final class GameApplication extends Application
{
  public boolean soundAvailable;
  public final BufferedImage screen;
  /**
   * Filled by the AWT event thread and drained by the loop, so it needs a thread-safe queue.
   */
  private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
  /**
   * The mapped codes now held down; a press whose code is already here is an auto-repeat.
   */
  private final HashSet<Integer> keysDown = new HashSet<>();

  public GameApplication()
  {
    Game.screenWidth = 240;
    Game.screenHeight = 320;
    // Renderer.init must run before anything draws; the buffer it returns is what each frame
    // copies to the canvas.
    screen = Renderer.init(Game.screenWidth, Game.screenHeight);
    OptionsScreen.language = 0;
    Game.texts = TextBundle.load("/gameTexts.EEE", 0);
    Game.font = new Font("SansSerif", java.awt.Font.BOLD, 12);
    Game.engine = new CricketEngine();
    soundAvailable = Game.sound.open();
    Display.setScreen(new SplashScreen2());
  }

  public static void main(String[] args) throws InterruptedException
  {
    GameApplication app = new GameApplication();
    Frame window = new Frame("Cricket");
    Canvas canvas = new Canvas();
    canvas.setPreferredSize(new Dimension(Game.screenWidth, Game.screenHeight));
    canvas.addKeyListener(app.new Keys());
    Mouse mouse = app.new Mouse();
    canvas.addMouseListener(mouse);
    canvas.addMouseMotionListener(mouse);
    window.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        app.events.add(() -> {
          CareerData.save();
          app.exit();
        });
      }
    });
    window.add(canvas);
    window.setResizable(false);
    window.pack();
    window.setVisible(true);
    canvas.requestFocus();
    while (app.running)
    {
      // Runs the queued input before the frame, so its effects show in this same frame.
      for (Runnable event; (event = app.events.poll()) != null;)
        event.run();
      long now = System.currentTimeMillis();
      // GameConfig.resetTimer moves this clock to the present, so a long load leaves the next
      // delta small.
      long ms = now - GameConfig.clock;
      GameConfig.clock = now;
      app.frame(ms);
      java.awt.Graphics g = canvas.getGraphics();
      g.drawImage(app.screen, 0, 0, null);
      g.dispose();
      Thread.sleep(30);
    }
    window.dispose();
    System.exit(0);
  }

  private static int keyCode(KeyEvent e)
  {
    switch (e.getKeyCode())
    {
    case KeyEvent.VK_UP:
      return ControlEvent.UP;
    case KeyEvent.VK_DOWN:
      return ControlEvent.DOWN;
    case KeyEvent.VK_ENTER:
      return Game.leftSoftKey;
    case KeyEvent.VK_ESCAPE:
      return Game.rightSoftKey;
    case KeyEvent.VK_BACK_SPACE:
      return ControlEvent.BACK;
    default:
      // Any other key gives 0, which the listeners drop; a digit gives its character code, so '5'
      // gives 53.
      return Character.isDigit(e.getKeyChar()) ? e.getKeyChar() : 0;
    }
  }

  private final class Keys extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      int code = keyCode(e);
      // HashSet.add returns false when the code is already held, which marks the press as
      // repeated.
      boolean repeated = !keysDown.add(code);
      if (code != 0)
        events.add(() -> keyEvent(code, false, repeated));
    }

    public void keyReleased(KeyEvent e)
    {
      int code = keyCode(e);
      keysDown.remove(code);
      if (code != 0)
        events.add(() -> keyEvent(code, true, false));
    }
  }

  private final class Mouse extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      events.add(() -> pointerEvent(1, e.getX(), e.getY()));
    }

    public void mouseReleased(MouseEvent e)
    {
      events.add(() -> pointerEvent(0, e.getX(), e.getY()));
    }

    public void mouseDragged(MouseEvent e)
    {
      events.add(() -> pointerEvent(2, e.getX(), e.getY()));
    }
  }
}
