package dormerix.gfx;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * The font of the texts and numbers.
 */
public final class Font
{
  final java.awt.Font awt;
  final FontMetrics metrics;

  public Font(String name, int style, int size)
  {
    awt = new java.awt.Font(name, style, size);
    metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awt);
  }

  public int getHeight()
  {
    return metrics.getHeight();
  }

  /**
   * The gap between two lines, beyond the height.
   */
  public float getLineSpacing()
  {
    return metrics.getLeading();
  }

  /**
   * The text in this font's characters: a system font draws them all, so the text as it is.
   */
  public String encode(String text)
  {
    return text;
  }

  public int width(String text)
  {
    return metrics.stringWidth(text);
  }
}
