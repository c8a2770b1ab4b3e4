/*
 * Holds one match's state and drawing: images loaded once in the constructor, numbered states
 * entered through enterState, and fields that key and pointer handlers write and the frame code
 * reads. enterState zeroes stateTimer, clears score screen lines and prepares each state's values,
 * such as ball start and target positions in state 3, ball distance and shadow marks in state 6,
 * or target and tap counters in state 8. resetFielders ends an over and enters either state 1 or
 * the bonus state 11. The draw methods pick sprites from state, stateTimer and these fields.
 */
package dormerix.cricket;

import dormerix.core.GameConfig;
import dormerix.core.Scoring;
import dormerix.gfx.Graphics;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;
import dormerix.menu.ScoreScreen;

public final class MatchScene
{
  public int runs;
  public int wicketsLeft;
  public int[] delays = new int[9];
  public int[] frameCounts = new int[9];
  public int fielderTotal;
  public int throwTarget;
  public int selectedFielder;
  public int tickCount;
  public int shotStrength;
  public int lastFielder;
  float ballX;
  float ballY;
  float ballSpeedY;
  float ballTargetX;
  float ballVelX;
  float ballTargetY;
  int ballSpeed;
  /**
   * Set through enterState, which also zeroes stateTimer and prepares the state's values; the
   * input handlers and draw methods branch on it.
   */
  int state;
  /**
   * Zeroed on each state change; drawBatsman divides it by 100 to pick an animation frame.
   */
  int stateTimer;
  
  /**
   * chosen option, 0 until one is picked
   */
  public int choice;
  
  /**
   * substates 
   */
  int subStep;
  /**
   * Counts overs started; resetFielders compares it with GameScreen.overs * 2 to end the match.
   */
  int overIndex;

  final int[] laneOffsets = new int[] { 120, 150, 180 };
  /**
   * laneXs[0] and laneXs[1] anchor the two choice buttons, laneXs[0] also places the catch box,
   * and laneXs[1] places the bonus tap box.
   */
  final float[] laneXs = new float[] { 80.f, 240.f, 400.f };
  
  int fielderIndex;
  float[] laneDepth = new float[3];
  private float[] laneHeights = new float[3];
  
  // batsman machine
  int bowlType;
  /**
   * -1 until a batsman is chosen; input picks one only while it is -1, and drawBatsman in state 5
   * indexes with it.
   */
  int selectedBat;
  float[] batsmanXs = new float[3];
  float[] batsmanYs = new float[3];

  float elapsed;
  int pauseTime;
  float difficulty;
  
  float[] fielderX = new float[4]; // target offsets
  float[] fielderY = new float[4];
  /**
   * -1 marks an empty slot, which drawMarks skips; resetFielders sets all four slots to -1.
   */
  int[] fielderLives = new int[4];
  float ballDistance;
  float ballScale;
  float ballAltitude;
  float shadowX;
  float shadowY;
  float targetShadowX;
  float targetShadowY;
  boolean throwing;
  float catchX;
  float catchY;
  float targetX;
  float targetY;
  float crossX;
  float crossY;
  float cursorX;
  float cursorY;
  int bonusCount;
  /**
   * Gates bonus taps: a tap counts only after it exceeds 500, and counting one zeroes it.
   */
  int tapTimer;
  float targetHitX;
  float targetHitY;
  int tapCount;
  boolean throwDone;
  
  // ---------------------------------------------------------------- constructors
  
  public MatchScene()
  {
	background = ImageLoader.load("/gameplay/background.png");
	backgroundRun = ImageLoader.load("/gameplay/background_run.png");
	    
	ball = ImageLoader.load("/gameplay/ball.png");
	ballShadow = ImageLoader.load("/gameplay/ball_shadow.png");
	    
	batButtons = new Image[3];
	for (int i = 0; i < 3; i++)
	{
		// When native images are off, the _java variants load instead.
		if (GameConfig.nativeImages)
			batButtons[i] = ImageLoader.load( "/gameplay/batButton"+i+".png" );
		else
			batButtons[i] = ImageLoader.load( "/gameplay/batButton"+i+"_java.png" );
	}
  	  
	batsmanMarkImage = ImageLoader.load("/gameplay/batsmanMark.png" );
	fielderMarkImage = ImageLoader.load("/gameplay/fielderMark.png");
	  
	runButtons = new Image[2];
	  
	if ( GameConfig.nativeImages )
	{
		// With native images, both run buttons share one picture.
		runButtons[0] = runButtons[1] = ImageLoader.load("/gameplay/runButton.png");
	}
	else
	{
		runButtons[0] = ImageLoader.load("/gameplay/runButton_1.png");
		runButtons[1] = ImageLoader.load("/gameplay/runButton_2.png");
	}
	
	target = ImageLoader.load("/gameplay/target.png");
	cross = ImageLoader.load("/gameplay/cross.png");
  	  
	if ( GameConfig.nativeImages )
	{
		throwButton = ImageLoader.load("/gameplay/throwButton.png");
	}
	else
	{
		throwButton = ImageLoader.load("/gameplay/throwButton_java.png");
	}
	  
	String animationPrefix = "/gameplay";
	  
	batsmanIdleImage = ImageLoader.load( animationPrefix + "/batsmanIdle_4.png");
	batsmanBatImages = new Image[3][4];
	for (int l = 0; l < 3; l++)
		for(int k=0; k < batsmanBatImages[l].length; k++)
			batsmanBatImages[l][k] = ImageLoader.load(animationPrefix + "/batsmanBat_"+l+"_"+  (k << 1) +".png");

	bowlerIdleImage = ImageLoader.load(animationPrefix + "/bowlerIdle_4.png");
  }
  
