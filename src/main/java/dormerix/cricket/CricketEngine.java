/*
 * Runs the cricket game through the engine lifecycle: init seeds scoring and returns the start
 * level, begin and then repeated load calls bring a level up stage by stage, update and render
 * pass each frame to GameScreen, and finish shows the score screen and resets. Pointer presses are
 * mapped into game coordinates and, by the state of the match scene in GameScreen.run, set its
 * choice, selected batsman, throwing flag or bonus count.
 */
package dormerix.cricket;

import dormerix.core.ControlEvent;
import dormerix.core.GameConfig;
import dormerix.core.Log;
import dormerix.core.PointerEvent;
import dormerix.core.Scoring;
import dormerix.ui.Display;
import dormerix.engine.Engine;
import dormerix.menu.ScoreScreen;
import dormerix.system.ResourceLoader;

import java.io.DataInputStream;
import java.io.InputStream;

public final class CricketEngine extends Engine
{
  /**
   * Opened in stage 0 and closed in stage 3; loadStage counts the stages done, and begin resets
   * both before a new load.
   */
  private DataInputStream input = null;
  private int loadStage = 0;
  
  // ---------------------------------------------------------------- system
  
	
  
  public final int init()
  {
    Startup.prepare();
    Scoring.reset();
    // The cast applies before the remainder, so the seed lies between -999 and 999.
    Scoring.seed( (int)System.currentTimeMillis() % 1000 );
    return GameScreen.getStartLevel();
  }
  
  public final int begin()
  {
    input = null;
    loadStage = 0;

    return 1; // success
  }
  
  // ---------------------------------------------------------------- lifecycle
  
  
  public final int load( String name )
  {
    // Returns 1 per completed stage and 0 on failure; once loadStage is 4, calls do nothing and
    // return 1.
    try
    {
      // each call performs the next loading stage
      if (loadStage == 0)
      {
        InputStream in;
        if ((in = ResourceLoader.open(name)) == null)
          in = ResourceLoader.openDefault();
        // With neither the named nor the default resource, the stage still advances so that the
        // next call moves on, but this call reports 0.
        if (in == null)
        {
          loadStage = (1);
          return (0);
        }
        this.input = new DataInputStream(in);
        loadStage = (1);
        return (1);
      }

      if (loadStage == 1)
      {
        loadStage = (2);
        return (1);
      }
      
      if (loadStage == 2)
      {
        GameScreen.updateLayout();
        loadStage = (3);
        return (1);
      }
      
      if (loadStage == 3)
      {
        if (input != null)
          input.close();
    	  GameScreen.startGame();
        loadStage = (4);
        return (1);
      }
      
      return (1);
    }
    catch (Exception e)
    {
      // Each stage throws before it advances loadStage, so after a logged failure a retry repeats
      // the same stage.
      Log.write(16, "Engine " + name + " loading error!!!");
      return (0);
    }
  }
  
  public final int finish()
  {
    Display.setScreen( new ScoreScreen() );
    GameScreen.resetGame();
    GameConfig.setup();
    return 1; // success
  }
  
  // ---------------------------------------------------------------- frame
  
	@Override
	public final void update(long delta)
	{
		GameScreen.advance((int)delta);
	}
  
	@Override
  public final void render()
  {
	  GameScreen.clearScreen();
	  GameScreen.render();
  }
  
	@Override
  public final void onPointer( PointerEvent e )
  {
  	if (!GameScreen.started)
  		return;
	  
	  try 
	  {
		switch( e.kind )
		{
		case 1: // pressed
			GameConfig.feedback();
			break;
		case 0: // released
			break;
		case 2:
			GameConfig.feedback();
			break;
		}
		
		// pointer position in game coordinates
		int x = (int) ((e.x - SpriteRenderer.offsetX) / GameScreen.scale);
		int y = (int) ((e.y - SpriteRenderer.offsetY) / GameScreen.scale);
		
		switch ( GameScreen.run.state )
		{
			case 0:
				if (GameScreen.run.choice != 0)
					return;
				
				if ( e.kind == 1 )
				{
					// Each choice button is a box 128 wide, centred 5/4 of the throw button's
					// width right of its lane x, with y from 576 to 704; for a 64-wide button,
					// lane 0 at 80 gives x from 96 to 224.
					if ( x >   GameScreen.run.laneXs[0] + 5 * GameScreen.run.throwButton.getWidth() / 4  - 64
							&& x <  GameScreen.run.laneXs[0] + 5 * GameScreen.run.throwButton.getWidth() / 4  + 64
							&& y > 576.f && y < 704.f )
					{
						GameScreen.run.choice = 1;
						return;
					}
					else if ( x > GameScreen.run.laneXs[1] + 5 * GameScreen.run.throwButton.getWidth() / 4  - 64 
							&& x < GameScreen.run.laneXs[1] + 5 * GameScreen.run.throwButton.getWidth() / 4  + 64 
							&& y > 576.f && y < 704.f )
					{
						GameScreen.run.choice = 2;
						return;
					}
				}
				return;
				
			case 3:
				if ( e.kind != 1 || GameScreen.run.selectedBat != -1 )
					return;
		
				for ( int i = 0; i < 3; i++ )
				{
					// Takes the first batsman whose 128-square box holds the press, and only while
					// selectedBat is still -1.
					if ( x > GameScreen.run.batsmanXs[i] - 64.f && x < GameScreen.run.batsmanXs[i] + 64.f && y > GameScreen.run.batsmanYs[i] - 64.f && y < GameScreen.run.batsmanYs[i] + 64.f)
					{
						GameScreen.run.selectedBat = i;
						return;
					}
				}
		
				break;
		    
			case 6:
				if ( e.kind == 1 )
				{
					// A press inside the catch box starts throwing, and a release anywhere stops
					// it.
					if (    x > GameScreen.run.catchX - 64.f
						 && x < GameScreen.run.catchX + 64.f
						 && y > GameScreen.run.catchY - 64.f
						 && y < GameScreen.run.catchY + 64.f ) 
					{
						GameScreen.run.throwing = true;
					}
					else
					{
						return;
					}
				}
				else if ( e.kind == 0 )
				{
					GameScreen.run.throwing = false;
				}
				break;
				
			case 8:
				// A press counts only once tapTimer exceeds 500, and each counted tap zeroes the
				// timer again.
				if ( e.kind == 1 && GameScreen.run.tapTimer > 500 )
				{
					 if (    x > GameScreen.run.targetHitX - 64	
	 					  && x < GameScreen.run.targetHitX + 64
						  && y > GameScreen.run.targetHitY - 64
						  && y < GameScreen.run.targetHitY + 64 )
					 {
						 GameScreen.run.tapTimer = 0;
 						 GameScreen.run.bonusCount++;
					 }
				}
			break;
		}
		
	  } catch (Exception e1) 
	  {
		Log.write(8, "Warning: Exception when processing touch commands");
		e1.printStackTrace();
	  }  
  }
  
  public final void onControl( ControlEvent e )
  {
    if (!GameScreen.started)
      return;
  }

}
