/*
 * Wraps a decoded AWT image so drawing code outside this package sees only its size.
 */
package dormerix.gfx;

import java.awt.image.BufferedImage;

public final class Image
{
  final BufferedImage data;

  Image(BufferedImage data)
  {
    this.data = data;
  }

  public int getWidth()
  {
    return data.getWidth();
  }

  public int getHeight()
  {
    return data.getHeight();
  }
}
