/*
 * Runs a cricket match as a timed state machine over one shared MatchScene. startGame builds the
 * scene and must come before resetGame, advance or render, which all dereference run. advance
 * feeds each tick's delta into the current state's timers and moves to the next state when a
 * threshold passes, and render draws the layers for whichever state is current. startBonus arms a
 * short countdown that freezes the state machine and then opens a ResultMenu. updateLayout sets
 * the scale and offsets that every sprite draw uses.
 */
package dormerix.cricket;

import dormerix.core.GameConfig;
import dormerix.core.Log;
import dormerix.core.Scoring;
import dormerix.ui.Display;
import dormerix.gfx.Graphics;
import dormerix.gfx.Image;
import dormerix.menu.ResultMenu;
import dormerix.menu.ScoreScreen;

public final class GameScreen
{

	public static int level = 0,overs;

public static int playerTeam = 0, opponentTeam = 1, gameMode = 0;

	/**
	 * Each table has eight entries chosen by playerTeam, and an entry of 5 leaves the rate factor
	 * 1 - (v - 5) * 0.04 at exactly 1.
	 */
	public static final int[] speedTable = {7, 6, 7, 4, 5, 6, 8, 6},
		pulseTable = {4, 8, 3, 7, 5, 6, 5, 7},
		timingTable = {7, 4, 8, 7, 8, 6, 5, 5};

	/**
	 * Null until startGame, and replaced with a fresh scene on each call.
	 */
	public static MatchScene run = null;

	// Scaling/layout
	private static float offsetX = 0f, offsetY = 0f;
	public static float scale = 1f;

	/**
	 * While true, advance returns at once, so the bonus countdown also stops.
	 */
	public static boolean paused = false;
	private static int lastTick = 0;
	private static int elapsedTime = 0, tickCount = 0;

	public static boolean started = false;

	/**
	 * While true, advance skips the whole state machine and only the bonus countdown runs; only
	 * resetGame clears it.
	 */
	public static boolean bonusPending = false;
	private static int bonusTimer = 0, bonusLevel = 0;

