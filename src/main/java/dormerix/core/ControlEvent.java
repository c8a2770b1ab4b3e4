package dormerix.core;

/**
 * A key pressed or released: a character code for digits, or one of the negative codes below and
 * Game's soft keys.
 */
public final class ControlEvent
{
  public static final int UP = -1;
  public static final int DOWN = -2;
  // the device's back key
  public static final int BACK = -11;

  public final int keyCode;
  public final boolean released;
  public final boolean repeated;

  public ControlEvent(int keyCode, boolean released, boolean repeated)
  {
    this.keyCode = keyCode;
    this.released = released;
    this.repeated = repeated;
  }
}