  // ---------------------------------------------------------------- key events
  
  
  public final void keyReleased( int keyCode )
  {
  	  switch ( state )
  	  {
  	  case 6:
  	    // Java's remainder keeps the sign, so when fielderLives[0] is -1 neither branch matches
  	    // and no key ends the throw; the key that ends it must match the one keyPressed uses to
  	    // start it.
  	    if ( fielderLives[0] % 2 == 0)
  	    {
  	        if (keyCode == 49)
  	        	throwing = false;
  	    }
  	    else if ( fielderLives[0] % 2 == 1 )
  	    {
  	    	if (keyCode == 50)
  	    		throwing = false;;
  	    }
  	    break;
  	  }
  }
  
  public final void keyPressed( int keyCode )
  {
  	  switch ( state )
  	  {
  		  
  	  case 0:
  	    // One pick is taken per entry into state 0, since enterState(0) sets choice back to 0.
  	    if (choice != 0)
  	      return;
  	    else if (keyCode == 49 )
  	    {
  	      choice = 1;
  		      return;
  	    }
  	    else if (keyCode == 50)
  	    {
  	      choice = 2;
  		      return;
  	    }
  	    break;
  	      
  	  case 3:
  	    if (selectedBat != -1)
  	      return;
  	    else if (keyCode == 49)
  	    {
  	      // Keys map to batsmen in reverse: 49 picks index 2, the batsman at x 80 (400 - 160 * 2),
  	      // the leftmost of the three.
  	      selectedBat = 2;
  		      return;
  	    }
  	    else if (keyCode == 50)
  	    {
  	      selectedBat = 1;
  		      return;
  	    }
  	    else if( keyCode == 51 )
  	    {
  	      selectedBat = 0;
  		      return;
  	    }
  	    break;
  	  case 6:
  		if ( fielderLives[0] % 2 == 0)
  		{
  		    if (keyCode == 49)
  		    	throwing = true;
  		}
  		else if ( fielderLives[0] % 2 == 1 )
  		{
  			if (keyCode == 50)
  				throwing = true;
  		}
  		break;
  	  case 8:
  	    // The same 500 gate as the pointer path.
  	    if (tapTimer > 500 && keyCode == 50 )
  	    {
  	      tapTimer = 0;
  	      bonusCount++;
  		  return;
  	    }
  	    break;
  	  }
  }
  