	private static Image loadedImage = null;
	private static float fadeAlpha = 0f;

	
	/**
	 * Uses the smaller of the two ratios so the whole 480x800 layout fits; a 1080x1920 screen
	 * gives 2.25 against 2.4, so scale is 2.25 and offsetY is (1920 - 1800) / 2 = 60.
	 */
	public static void updateLayout()
	{

		float scaleW = GameConfig.screenWidth / 480f;
		float scaleH = GameConfig.screenHeight / 800f;
		scale = scaleW < scaleH ? scaleW : scaleH;
		// This centres the 480x800 layout. A 240x320 screen fits at scale 0.4 and gives offsetX
		// (240-192)/2 = 24.
		offsetX = (GameConfig.screenWidth - scale * 480f) / 2f;
		offsetY = (GameConfig.screenHeight - scale * 800f) / 2f;
		// drawSprite reads the offsets from SpriteRenderer but the scale from GameScreen, so both
		// must be set here.
		SpriteRenderer.offsetX = offsetX;
		SpriteRenderer.offsetY = offsetY;

	}

	
	/**
	 * Sets started, which advance and clearScreen check before doing anything.
	 */
	public static void startGame()
	{
Log.write(16 , "Load2 Start");
	    SpriteRenderer.reset();
		GameScreen.run = new MatchScene();
		elapsedTime = 0; 
		started = true;
        GameConfig.resetTimer();
		GameConfig.loadFinished();
	}

	
	/**
	 * Needs run to exist already; it also cancels any pending bonus.
	 */
	public static void resetGame()
	{
		paused = false;
		tickCount = 0;

        GameConfig.resetTimer();

		bonusPending = false;
		bonusTimer = 0;
		bonusLevel = 0;

MatchScene scene = GameScreen.run;
// A fielder value of -1 marks an empty slot, which state 6 skips; the four slots start at the
// corner (0, 175) of the 0..175 square that state 6 moves them around.
for(int i = 0; i < 4; i++)
{
scene.fielderLives[i] = -1;
scene.fielderX[i] = 0.0F;
scene.fielderY[i] = 175F;
}

scene.ballAltitude = 1.0F;
scene.fielderTotal = 0;
scene.selectedFielder = 0;
scene.throwTarget = 0;
scene.lastFielder = 0;
// fielderIndex is how many selectedFielder steps make one fielderTotal step in state 4, and
// ballSpeed is the total at which fielderTotal or throwTarget calls resetFielders.
scene.fielderIndex = 3;
scene.ballSpeed = 3;
scene.overIndex = 1;
for(int j = 0; j < 9; j++)
{
scene.delays[j] = 0;
scene.frameCounts[j] = 0;
}

scene.runs = 0;
scene.wicketsLeft = 0;
scene.tickCount = 0;
scene.shotStrength = 0;
scene.enterState(0);		
		
	}

	
	/**
	 * Returns 1 whatever level holds.
	 */
	public static int getStartLevel()
	{
		return 1;
	}

	
	/**
	 * stateTimer grows by delta on every unpaused tick, and each case compares it or its own
	 * counters against fixed thresholds such as 1000 or 2000.
	 */
	public static void  advance(int delta)
	{
		if (!started) return;

		if (paused) return;

		lastTick = delta;
		elapsedTime += delta;
tickCount++;
MatchScene scene = GameScreen.run;
int dt = delta;
if(!GameScreen.bonusPending) {
scene.stateTimer += dt;
 stateSwitch:
 switch(scene.state)
{
   case 0: // '\0'
   // With choice 0 the state waits for input; choice 1 leads to state 2 and choice 2 to state 8
   // once subStep reaches 1000.
   if(scene.choice > 0)
   {
    scene.subStep += dt;
    if(scene.subStep >= 1000)
    {
     if(scene.choice == 1)
      scene.enterState(2);
     else
     if(scene.choice == 2)
      scene.enterState(8);
    }
   }
   break;
   case 1: // '\001'
   scene.subStep += dt;
   if(scene.subStep >= 2000)
   {
    // Any choice other than 2 becomes 2, and 2 becomes 1, before branching the same way as state
    // 0.
    scene.choice = scene.choice != 2 ? 2 : 1;
    scene.ballAltitude = 1.0F;
    if(scene.choice == 1)
     scene.enterState(2);
    else
    if(scene.choice == 2)
     scene.enterState(8);
   }
   break;
   case 2: // '\002'
   if(scene.stateTimer >= 1000)
    scene.enterState(3);
   break;
   case 3: // '\003'
   // The speedTable entry scales the clock. An entry of 7 gives 1 - 2*0.04 = 0.92, so the ball
   // moves 8% slower, and an entry of 4 gives 1.04. playerTeam must index 0..7.
   scene.elapsed += dt * (1.0F - ((speedTable[playerTeam] - 5F) * 0.04F));
   // Linear blend from (ballVelX, ballTargetY) at elapsed 0 to (ballSpeedY, ballTargetX) at
   // elapsed 2000; at elapsed 500 the ball is a quarter of the way along.
   scene.ballX = scene.ballVelX * (1.0F - (scene.elapsed / 2000F)) + scene.ballSpeedY * scene.elapsed / 2000F;
   scene.ballY = scene.ballTargetY * (1.0F - (scene.elapsed / 2000F)) + scene.ballTargetX * scene.elapsed / 2000F;
   // Reflects about 420, so a computed 430 is drawn at 410.
   if(scene.ballY > 420F)
    scene.ballY = 840F - scene.ballY;
   if(scene.ballX < scene.ballSpeedY)
    if(scene.selectedBat == scene.bowlType)
     scene.enterState(5);
    else
     scene.enterState(4);
   break;
   case 4: // '\004'
   scene.elapsed += dt;
   // When pauseTime runs out, selectedFielder moves up by exactly one and ScoreScreen learns
   // whether it has reached fielderIndex.
   if(scene.pauseTime > 0)
   {
    scene.pauseTime -= dt;
    if(scene.pauseTime <= 0)
    {
     scene.pauseTime = 0;
     scene.selectedFielder++;
     ScoreScreen.instance.showStrike(scene.selectedFielder == scene.fielderIndex);
    }
   }
   scene.ballX = scene.ballVelX * (1.0F - scene.elapsed / 2000F) + scene.ballSpeedY * scene.elapsed / 2000F;
   scene.ballY = scene.ballTargetY * (1.0F - scene.elapsed / 2000F) + scene.ballTargetX * scene.elapsed / 2000F;
   if(scene.ballY > 420F)
    scene.ballY = 840F - scene.ballY;
   // With the defaults of 3 and 3, the state goes back to 2 until fielderTotal reaches 3, then
   // resetFielders is called.
   if(scene.stateTimer >= 2500)
   {
    if(scene.selectedFielder == scene.fielderIndex)
    {
     scene.selectedFielder = 0;
     scene.fielderTotal++;
    }
    if(scene.fielderTotal >= scene.ballSpeed)
     scene.resetFielders();
    else
     scene.enterState(2);
   }
   break;
   case 5: // '\005'
   // Until the lane's time runs out, the ball blends toward laneDepth[bowlType]; after that it
   // drifts by dt * ballSpeedY / 5 in x and dt * (ballSpeedY - 8) / 5 in y each tick.
   if(scene.stateTimer < scene.laneOffsets[scene.selectedBat] / scene.difficulty)
   {
    scene.elapsed += dt;
    scene.ballX = scene.ballVelX * (1.0F - scene.elapsed / 2000F) + scene.laneDepth[scene.bowlType] * scene.elapsed / 2000F;
    scene.ballY = scene.ballTargetY * (1.0F - scene.elapsed / 2000F) + scene.ballTargetX * scene.elapsed / 2000F;
    if(scene.ballY > 420F)
     scene.ballY = 840F - scene.ballY;
   } else
   {
    scene.ballX += (dt * scene.ballSpeedY) / 5F;
    scene.ballY += (dt * (scene.ballSpeedY - 8)) / 5F;
   }
   if(scene.stateTimer >= 1000)
   {
    // Shifts the slots up by one, dropping slot 3. Any value of 0 being moved becomes -1 first,
    // and slot 0 restarts at (0, 175) with value 0.
    for(int i = 3; i > 0; i--)
    {
     if(scene.fielderLives[i - 1] == 0)
      scene.fielderLives[i - 1] = -1;
     scene.fielderX[i] = scene.fielderX[i - 1];
     scene.fielderY[i] = scene.fielderY[i - 1];
     scene.fielderLives[i] = scene.fielderLives[i - 1];
    }

    scene.fielderX[0] = 0.0F;
    scene.fielderY[0] = 175F;
    scene.fielderLives[0] = 0;
    scene.enterState(6);
   }
   break;
   case 6: // '\006'
   scene.elapsed += dt;
   // The ball goes out to the end point over the first half of ballDistance and comes back over
   // the second half. With ballDistance 1000 and elapsed 750, remaining is 250 and the blend
   // factor is 0.5.
   if(scene.elapsed < scene.ballDistance / 2.0F)
   {
    scene.ballX = scene.ballVelX * (1.0F - scene.elapsed / (scene.ballDistance / 2.0F)) + scene.ballSpeedY * scene.elapsed / (scene.ballDistance / 2.0F);
    scene.ballY = scene.ballTargetY * (1.0F - scene.elapsed / (scene.ballDistance / 2.0F)) + scene.ballTargetX * scene.elapsed / (scene.ballDistance / 2.0F);
    scene.shadowX = scene.targetShadowX * (1.0F - scene.elapsed / (scene.ballDistance / 2.0F)) + scene.ballSpeedY * scene.elapsed / (scene.ballDistance / 2.0F);
    scene.shadowY = scene.targetShadowY * (1.0F - scene.elapsed / (scene.ballDistance / 2.0F)) + scene.ballTargetX * scene.elapsed / (scene.ballDistance / 2.0F);
   } else
   if(scene.elapsed < scene.ballDistance)
   {
    float remaining = scene.ballDistance - scene.elapsed;
    scene.ballX = scene.ballVelX * (1.0F - remaining / (scene.ballDistance / 2.0F)) + scene.ballSpeedY * remaining / (scene.ballDistance / 2.0F);
    scene.ballY = scene.ballTargetY * (1.0F - remaining / (scene.ballDistance / 2.0F)) + scene.ballTargetX * remaining / (scene.ballDistance / 2.0F);
    scene.shadowX -= dt / 100F;
   }
   // In Java -1 % 2 is -1, so an empty slot 0 counts as odd here and picks laneXs[1], the same
   // parity test render uses.
   scene.catchX = scene.fielderLives[0] % 2 != 0 ? scene.laneXs[1] : scene.laneXs[0];
   // Values 0, 1, 2 and 3 move a slot by +x, -y, -x and +y. Crossing past 175 in x, below 0 in y
   // and below 0 in x turns the slot to the next value. Passing 175 in y then empties it, so one
   // full lap from (0, 175) adds one to tapCount.
   if(scene.throwing)
   {
    for(int i = 0; i < 4; i++)
    {
     if(scene.fielderLives[i] == -1)
      continue;
     if(scene.fielderLives[i] == 3)
      scene.fielderY[i] += dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 1)
      scene.fielderY[i] -= dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 0)
      scene.fielderX[i] += dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 2)
      scene.fielderX[i] -= dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 0)
     {
      if(scene.fielderX[i] < 0.0F || scene.fielderX[i] > 175F)
      {
       if(scene.fielderX[i] > 175F)
        scene.fielderLives[i] = 1;
       scene.throwing = false;
      }
      continue;
     }
     if(scene.fielderLives[i] == 1)
     {
      if(scene.fielderY[i] < 0.0F || scene.fielderY[i] > 175F)
      {
       if(scene.fielderY[i] < 0.0F)
        scene.fielderLives[i] = 2;
       scene.throwing = false;
      }
      continue;
     }
     if(scene.fielderLives[i] == 2)
     {
      if(scene.fielderX[i] < 0.0F || scene.fielderX[i] > 175F)
      {
       if(scene.fielderX[i] < 0.0F)
        scene.fielderLives[i] = 3;
       scene.throwing = false;
      }
      continue;
     }
     if(scene.fielderLives[i] != 3)
      continue;
     if(scene.fielderY[i] < 0.0F || scene.fielderY[i] > 175F)
     {
      if(scene.fielderY[i] > 175F)
       scene.fielderLives[i] = -1;
      scene.throwing = false;
      scene.tapCount++;
     }
    }

