package dormerix.cricket;

public final class Startup
{
  /**
   * Loads the saved career before the first match.
   */
  public static void prepare()
  {
    CareerData.load();
  }
}
