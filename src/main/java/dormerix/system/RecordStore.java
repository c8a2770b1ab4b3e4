package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A named record kept as one file in the data folder: the system property dormerix.data, by
 * default .dormerix in the user's home.
 */
public final class RecordStore
{
  private final File file;
  private DataOutputStream output;

  private RecordStore(File file)
  {
    this.file = file;
  }

  private static File folder()
  {
    return new File(System.getProperty("dormerix.data", System.getProperty("user.home") + File.separator + ".dormerix"));
  }

  /**
   * The record to read, or null where none was written.
   */
  public static RecordStore openRead(String name)
  {
    File file = new File(folder(), name);
    return file.isFile() ? new RecordStore(file) : null;
  }

  public static RecordStore openWrite(String name)
  {
    folder().mkdirs();
    return new RecordStore(new File(folder(), name));
  }

  public DataInputStream openInput() throws IOException
  {
    return new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
  }

  public DataOutputStream openOutput() throws IOException
  {
    output = new DataOutputStream(new FileOutputStream(file));
    return output;
  }

  public void close() throws IOException
  {
    if (output != null)
      output.close();
  }
}
