/*
 * Unit-level tests of the rules the end-to-end jobs rely on. They call CareerData and MatchScene
 * directly, or drive single match steps with the Player helpers. They also read a private
 * ScoreScreen field by reflection, and check Display's stack by hand. The career record is static,
 * so each test resets it or restarts the program before use.
 */
package dormerix.cricket;

import static dormerix.cricket.Player.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

import dormerix.core.Scoring;
import dormerix.menu.ScoreScreen;
import dormerix.menu.TutorialScreen;
import dormerix.ui.Display;

/**
 * The rules the jobs rest on: the cup draw and its record, the match's states, the scoreboard and
 * the display stack.
 */
public class RulesTest
{
  @Test
  public void cupDrawPairsEveryTeamAndWinsMoveUpToTheCup()
  {
    // The seed makes the draw the same on every run.
    CareerData.reset();
    Scoring.seed(3);
    CareerData.startCup();
    for (int team = 0; team < 8; team++)
    {
      // wicketTarget is used as the player's team. JobsTest finds it equal to the team picked for
      // the cup.
      CareerData.wicketTarget = team;
      int opponent = CareerData.findOpponent();
      assertTrue(opponent >= 0 && opponent != team);
      CareerData.wicketTarget = opponent;
      // The draw is symmetric: each team's opponent has that team as its own opponent.
      assertEquals(team, CareerData.findOpponent());
    }
    CareerData.wicketTarget = 4;
    int first = CareerData.findOpponent();
    CareerData.recordWinner(4);
    // Each recorded win moves overStep up by one, and the next opponent is a new team.
    assertEquals(1, CareerData.overStep);
    int second = CareerData.findOpponent();
    assertTrue(second >= 0 && second != 4 && second != first);
    CareerData.recordWinner(4);
    CareerData.recordWinner(4);
    assertEquals(3, CareerData.overStep);
    // After three wins the step stops at 3, and lastOutcome is the winner.
    assertEquals(4, CareerData.lastOutcome);
  }

  @Test
  public void aLostMatchEndsTheCup()
  {
    CareerData.reset();
    CareerData.wicketTarget = 2;
    CareerData.startCup();
    int opponent = CareerData.findOpponent();
    CareerData.recordWinner(opponent);
    // A loss jumps straight to step 3, the same end as three wins, with the other team as
    // lastOutcome.
    assertEquals(3, CareerData.overStep);
    assertEquals(opponent, CareerData.lastOutcome);
  }

  @Test
  public void careerIsSavedAndLoadedAndAShortRecordResets() throws Exception
  {
    String folder = Files.createTempDirectory("career").toString();
    System.setProperty("dormerix.data", folder);
    CareerData.load();
    CareerData.wicketTarget = 6;
    CareerData.startCup();
    CareerData.recordWinner(6);
    CareerData.save();
    CareerData.reset();
    CareerData.load();
    assertEquals(1, CareerData.overStep);
    assertEquals(6, CareerData.wicketTarget);
    // A ten-byte file of zeros makes load fall back to -1 for both the step and the team.
    Files.write(new File(folder, "UserCareer").toPath(), new byte[10]);
    CareerData.load();
    assertEquals(-1, CareerData.overStep);
    assertEquals(-1, CareerData.wicketTarget);
  }

  @Test
  public void tossIsFinalAndLeadsToBowlingOrBatting()
  {
    JobsTest.quickMatch();
    key(OK);
    // The pixel colour is expected at one spot and not at another, which checks the drawing scale
    // as well as the drawing.
    assertEquals("the batsman, drawn at the scale that fits the screen", 0xFF9696C8, app.screen.getRGB(32, 110));
    assertNotEquals(0xFF9696C8, app.screen.getRGB(136, 106));
    click(5, 5);
    assertEquals(0, GameScreen.run.choice);
    // Pressing '2' and then '1' leaves choice 2, because the first toss answer can't be changed.
    key('2');
    key('1');
    assertEquals(2, GameScreen.run.choice);
    frames(31);
    assertEquals(8, GameScreen.run.state);

    JobsTest.quickMatch();
    key(OK);
    MatchScene s = GameScreen.run;
    // Clicking the throw button's place gives choice 1, like key '1' does in playMatch.
    click(screenX(s.laneXs[0] + 5 * s.throwButton.getWidth() / 4), screenY(640));
    assertEquals(1, s.choice);
    frames(31);
    assertEquals(2, s.state);
  }

