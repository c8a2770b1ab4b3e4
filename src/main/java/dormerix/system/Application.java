package dormerix.system;

import dormerix.core.ControlEvent;
import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.ui.Display;

/**
 * The program's loop: one frame at a time, and the keys and clicks between frames. It needs no
 * window; GameApplication gives it one.
 */
public abstract class Application
{
  public static Application instance;
  public boolean running = true;

  protected Application()
  {
    instance = this;
  }

  /**
   * Readies the match engine once the resources are loaded.
   */
  public static void init()
  {
    Game.getLevelLoader().init();
  }

  /**
   * Updates the top display, and the match while one runs, then paints them into the back
   * buffer: the match beneath a display it shows through.
   */
  public void frame(long ms)
  {
    Display.refresh();
    Display top = Display.top();
    if (top != null)
      top.update(ms / 1000.0F);
    if (Game.state == 4)
      Game.getLevelLoader().update(ms);
    top = Display.top();
    if (matchTakes(top))
      Game.getLevelLoader().render();
    if (top != null)
    {
      top.paint();
      top.paintSoftKeys();
    }
  }

  private static boolean matchTakes(Display top)
  {
    return Game.state == 4 && (top == null || top.transparent);
  }

  /**
   * A key goes to the top display; in a match, one it doesn't take goes to the engine.
   */
  public void keyEvent(int keyCode, boolean released, boolean repeated)
  {
    ControlEvent event = new ControlEvent(keyCode, released, repeated);
    Display top = Display.top();
    if ((top == null || !top.handleEvent(event)) && matchTakes(top))
      Game.getLevelLoader().onControl(event);
  }

  /**
   * A click (kind 1), its release (0) or a drag (2), like a key.
   */
  public void pointerEvent(int kind, int x, int y)
  {
    PointerEvent event = new PointerEvent(kind, x, y);
    Display top = Display.top();
    if ((top == null || !top.onPointer(event)) && matchTakes(top))
      Game.getLevelLoader().onPointer(event);
  }

  public void exit()
  {
    running = false;
  }
}
