/*
 * Holds one saved career in static fields: an eight-entrant knockout bracket, per-entrant counts,
 * a 100-slot ball log, totals and one-shot help flags. load resets, marks the data loaded and
 * reads the "UserCareer" record, and save writes the same fields in the same order but does
 * nothing before load. startCup shuffles the first bracket row, recordWinner plays rounds, and
 * findOpponent reads the pairing of the entrant named by wicketTarget.
 */
package dormerix.cricket;

import dormerix.core.Scoring;
import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CareerData
{
	private static boolean sawIntro;
	private static boolean loaded = false;
	private static int credits = 0;
	private static int[] ballLog = new int[100];
	private static int ballsLeft = 0;
	public static int overStep = -1;
	public static int wicketTarget = -1;
	public static int lastOutcome = -1;
	/**
	 * Bracket rows: row 0 holds 8 entrants, row 1 the 4 that advance and row 2 the last 2; -1
	 * marks a slot not yet decided.
	 */
	private static int[][] fielderGrid = new int[3][8];
	private static int[] hitCounts = new int[8];
	private static int bonus;
	private static int extras;
	private static int[] playerStats;
	
	public static boolean tutorialPending = true;
	public static boolean introPending = true;
	public static boolean hintPending = true;
	public static boolean helpPending = true;
	
	public static void reset()
	{
	  credits = 0;
	  ballLog = new int[100];
	  for(int i = 0; i < 100; i++) ballLog[i] = 0;
	  ballsLeft = 90;
	  overStep = -1;
	  wicketTarget = -1;
	  lastOutcome = -1;
	  fielderGrid = new int[3][8];
	  for(int i = 0; i < 3; i++)
	    for(int j = 0; j < 8; j++)
	      fielderGrid[i][j] = -1;
	  hitCounts = new int[8];
	  for(int i = 0; i < 8; i++) hitCounts[i] = 0;
	  extras = 0;
	  playerStats = new int[10];
	  for(int i = 0; i < 10; i++) playerStats[i] = 0;
	  introPending = true;
		tutorialPending = true;
		hintPending = true;
		helpPending = true;
	  bonus = 0;
	}
	
	public static void load()
	{
		// Defaults come first so that a missing, empty or unreadable record leaves a fresh career,
		// and loaded is set even then so that save can run later.
		reset();
		loaded = true;
		RecordStore rs = RecordStore.openRead( "UserCareer" );
		
		if(rs == null)
			return;
		
		try 
		{
			DataInputStream data = rs.openInput();		
			
			// Reads must stay in exactly the order save writes them, so adding a field means
			// changing both methods together.
			if(data != null && data.available() > 0 )
			{
			  credits = data.readInt();
			  ballLog = new int[100];
			  for(int i = 0; i < 100; i++) ballLog[i] = data.readInt();
			  ballsLeft = data.readInt();
			  overStep = data.readInt();
			  wicketTarget = data.readInt();
			  lastOutcome = data.readInt();
			  for(int i = 0; i < 3; i++)
			    for(int j = 0; j < 8; j++)
			      fielderGrid[i][j] = data.readInt();
			  for(int i = 0; i < 8; i++) hitCounts[i] = data.readInt();
			  extras = data.readInt();
			  for(int i = 0; i < 10; i++) playerStats[i] = data.readInt();
			  introPending = data.readBoolean();
			  tutorialPending = data.readBoolean();
			  hintPending = data.readBoolean();
			  helpPending = data.readBoolean();
			  bonus = data.readInt();
			  sawIntro = data.readBoolean();
			}
			
			rs.close();
		} 
		catch( Exception e )
		{
			// A record shorter than the full layout throws partway through, and resetting discards
			// the half-read values.
			reset();
		}
		return;
	}
	
	public static void save()
	{
	  // Without a prior load the fields hold start values, so saving would overwrite the stored
	  // career.
	  if(!loaded) return;
	  if(ballLog == null) return;
		RecordStore rs = RecordStore.openWrite( "UserCareer" );
		
		if(rs == null)
			return;
		
		try 
		{
			DataOutputStream data = rs.openOutput();
				
			data.writeInt(credits);
			for(int i = 0; i < 100; i++) data.writeInt(ballLog[i]);
			data.writeInt(ballsLeft);
			data.writeInt(overStep);
			data.writeInt(wicketTarget);
			data.writeInt(lastOutcome);
			for(int i = 0; i < 3; i++) 
			  for(int j = 0; j < 8; j++) 
			    data.writeInt(fielderGrid[i][j]);
			for(int i = 0; i < 8; i++) data.writeInt(hitCounts[i]);
			data.writeInt(extras);
			for(int i = 0; i < 10; i++) data.writeInt(playerStats[i]);
			data.writeBoolean(introPending);
			data.writeBoolean(tutorialPending);
			data.writeBoolean(hintPending);
			data.writeBoolean(helpPending);
			data.writeInt(bonus);
			data.writeBoolean(sawIntro);
			
			rs.close();
		} 
		catch (IOException e)
		{
			// write errors are ignored
		}
	  
	  return;
	}
	
	public static void startCup()
	{
	  overStep = 0;
	  lastOutcome = -1;
	  for(int i = 0; i < 3; i++)
	    for(int j = 0; j < 8; j++)
	      if(i == 0)
	        fielderGrid[i][j] = j;
	      else
	        fielderGrid[i][j] = -1;
	  for(int i = 0; i < 8; i++)
	  {
	    int j = Scoring.nextInt(8);
	    int t = fielderGrid[0][i];
	    fielderGrid[0][i] = fielderGrid[0][j];
	    fielderGrid[0][j] = t;
	  }
	}

	/**
	 * Returns 2 to the power m by shifting 1 left m times: m = 3 gives 8, 2 gives 4 and 1 gives 2.
	 */
	private static int pow2(int n, int m)
	{
		int r = 1;
		for(int i = 1; i <= m; i++)
		  r = r << 1;
		return r;
	}

	/**
	 * Each pass builds row overStep from the row before it by pairing slots 2k and 2k+1, where
	 * entrant i always goes through and other pairs go one way on a coin draw. Passes repeat while
	 * i is not wicketTarget, so the rest of the cup is played in one call. From startCup (overStep
	 * 0) with another i, passes fill rows 1 and 2, and the third pass sets lastOutcome and stops
	 * at 3.
	 */
	public static void recordWinner(int i)
	{
	for(;;)
	{
	  overStep++;
	  // Round 3 builds no row: it stores the winner and raises that entrant's count if it is
	  // wicketTarget.
	  if(overStep == 3)
	  {
	    lastOutcome = i;
	    if(i == wicketTarget)
	      hitCounts[wicketTarget]++;
	  }
	  else
	  {
	    for(int k = 0; k < pow2(2, 3 - overStep); k++)
	    {
	      if(fielderGrid[overStep - 1][k << 1] == i)
	        fielderGrid[overStep][k] = i;
	      else
	      if(fielderGrid[overStep - 1][(k << 1) + 1] != i  && Scoring.nextInt(2) != 0)
	        fielderGrid[overStep][k] = fielderGrid[overStep - 1][k << 1];
	      else
	        fielderGrid[overStep][k] = fielderGrid[overStep - 1][(k << 1) + 1];
	    }
	  }
	  if(i != wicketTarget && overStep < 3) continue;
	  break;
	}
	}

	/**
	 * Scans the current row for wicketTarget and returns the other slot of its pair: a find in
	 * slot 5 returns slot 4, and a find in slot 2 returns slot 3. Returns -1 when it is absent.
	 */
	public static int findOpponent()
	{
	  for(int i = 0; i < pow2(2, 3 - overStep); i++)
	    if(fielderGrid[overStep][i] == wicketTarget)
	    {
	      if(i % 2 == 0)
	        return fielderGrid[overStep][i + 1];
	      else
	        return fielderGrid[overStep][i - 1];
	    }
	  return -1;
	}
}
