package dormerix.ui;

import java.util.Vector;

import dormerix.engine.Game;
import dormerix.gfx.Renderer;

/**
 * Text in a box: '\u00ff' breaks a line, and lines wider than the box wrap at spaces. The text
 * starts at the top, moved up by the scroll; lines outside the box are left out.
 */
public class TextBox
{
  private final boolean leftAligned;
  final int x;
  final int y;
  final int width;
  final int height;
  String text = "";
  int scroll;
  private final Vector lines = new Vector();

  public TextBox(boolean leftAligned, int x, int y, int width, int height)
  {
    this.leftAligned = leftAligned;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void setText(String text)
  {
    this.text = text;
    lines.removeAllElements();
    for (String paragraph : text.split("\u00ff", -1))
    {
      String line = "";
      for (String word : paragraph.split(" "))
      {
        String longer = line.isEmpty() ? word : line + " " + word;
        if (!line.isEmpty() && Game.font.width(longer) > width)
        {
          lines.addElement(line);
          longer = word;
        }
        line = longer;
      }
      lines.addElement(line);
    }
  }

  int textHeight()
  {
    return lines.size() * Game.font.getHeight();
  }

  public void draw()
  {
    int lineHeight = Game.font.getHeight();
    int top = y - scroll;
    for (int i = 0; i < lines.size(); i++)
    {
      int lineY = top + i * lineHeight;
      if (lineY >= y && lineY + lineHeight <= y + height)
        Renderer.drawString((String) lines.elementAt(i), leftAligned ? x : x + width / 2, lineY, leftAligned ? 20 : 17, Game.font);
    }
  }
}
