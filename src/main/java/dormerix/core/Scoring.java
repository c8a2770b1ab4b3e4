package dormerix.core;

import java.util.Random;

/**
 * The game's one source of chance.
 */
public final class Scoring
{
  private static Random random = new Random();

  public static void reset()
  {
    random = new Random();
  }

  public static void seed(int seed)
  {
    random.setSeed(seed);
  }

  /**
   * A number from 0 to n - 1.
   */
  public static int nextInt(int n)
  {
    return random.nextInt(n);
  }

  /**
   * A die roll shifted by the grade: above 0 once in six at grade 1, five times in six at grade 5.
   */
  public static int roll(int grade)
  {
    return nextInt(6) + grade - 5;
  }
}
