package dormerix.engine;

import dormerix.core.ControlEvent;
import dormerix.core.PointerEvent;

/**
 * Runs a match: built once, loaded in steps by the loading screen, then updated and drawn by the
 * loop while Game.state is 4.
 */
public abstract class Engine
{
  public abstract int init();

  public abstract int begin();

  public abstract int load(String name);

  public abstract int finish();

  public abstract void update(long delta);

  public abstract void render();

  public abstract void onPointer(PointerEvent e);

  public abstract void onControl(ControlEvent e);
}
