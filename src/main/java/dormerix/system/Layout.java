package dormerix.system;

import dormerix.engine.Game;

/**
 * Where the dialog boxes stand: the middle three fifths of the screen, 10 pixels in from the sides.
 */
public final class Layout
{
  public static int dialogX = 10;
  public static int dialogY = Game.screenHeight / 5;
  public static int dialogHeight = Game.screenHeight * 3 / 5;
}
