/*
 * End-to-end tests that drive the whole program through the Player helpers and check which display
 * is on top of the stack after each step. Each test starts the program again on a data folder, so
 * tests don't depend on their order. Inputs are key presses and clicks, each followed by one 33 ms
 * frame, and the tests wait by running a fixed number of frames. The tests then assert the static
 * state the game leaves behind: teams, level, overs, career step and options.
 */
package dormerix.cricket;

import static dormerix.cricket.Player.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import dormerix.core.TextBundle;
import dormerix.engine.Game;
import dormerix.menu.*;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;

/**
 * One short test a job, through the whole program.
 */
public class JobsTest
{
  @Test
  public void startShowsLogoLanguagesLoadingAndMainMenu() throws Exception
  {
    // The folder is empty, so no saved career or options can change the path asserted below.
    start(java.nio.file.Files.createTempDirectory("career").toString());
    assertTrue(top() instanceof SplashScreen2);
    frames(100);
    assertTrue(top() instanceof LanguageMenu);
    // The language menu keeps the stack unchanged on BACK, so the first start can't skip choosing
    // a language.
    key(BACK);
    assertTrue("back is refused", top() instanceof LanguageMenu);
    key(OK);
    assertTrue(top() instanceof SplashScreen);
    frames(130);
    assertTrue(top() instanceof MainMenuScreen);
    // The message only names the class. What matters is that loading has set up a level loader by
    // the time the menu shows.
    assertNotNull(GameScreen.class.getName(), Game.getLevelLoader());
  }

  @Test
  public void aClickedLanguageGivesItsTexts() throws Exception
  {
    start(java.nio.file.Files.createTempDirectory("career").toString());
    // The test expects this click to move past the logo, so that clickItem can find the language
    // list's orange bar.
    click(120, 160);
    clickItem(7);
    frames(130);
    assertTrue(top() instanceof MainMenuScreen);
    assertEquals(7, OptionsScreen.language);
    // The shown text must be language 7's, and must differ from language 0's, so the check fails
    // if the English text is still loaded.
    assertEquals(TextBundle.load("/gameTexts.EEE", 7).get(7, "TID_QUICKMATCH"), Game.texts.get(7, "TID_QUICKMATCH"));
    assertNotEquals(TextBundle.load("/gameTexts.EEE", 0).get(0, "TID_QUICKMATCH"), Game.texts.get(7, "TID_QUICKMATCH"));
  }

  @Test
  public void quickMatchIsPlayedByKeysToTheResult()
  {
    quickMatch();
    playMatch(false);
    assertTrue(top() instanceof ResultMenu);
    assertEquals(3, Game.state);
    // GameScreen.run keeps the finished match's scene, so its over index and runs can be read at
    // the result screen.
    assertEquals("one over: two innings parts", 2, GameScreen.run.overIndex);
    assertTrue(GameScreen.run.runs > 0);
  }

  @Test
  public void singleMatchTakesTeamDifficultyAndOversAndIsPlayedByClicks() throws Exception
  {
    toMainMenu();
    pick(1);
    pick(3);
    assertTrue(top() instanceof DifficultyMenu);
    // Difficulty item 2 is the one asserted below as level 30.
    clickItem(2);
    assertTrue(top() instanceof OversMenu);
    pick(1);
    frames(15);
    assertTrue(top() instanceof TutorialScreen || top() instanceof ScoreScreen);
    assertEquals(3, GameScreen.playerTeam);
    assertNotEquals(3, GameScreen.opponentTeam);
    assertEquals(30, GameScreen.level);
    playMatch(true);
    assertTrue(top() instanceof ResultMenu);
    // This is the same count as the quick match's 2, scaled from one over to three.
    assertEquals("three overs: six innings parts", 6, GameScreen.run.overIndex);
  }

  @Test
  public void cupGoesOnAfterARestartAndEndsAfterThreeMatches() throws Exception
  {
    toMainMenu();
    pick(2);
    pick(5);
    assertTrue(top() instanceof MatchScreen);
    // This is asked before OK, so the draw the match screen shows must be the team that is then
    // played.
    int opponent = CareerData.findOpponent();
    key(OK);
    frames(15);
    assertEquals(5, GameScreen.playerTeam);
    assertEquals(opponent, GameScreen.opponentTeam);
    playMatch(false);
    key(BACK);
    assertTrue(top() instanceof MatchScreen);
    assertEquals(1, CareerData.overStep);

    // Only the in-memory career is cleared. Restarting on the same folder must bring back step 1
    // and team 5 from the file written when the first match ended.
    CareerData.reset();
    toMainMenu(dataFolder);
    pick(2);
    assertTrue(top() instanceof MatchScreen);
    assertEquals(1, CareerData.overStep);
    assertEquals(5, CareerData.wicketTarget);
    for (int match = 1; match < 3; match++)
    {
      key(OK);
      frames(15);
      // Each cup match raises the level by 10: 10 for the second match and 20 for the third.
      assertEquals(10 * match, GameScreen.level);
      playMatch(false);
      key(BACK);
    }
    assertEquals(3, CareerData.overStep);
    // lastOutcome holds team 5, the player's team, after three wins.
    assertEquals(5, CareerData.lastOutcome);
    key(OK);
    assertTrue("a new cup", top() instanceof TeamMenu);
    // OK on a finished cup starts a new one: the step goes back to -1 and team choice comes first.
    assertEquals(-1, CareerData.overStep);
  }

