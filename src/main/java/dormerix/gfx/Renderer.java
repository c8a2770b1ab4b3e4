package dormerix.gfx;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Draws into the back buffer that the window shows. Anchors are bit sets: 1 horizontal centre,
 * 2 vertical centre, 4 left, 8 right, 16 top, 32 bottom.
 */
public class Renderer
{
  private static BufferedImage buffer;
  private static Graphics2D g;
  private static int color;

  /**
   * Makes a new back buffer of the given size.
   */
  public static BufferedImage init(int width, int height)
  {
    buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    g = buffer.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    return buffer;
  }

  /**
   * The colour for the fills that follow, as 0xRRGGBB, fully opaque.
   */
  public static void setColor(int rgb)
  {
    color = rgb & 0xFFFFFF;
    g.setColor(new Color(color));
  }

  /**
   * The opacity, 0 to 255, of the current colour.
   */
  public static void setAlpha(int alpha)
  {
    g.setColor(new Color(color >> 16 & 255, color >> 8 & 255, color & 255, alpha));
  }

  public static void fillRect(int x, int y, int width, int height)
  {
    g.fillRect(x, y, width, height);
  }

  public static void fillRect(int rgb, int x, int y, int width, int height)
  {
    setColor(rgb);
    fillRect(x, y, width, height);
  }

  public static void clear(int rgb)
  {
    fillRect(rgb, 0, 0, buffer.getWidth(), buffer.getHeight());
  }

  public static void drawImage(Image image, int x, int y, int anchor)
  {
    g.drawImage(image.data, left(x, image.getWidth(), anchor), top(y, image.getHeight(), anchor), null);
  }

  /**
   * Draws the image at x, y, its size times scale and the per-axis factors; the pivot, a share
   * of that size, is the point placed at x, y (0, 0 is the top left corner).
   */
  public static void drawImage(Image image, float x, float y, float pivotX, float pivotY, float scale, float scaleX, float scaleY)
  {
    float width = image.getWidth() * scale * scaleX;
    float height = image.getHeight() * scale * scaleY;
    g.drawImage(image.data, Math.round(x - pivotX * width), Math.round(y - pivotY * height), Math.round(width), Math.round(height), null);
  }

  /**
   * Light text with a dark shadow, readable on the menus and on the match alike.
   */
  public static void drawString(String text, int x, int y, int anchor, Font font)
  {
    g.setFont(font.awt);
    int left = left(x, font.width(text), anchor);
    int baseline = top(y, font.getHeight(), anchor) + font.metrics.getAscent();
    g.setColor(Color.BLACK);
    g.drawString(text, left + 1, baseline + 1);
    g.setColor(Color.WHITE);
    g.drawString(text, left, baseline);
    setColor(color);
  }

  private static int left(int x, int width, int anchor)
  {
    if ((anchor & 1) != 0)
      return x - width / 2;
    return (anchor & 8) != 0 ? x - width : x;
  }

  private static int top(int y, int height, int anchor)
  {
    if ((anchor & 2) != 0)
      return y - height / 2;
    return (anchor & 32) != 0 ? y - height : y;
  }
}