  // ---------------------------------------------------------------- state machine
  
  
  final void enterState( int num )
  {
    this.state = num;
    stateTimer = 0;
    
    // clear messages
    
    ScoreScreen.instance.clearLines();
    
    // dispatch
    
    switch (num)
    {
    case 0:
      ScoreScreen.instance.setResult( fielderLives, runs, wicketsLeft, fielderTotal );
      choice = 0;
      subStep = 0;
      // The intro screen opens only while the career flag is set, and the flag is cleared right
      // after, so later entries skip it.
      if (CareerData.introPending)
      {
        ScoreScreen.instance.openBallScreen(4);
      }
      CareerData.introPending = false;
      return;
    
    case 1:
      ScoreScreen.instance.setResult( fielderLives, runs, wicketsLeft, fielderTotal );
      subStep = 0;
      return;
  
    case 2:
      ScoreScreen.instance.setResult( fielderLives, runs, wicketsLeft, fielderTotal );
      ScoreScreen.instance.showGetReady();
      if (CareerData.hintPending)
        ScoreScreen.instance.openBallScreen(2);
      return;
  
    case 3:
    	// If the draw is 5, difficulty is 1.05 and ballX below becomes 945.
    	difficulty = 1.f + Scoring.nextInt( 1 + GameScreen.level ) / 100.f;
    	selectedBat = -1;
    	bowlType = Scoring.nextInt(3);
  
    	for(int i=0;i<3;i++)
    	{
    		// Lane heights come out as 404, 340 and 276, and batsman x positions as 400, 240 and
    		// 80.
    		laneHeights[i] = 420.f - 64.f * i - 16.f;
    		laneDepth[i] = 192.f;
    		batsmanYs[i] = 640.f;
    		batsmanXs[i] = 400.f - 160.f * i;
    	}
  
    	// bowlType picks the lane: type 0 aims at x 372 with y 231.2, type 1 at 340 with 340, type
    	// 2 at 276 with 148, and type 2 also sets difficulty to 1.3 when its coin draw is 0.
    	if (bowlType == 0)
    	{
    		ballTargetX = laneHeights[bowlType] - 32.f;
    		ballY = ballTargetY = laneHeights[bowlType] - 172.8f;
    	}
    	else if (bowlType == 1)
    	{
    		ballTargetX = laneHeights[bowlType];
    		ballY = ballTargetY = laneHeights[bowlType];
    	}
    	else if (bowlType == 2)
    	{
    		ballTargetX = laneHeights[bowlType]; 
    		ballY = ballTargetY = laneHeights[bowlType] - 128f;
    		if (Scoring.nextInt(2) == 0 )
    			difficulty = 1.3f;
    	}
  
    	ballSpeedY = laneDepth[bowlType];
    	ballX = 900.f * difficulty;
    	ballVelX = ballX; // speed depends on difficulty  
    	elapsed = 0.f;
    	return;
  
    case 4:
    	pauseTime =  500;
    	return;
  
    case 5:
      // Float division gives half steps: a draw of 3 gives 5.5.
      ballSpeedY = 4.f + Scoring.nextInt(6) / 2.f;
      CareerData.hintPending = false;
      return;
      
    case 6:
      // The random range shrinks by 25 per level; a distance of 4500 gives ballSpeedY 300 below.
      ballDistance = 3000 + Scoring.nextInt( 6000 - GameScreen.level * 25 );
      
      ballX = ballVelX = 65;
      ballY = ballTargetY = 415;
      
      ballSpeedY = ballDistance / 15.f;
      ballTargetX = 100 + Scoring.nextInt( 300 );
      elapsed = 0.f;          

      // Each shadow coordinate shifts by distance / 40, down when above its split (300 for
      // shadowX, 240 for shadowY) and up otherwise: with distance 4500 and ballSpeedY 300, shadowX
      // is 300 + 112.5 = 412.5.
      shadowX = targetShadowX = ballSpeedY > 300.f ? ballSpeedY - ballDistance / 40.f : ballSpeedY + ballDistance / 40.f;
      shadowY = targetShadowY = ballTargetX > 240.f ? ballTargetX - ballDistance / 40.f : ballTargetX + ballDistance / 40.f;
      
      // A timing value of 5 gives a scale of about 0.2, and each point above 5 adds 4 percent, so
      // 10 gives 0.24.
      ballScale = 0.19999999f * (1.f + (GameScreen.timingTable[GameScreen.playerTeam]-5f)*0.04f);
      throwing = false;
      catchX = laneXs[0];
      catchY = 640;
  
      tapCount = 0;
      throwDone = false;
      
      if (CareerData.helpPending)
        ScoreScreen.instance.openBallScreen(3);
      return;
    
    case 7:
      ScoreScreen.instance.showRuns( tapCount, throwDone );
      if (!throwDone)
      {
    	  // Help stops opening once a state-7 entry without a throw sees any of the first three
    	  // fielderLives above 0, or any taps.
    	  for(int i = 0; i < 3; i++)
    		  if (fielderLives[i] > 0 || tapCount > 0)
    			  CareerData.helpPending = false;
      }
      return;
      
    case 10:
      if (throwDone)
        ScoreScreen.instance.showStrike(selectedFielder == fielderIndex);
      else
        ScoreScreen.instance.showRuns( tapCount, false );
      // Entering state 10 with fewer than two taps clears the tutorial flag.
      if (tapCount < 2)
        CareerData.tutorialPending = false;
      return;
  
    case 8:
      // This state reports throwTarget where the others report fielderTotal.
      ScoreScreen.instance.setResult( fielderLives, runs, wicketsLeft, throwTarget );
      
      // The same difficulty draw as state 3; the target and the cross both start at 240, 275.
      difficulty = 1.f + Scoring.nextInt( 1 + GameScreen.level ) / 100.f;
      targetX = 240.f;      // target position
      crossX = 240.f;       // target cursor
      targetY = 275.f;
      crossY = 275.f;
      targetHitX = laneXs[1];
      targetHitY = 640.f;
      cursorX = cursorY = 0.f;
      bonusCount = 0;
      tapTimer = 0;
      tapCount = 0;
      throwDone = false;
      
      if (CareerData.tutorialPending)
        ScoreScreen.instance.openBallScreen(1);
      
      return;
    
    case 11:
      GameScreen.startBonus();
      return;
    }
  }
    