  @Test
  public void pauseMenuResumesRestartsAndQuits()
  {
    quickMatch();
    key(OK);
    // This click hits a spot on the score screen that must open the pause menu; the assertion
    // below checks it.
    click(235, 315);
    assertTrue(top() instanceof PauseScreen);
    assertTrue(GameScreen.paused);
    pick(1);
    assertTrue(top() instanceof OptionsScreen);
    key(BACK);
    assertTrue(top() instanceof PauseScreen);
    pick(0);
    assertTrue(top() instanceof ScoreScreen);
    assertFalse(GameScreen.paused);

    MatchScene before = GameScreen.run;
    key(BACK);
    // Item 2 needs a confirmation. BACK cancels it, and only the second pick with OK restarts the
    // match.
    pick(2);
    key(BACK);
    assertTrue("cancel returns", top() instanceof PauseScreen);
    pick(2);
    key(OK);
    assertTrue(top() instanceof ScoreScreen || top() instanceof TutorialScreen);
    // A restart builds a new scene instead of reusing the old one.
    assertNotSame(before, GameScreen.run);
    assertEquals(4, Game.state);

    frames(1);
    // BACK opens the pause menu again; item 3 quits only after the dialog is confirmed.
    key(BACK);
    pick(3);
    assertTrue(top() instanceof ConfirmQuitDialog);
    key(OK);
    assertTrue(top() instanceof MainMenuScreen);
    assertEquals(3, Game.state);
    assertFalse(GameScreen.started);
  }

  @Test
  public void resultRetriesWithTheSameTeamsOrGoesBack()
  {
    quickMatch();
    int home = GameScreen.playerTeam;
    int away = GameScreen.opponentTeam;
    playMatch(false);
    key(OK);
    assertTrue(top() instanceof LoadingScreen);
    frames(15);
    assertEquals(4, Game.state);
    assertEquals(home, GameScreen.playerTeam);
    assertEquals(away, GameScreen.opponentTeam);
    playMatch(false);
    // The device back key retries the match here, while the BACK code used at the end goes to the
    // main menu.
    key(dormerix.core.ControlEvent.BACK);
    assertTrue("the back key retries", top() instanceof LoadingScreen);
    frames(15);
    playMatch(false);
    key(BACK);
    assertTrue(top() instanceof MainMenuScreen);
  }

  @Test
  public void helpScrollsAndReturns() throws Exception
  {
    toMainMenu();
    pick(3);
    HelpScreen help = (HelpScreen) top();
    // A positive scrollMax means the help text is taller than its area, so DOWN has room to
    // scroll.
    assertTrue(help.scrollMax > 0);
    key(dormerix.core.ControlEvent.DOWN);
    assertTrue(help.scrollY > 0);
    key(BACK);
    assertTrue(top() instanceof MainMenuScreen);
  }

  @Test
  public void optionsTurnMusicOffAndOn() throws Exception
  {
    toMainMenu();
    pick(4);
    assertTrue(top() instanceof OptionsScreen);
    // The first item starts selected, so OK turns music off, and clicking item 0 turns it on
    // again.
    key(OK);
    assertFalse(OptionsScreen.musicEnabled);
    clickItem(0);
    assertTrue(OptionsScreen.musicEnabled);
    key(BACK);
    assertTrue(top() instanceof MainMenuScreen);
  }

  @Test
  public void exitAsksThenSavesAndEnds() throws Exception
  {
    toMainMenu();
    pick(5);
    assertTrue(top() instanceof ExitDialog);
    key(BACK);
    assertTrue(top() instanceof MainMenuScreen);
    // BACK only closes the exit dialog; the application stays running.
    assertTrue(app.running);
    pick(5);
    key(OK);
    assertFalse(app.running);
    // Confirming exit writes the career file into the data folder before stopping.
    assertTrue(new File(dataFolder, "UserCareer").isFile());
  }

  /**
   * Shared with RulesTest: the checked exception from making the temp folder is rethrown
   * unchecked, so callers need no throws clause. The game is left in state 4 with the tutorial on
   * top, so callers press OK first.
   */
  static void quickMatch()
  {
    try
    {
      toMainMenu();
    }
    catch (Exception e)
    {
      throw new AssertionError(e);
    }
    pick(0);
    frames(15);
    assertEquals(4, Game.state);
    assertTrue(Display.top() instanceof TutorialScreen);
  }
}
