package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ResourceLoader
{
  /**
   * The resource from the class path, or null where there is none.
   */
  public static InputStream open(String name)
  {
    return ResourceLoader.class.getResourceAsStream(name);
  }

  /**
   * Stands for a missing resource: empty.
   */
  public static InputStream openDefault()
  {
    return new ByteArrayInputStream(new byte[0]);
  }
}