  /**
   * Clears all four fielder slots to -1, which drawMarks treats as empty. It then goes to the
   * bonus (state 11) once overIndex reaches overs * 2, and otherwise to state 1. Starting
   * from overIndex 0 with overs 3, six calls lead to state 1 and the seventh to state 11.
   */
  final void resetFielders()
  {
      for(int i = 0; i < 4; i++)
      {
          fielderLives[i] = (-1);
          fielderX[i] = (0);
          fielderY[i] = (175);
      }

      fielderTotal = 0;
      throwTarget = 0;
      selectedFielder = (0);
      lastFielder = (0);

      if ( overIndex >= GameScreen.overs * 2 )
      {
        enterState( 11 );
      } else
      {
        overIndex++;
        enterState( 1 );
      }

  }
    
  // ---------------------------------------------------------------- drawing
  
  
  final void drawBackground()
  {
	  Graphics.drawImage(background, 0.f, 0.f, 0.f, 0.f, GameConfig.screenScale, 1.f, 1.f);
  }
  
  final void drawBackgroundRun()
  {
	  Graphics.drawImage(backgroundRun, 0.f, 0.f, 0.f, 0.f, GameConfig.screenScale, 1.f, 1.f);
  }

  private Image ball = null;
  private Image ballShadow = null;
  Image[] batButtons;
  private Image background = null;
  
  /**
   * when running
   */
  private Image backgroundRun = null;
  Image runButtons[];
  Image batsmanIdleImage = null;
  
  private Image batsmanMarkImage = null;
  private Image fielderMarkImage = null;
  
  Image bowlerIdleImage = null;
  private Image[][] batsmanBatImages; // (3,4)
  
  final void drawBatsman()
  {
    switch (state)
    {
    case 4:
      if ( selectedBat != -1 )
      {
        // One frame per 100 of stateTimer: 250 shows frame 2, and from 400 on the last frame
        // holds.
        int i = stateTimer / 100;
        if (i >= batsmanBatImages[selectedBat].length )
        {
        	SpriteRenderer.drawSprite( batsmanBatImages[ selectedBat ][batsmanBatImages[ selectedBat ].length-1], 128, 292, 256, 256 );
        	return;
        }
        else
          SpriteRenderer.drawSprite( batsmanBatImages[ selectedBat ][i], 128, 292, 256, 256 );
        return;
      }
      else
      {
        SpriteRenderer.drawSprite( batsmanIdleImage, 128, 292, 256, 256 );
        return;
      }
    // State 5 has no idle fallback like state 4, so selectedBat must already be set.
    case 5:
      int imagelndex = stateTimer / 100;
      if (imagelndex >= batsmanBatImages[selectedBat].length )
    	  SpriteRenderer.drawSprite( batsmanBatImages[ selectedBat ][batsmanBatImages[ selectedBat ].length-1], 128, 292, 256, 256 );
      else
    	  SpriteRenderer.drawSprite( batsmanBatImages[ selectedBat ][imagelndex], 128, 292, 256, 256 );

      return;
  
    default:
      SpriteRenderer.drawSprite( batsmanIdleImage, 128, 292, 256, 256 );
    }
  }
      
  final void drawBall()
  {
	  SpriteRenderer.drawSprite( ball, ballX, ballY, 16.f, 16.f );
  }
  
  final void drawShadow()
  {
	// The shadow follows the ball's x along a fixed ground line at y 420.
	SpriteRenderer.drawSprite( ballShadow, ballX, 420.f, 16.f, 8.f );
  }

  private Image target = null;
  private Image cross = null;
  Image throwButton = null;
  
  final void drawTarget()
  {
	  SpriteRenderer.drawSprite( target, targetX, targetY, 400.f, 400.f );
	  SpriteRenderer.drawSprite( cross, crossX, crossY, 64.f, 64.f );
  }
 
  final void drawMarks()
  {
    for (int i = 0; i < 4; i++)
    {
      if (fielderLives[i] != -1)
        SpriteRenderer.drawSprite( batsmanMarkImage, 85.f+fielderX[i], 240.f+fielderY[i], 32.f, 32.f );
    }
    
    SpriteRenderer.drawSprite( fielderMarkImage, shadowX, shadowY, 32.f, 32.f);
    // A scaled copy of the shadow: with shadowX 412.5 and ballSpeedY 300, its x is 450 + 51.6.
    SpriteRenderer.drawSprite( fielderMarkImage, 
    		(ballSpeedY > 300.f ? 150.f : 450.f) + shadowX / 8.f, 
    		240.f + shadowY / 3.f, 
    		32.f, 
    		32.f
    );
    SpriteRenderer.drawSprite( fielderMarkImage, 65.f, 200.f, 32.f, 32.f );
  }
}
