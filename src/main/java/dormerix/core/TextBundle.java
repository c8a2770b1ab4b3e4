package dormerix.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The texts of one language. The file holds a key a line, then the texts in the eight languages
 * of the language menu, all separated by tabs; lines starting with '#' are comments.
 */
public final class TextBundle
{
  private final HashMap<String, String> texts = new HashMap<>();

  public static TextBundle load(String path, int lang)
  {
    TextBundle bundle = new TextBundle();
    InputStream in = TextBundle.class.getResourceAsStream(path);
    if (in == null)
    {
      Log.write(8, "Texts " + path + " not found");
      return bundle;
    }
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
    {
      for (String line; (line = reader.readLine()) != null;)
      {
        String[] fields = line.split("\t");
        if (!line.startsWith("#") && fields.length > 1 + lang)
          bundle.texts.put(fields[0], fields[1 + lang]);
      }
    }
    catch (Exception e)
    {
      Log.write(8, "Texts " + path + " unreadable: " + e);
    }
    return bundle;
  }

  /**
   * The text for the key in the language this bundle was loaded in; a missing key gives itself.
   */
  public String get(int lang, String key)
  {
    String text = texts.get(key);
    return text != null ? text : key;
  }
}
