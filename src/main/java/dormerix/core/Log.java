package dormerix.core;

public final class Log
{
  /**
   * Level 8 is a warning, 16 a note.
   */
  public static void write(int level, String text)
  {
    System.err.println("[" + level + "] " + text);
  }
}