    // Fires on the tick that any slot leaves the square, which also ends the throw.
    if(!scene.throwing)
     ScoreScreen.instance.setResult(scene.fielderLives, scene.runs, scene.wicketsLeft, scene.fielderTotal);
   } else
   {
    // Outside a throw, each slot moves back against its direction along the same edge.
    for(int i = 0; i < 4; i++)
    {
     if(scene.fielderLives[i] == 3)
      scene.fielderY[i] -= dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 0)
      scene.fielderX[i] -= dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 1)
      scene.fielderY[i] += dt * scene.ballScale * scene.ballAltitude;
     if(scene.fielderLives[i] == 2)
      scene.fielderX[i] += dt * scene.ballScale * scene.ballAltitude;
    }
   }

   // Clamps only the axis each slot moves along, so an overshoot past a corner is pinned to it.
   for(int i = 0; i < 4; i++)
   {
    if(scene.fielderLives[i] == 1 || scene.fielderLives[i] == 3)
      if(scene.fielderY[i] < 0.0F)
       scene.fielderY[i] = 0.0F;
      else
      if(scene.fielderY[i] > 175F)
       scene.fielderY[i] = 175F;
    if(scene.fielderLives[i] == 0 || scene.fielderLives[i] == 2)
      if(scene.fielderX[i] < 0.0F)
       scene.fielderX[i] = 0.0F;
      else
      if(scene.fielderX[i] > 175F)
       scene.fielderX[i] = 175F;
   }

   // At the end of the run, a slot 0 strictly inside an edge clears every active slot and adds one
   // to fielderTotal per slot. A slot 0 still at the start corner clears only itself.
   if(scene.stateTimer >= scene.ballDistance)
   {
    scene.runs += scene.tapCount;
    if(scene.fielderY[0] > 0.0F && scene.fielderY[0] < 175F || scene.fielderX[0] > 0.0F && scene.fielderX[0] < 175F)
    {
     scene.throwDone = true;
     for(int i = 0; i < 4; i++)
      if(scene.fielderLives[i] != -1)
      {
       scene.fielderLives[i] = -1;
       scene.fielderTotal++;
      }

    } else
    if(scene.fielderY[0] == 175F && scene.fielderX[0] == 0.0F && scene.fielderLives[0] != -1)
    {
     scene.throwDone = true;
     scene.fielderLives[0] = -1;
     scene.fielderTotal++;
    }
    scene.enterState(7);
    break;
   }
   // Leave the state running while any fielder is still active
   for(int i = 0; i < 4; i++)
    if(scene.fielderLives[i] != -1)
     break stateSwitch;

   // All slots are empty before time runs out, so the run ends early with its taps counted.
   scene.runs += scene.tapCount;
   scene.enterState(7);
   break;
   case 7: // '\007'
   if(scene.stateTimer >= 2000)
   {
    // Fielder speed in state 6 falls to 0.9, then 0.81 of its start on later passes; state 1 and
    // resetGame put it back to 1.
    scene.ballAltitude *= 0.9F;
    if(scene.fielderTotal >= scene.ballSpeed)
     scene.resetFielders();
    else
     scene.enterState(2);
   }
   break;
   case 8: // '\b'
   scene.tapTimer += dt;
   // advance only reads bonusCount. Value 0 swings cursorX and 1 swings cursorY within ±0.9, which
   // maps to ±180 around the target; any other value goes to state 9.
   if(scene.bonusCount == 0)
   {
    scene.cursorX = 0.9F * (float)Math.sin((1.0F - ((pulseTable[playerTeam] - 5F) * 0.04F)) * scene.tapTimer * 0.005F * scene.difficulty);
    scene.crossX = scene.targetX + ((scene.cursorX * 400F) / 2.0F);
   } else
   if(scene.bonusCount == 1)
   {
    scene.cursorY = 0.9F * (float)Math.sin((1.0F - ((pulseTable[playerTeam] - 5F) * 0.04F)) * scene.tapTimer * 0.005F * scene.difficulty);
    scene.crossY = scene.targetY + ((scene.cursorY * 400F) / 2.0F);
   } else
   {
    scene.enterState(9);
   }
   break;
   case 9: // '\t'
   if(scene.stateTimer >= 500)
   {
    // Grades by the worse axis, so cursorX 0.25 and cursorY -0.05 give deviation 0.25 and grade 2.
    float deviation = Math.max(Math.abs(scene.cursorX), Math.abs(scene.cursorY));
    int grade;
    if(deviation < 0.1F)
    {
     grade = 0;
     scene.lastFielder++;
     if(scene.lastFielder >= scene.fielderIndex)
     {
      scene.throwTarget++;
      scene.lastFielder = 0;
     }
     scene.throwDone = true;
    } else
    if(deviation < 0.2F)
     grade = 1;
    else
    if(deviation < 0.3F)
     grade = 2;
    else
    if(deviation < 0.4F)
     grade = 3;
    else
    if(deviation < 0.6F)
     grade = 4;
    else
     grade = 5;
    scene.tapCount = 0;
    if(grade > 0)
    {
     // Two separate rolls: the first may add one to throwTarget, and the second decides whether
     // tapCount is 1 and adds it to wicketsLeft.
     scene.throwTarget += Scoring.roll(grade) <= 0 ? 1 : 0;
     scene.tapCount = Scoring.roll(grade) <= 0 ? 0 : 1;
     scene.wicketsLeft += scene.tapCount;
    }
    scene.enterState(10);
   }
   break;
   case 10: // '\n'
   // After 2000 this either calls resetFielders, once throwTarget reaches ballSpeed, or aims again
   // in state 8.
   if(scene.stateTimer >= 2000)
   {
    if(scene.throwTarget >= scene.ballSpeed)
    {
     scene.resetFielders();
     break;
    }
    scene.enterState(8);
   }
   break;
}
}
// bonusTimer is set to 0 here, so the menu swap happens only once, while bonusPending stays true
// and keeps the state machine frozen.
if(started && bonusPending && bonusTimer > 0)
{
bonusTimer -= dt;
if(bonusTimer <= 0){
bonusTimer = 0;
if(bonusLevel > 0)
{
Display.setScreen(null);
Display.setNext(null);
Display.setScreen(new ResultMenu());
}
}
}
	}

	
	public static void clearScreen()
	{
		if (!started) return;
		Graphics.clear(0x8888FF);
	}

	
	/**
	 * Does not check started and needs run to exist. The first switch lays the background for
	 * states 2–5 and 8–10, and the second adds each state's own layers.
	 */
	public static void render()
	{
		switch(GameScreen.run.state)
{
case 2: // '\002'
case 3: // '\003'
case 4: // '\004'
case 5: // '\005'
case 8: // '\b'
case 9: // '\t'
case 10: // '\n'
GameScreen.run.drawBackground();
break;
}
		switch(GameScreen.run.state)
{
case 0: // '\0'
GameScreen.run.drawBackground();
MatchScene scene = GameScreen.run;
Graphics.fillRect(0, 0, GameConfig.screenHeight / 5, GameConfig.screenWidth, GameConfig.screenHeight * 3 / 10);
// Choice 0 shows both figures and both buttons. Choice 1 slides the batsman from 140 to 270 over
// the first 333.33 of subStep, so at 166.67 it is at 205; choice 2 slides the bowler from 450 to
// 290.
if(scene.choice == 0)
{
SpriteRenderer.drawSprite(scene.batsmanIdleImage, 140F, 245F, 256F, 256F);
SpriteRenderer.drawSprite(scene.bowlerIdleImage, 450F, 245F, 256F, 256F);
SpriteRenderer.drawSprite(scene.batButtons[2], scene.laneXs[0] + 5 * scene.throwButton.getWidth() / 4, 640F, 128F, 128F);
SpriteRenderer.drawSprite(scene.throwButton, scene.laneXs[1] + 5 * scene.throwButton.getWidth() / 4, 640F, 128F, 128F);
} else
if(scene.choice == 1)
{
if(scene.subStep < 333.33334F)
SpriteRenderer.drawSprite(scene.batsmanIdleImage, 140F + 130F * scene.subStep / 333.33334F, 245F, 256F, 256F);
else
SpriteRenderer.drawSprite(scene.batsmanIdleImage, 270F, 245F, 256F, 256F);
} else
if(scene.choice == 2)
if(scene.subStep < 333.33334F)
SpriteRenderer.drawSprite(scene.bowlerIdleImage, 450F - 160F * scene.subStep / 333.33334F, 245F, 256F, 256F);
else
SpriteRenderer.drawSprite(scene.bowlerIdleImage, 290F, 245F, 256F, 256F);
break;

case 1: // '\001'
GameScreen.run.drawBackground();
MatchScene scene1 = GameScreen.run;
Graphics.fillRect(0, 0, GameConfig.screenHeight / 5, GameConfig.screenWidth, GameConfig.screenHeight * 3 / 10);
// Both figures shift right together by up to 240 between subStep 666.67 and 1333.33; at 1000 the
// shift is 120, putting the batsman at 390 and the bowler at 170.
if(scene1.choice == 1)
{
if(!(scene1.subStep < 666.6667F))
{
if(scene1.subStep < 1333.3334F)
{
float shift = 240F * (scene1.subStep - 666.6667F) / 666.6667F;
SpriteRenderer.drawSprite(scene1.batsmanIdleImage, 270F + shift, 245F, 256F, 256F);
SpriteRenderer.drawSprite(scene1.bowlerIdleImage, 50F + shift, 245F, 256F, 256F);
} else
{
SpriteRenderer.drawSprite(scene1.bowlerIdleImage, 290F, 245F, 256F, 256F);
}
} else
{
SpriteRenderer.drawSprite(scene1.batsmanIdleImage, 270F, 245F, 256F, 256F);
}
} else
if(scene1.choice == 2)
if(scene1.subStep < 666.6667F)
SpriteRenderer.drawSprite(scene1.bowlerIdleImage, 290F, 245F, 256F, 256F);
else
if(scene1.subStep < 1333.3334F)
{
float shift = 240F * (scene1.subStep - 666.6667F) / 666.6667F;
SpriteRenderer.drawSprite(scene1.bowlerIdleImage, 290F + shift, 245F, 256F, 256F);
SpriteRenderer.drawSprite(scene1.batsmanIdleImage, 30F + shift, 245F, 256F, 256F);
} else
{
SpriteRenderer.drawSprite(scene1.batsmanIdleImage, 270F, 245F, 256F, 256F);
}
break;

case 2: // '\002'
GameScreen.run.drawBatsman();
break;

case 3: // '\003'
GameScreen.run.drawShadow();
GameScreen.run.drawBatsman();
GameScreen.run.drawBall();
MatchScene scene2 = GameScreen.run;
// The bat buttons are shown only while no bat has been picked.
if(GameScreen.run.selectedBat == -1)
{
for(int i1 = 0; i1 < 3; i1++)
SpriteRenderer.drawSprite(scene2.batButtons[i1], scene2.batsmanXs[i1], scene2.batsmanYs[i1], 128F, 128F);

}
break;

case 4: // '\004'
GameScreen.run.drawShadow();
GameScreen.run.drawBatsman();
GameScreen.run.drawBall();
break;

case 5: // '\005'
GameScreen.run.drawShadow();
GameScreen.run.drawBatsman();
GameScreen.run.drawBall();
break;

case 6: // '\006'
GameScreen.run.drawBackgroundRun();
GameScreen.run.drawBall();
GameScreen.run.drawMarks();
MatchScene scene3 = GameScreen.run;
if(GameScreen.run.fielderLives[0] % 2 == 0)
SpriteRenderer.drawSprite(scene3.runButtons[0], scene3.catchX, scene3.catchY, 128F, 128F);
else
SpriteRenderer.drawSprite(scene3.runButtons[1], scene3.catchX, scene3.catchY, 128F, 128F);
break;

case 7: // '\007'
GameScreen.run.drawBackgroundRun();
GameScreen.run.drawBall();
GameScreen.run.drawMarks();
break;

case 8: // '\b'
GameScreen.run.drawTarget();
MatchScene scene4 = GameScreen.run;
// The throw button appears only once tapTimer passes 500.
if(GameScreen.run.tapTimer > 500)
SpriteRenderer.drawSprite(scene4.throwButton, scene4.targetHitX, scene4.targetHitY, 128F, 128F);
break;

case 9: // '\t'
GameScreen.run.drawTarget();
break;

case 10: // '\n'
GameScreen.run.drawTarget();
break;

case 11: // '\013'
GameScreen.run.drawBackground();
break;
}
	}

	/**
	 * A second call while pending does nothing. A timer of 1 means the next unpaused advance with
	 * delta of 1 or more ends the countdown.
	 */
	public static void startBonus()
	{
		if (bonusPending) return;
		bonusPending = true;
		bonusTimer = 1;
		bonusLevel = 1;
		
	}
		
}
