package dormerix.gfx;

import java.io.InputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

import dormerix.core.Log;

/**
 * Loads images from the class path; a path loaded again gives the same image until released.
 */
public final class ImageLoader
{
  private static final HashMap<String, Image> loaded = new HashMap<>();

  public static Image load(String path)
  {
    Image image = loaded.get(path);
    if (image != null)
      return image;
    try (InputStream in = ImageLoader.class.getResourceAsStream(path))
    {
      image = new Image(ImageIO.read(in));
      loaded.put(path, image);
    }
    catch (Exception e)
    {
      Log.write(8, "Image " + path + " not loaded: " + e);
    }
    return image;
  }

  public static void release(Image image)
  {
    loaded.values().remove(image);
    image.data.flush();
  }
}
