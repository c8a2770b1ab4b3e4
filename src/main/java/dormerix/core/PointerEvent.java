package dormerix.core;

/**
 * A click or touch in screen pixels; kind 0 released, 1 pressed, 2 dragged.
 */
public final class PointerEvent
{
  public final int kind;
  public final int x;
  public final int y;

  public PointerEvent(int kind, int x, int y)
  {
    this.kind = kind;
    this.x = x;
    this.y = y;
  }
}
