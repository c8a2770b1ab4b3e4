package dormerix.engine;

import java.util.Vector;

import dormerix.gfx.Renderer;

/**
 * Draws text in one of Game's fonts at an anchor point.
 */
public final class TextRenderer
{
  public static void draw(String text, int x, int y, int anchor, int font)
  {
    Renderer.drawString(text, x, y, anchor, Game.getFont(font));
  }

  /**
   * Draws the lines one under the other; the anchor places the whole block.
   */
  public static void drawLines(Vector lines, int x, int y, int anchor, int font)
  {
    int lineHeight = Game.getFont(font).getHeight();
    int top = y;
    if ((anchor & 2) != 0)
      top -= lines.size() * lineHeight / 2;
    else if ((anchor & 32) != 0)
      top -= lines.size() * lineHeight;
    for (int i = 0; i < lines.size(); i++)
      draw((String) lines.elementAt(i), x, top + i * lineHeight, anchor & 13 | 16, font);
  }
}