  @Test
  public void threeMissesAreOutAndThreeOutsSwitchTheInnings()
  {
    JobsTest.quickMatch();
    key(OK);
    key('1');
    MatchScene s = GameScreen.run;
    int misses = 0;
    while (s.state != 1)
    {
      if (top() instanceof TutorialScreen)
        key(OK);
      else if (s.state == 3 && s.selectedBat == -1 && s.stateTimer > 300)
      {
        // The swing key in playMatch is '3' - bowlType. This key always differs from it: bowlType
        // 2 expects '1' but gets '3', 0 expects '3' but gets '1', and 1 expects '2' but gets '1'.
        // So every ball is a miss.
        key(s.bowlType == 2 ? '3' : '1');
        misses++;
      }
      else
        frames(1);
      if (misses == 3 && s.state == 2)
        assertEquals(1, s.fielderTotal);
    }
    // This is nine misses in all: three outs of three misses each, with no runs scored.
    assertEquals(9, misses);
    assertEquals(0, s.runs);
    assertEquals(2, s.overIndex);
    frames(62);
    assertEquals("the other side bats", 8, s.state);
  }

  @Test
  public void clickedBatSwingsAndTheRunButtonIsHeld()
  {
    JobsTest.quickMatch();
    key(OK);
    key('1');
    MatchScene s = GameScreen.run;
    while (s.state != 3 || s.stateTimer < 300)
      if (top() instanceof TutorialScreen)
        key(OK);
      else
        frames(1);
    // A click on the batsman for the current bowl type selects that bat, so its index equals
    // bowlType.
    click(screenX(s.batsmanXs[s.bowlType]), screenY(s.batsmanYs[s.bowlType]));
    assertEquals(s.bowlType, s.selectedBat);
    while (s.state != 6)
      frames(1);
    frames(1);
    key(OK);
    // A pointer press at the catch spot starts the throw, and the pointer release at 903 ends it,
    // so the run button only acts while held.
    app.pointerEvent(1, screenX(s.catchX), screenY(s.catchY));
    assertTrue(s.throwing);
    app.pointerEvent(0, 0, 0);
    assertFalse(s.throwing);
  }

  @Test
  public void scoreboardCountsTheRunnersUnderWay() throws Exception
  {
    toMainMenu();
    ScoreScreen board = new ScoreScreen();
    board.setResult(new int[] {2, 0, 4, 1}, 7, 3, 10);
    // The last setResult argument follows the colon in the wickets text.
    assertEquals("1:10", field(board, "wicketsText"));
    assertEquals("7", field(board, "homeScore"));
    assertEquals("3", field(board, "awayScore"));
  }

  /**
   * getDeclaredField only searches the object's own class, so the field must be declared on
   * ScoreScreen itself.
   */
  static Object field(Object owner, String name) throws Exception
  {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  @Test
  public void displayStackShowsTheNextElseTheParentOfTheOneThatLeft()
  {
    Display a = new Display();
    Display b = new Display();
    Display c = new Display();
    Display.setScreen(a);
    assertFalse("no parent: back is refused", a.onBack());
    b.setParent(a);
    Display.setNext(b);
    a.finished = true;
    // Refresh removes finished a, and the pending next display b takes its place.
    Display.refresh();
    assertSame(b, Display.top());
    assertEquals(1, Display.getStack().size());
    // b has a parent, so back succeeds and marks b finished.
    assertTrue(b.onBack());
    Display.refresh();
    // The stack is now empty, so b's parent a is pushed again, and the push clears a's finished
    // flag.
    assertSame(a, Display.top());
    assertFalse(a.finished);
    c.setParent(b);
    Display.push(c);
    c.finished = true;
    Display.refresh();
    // Refresh removes finished c, but a is still on the stack, so c's parent b isn't pushed.
    assertSame("the stack isn't empty: no parent comes", a, Display.top());
  }
}
