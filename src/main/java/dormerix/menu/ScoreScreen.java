/*
 * Transparent in-match overlay that shows each team's name and runs in the top corners, a count
 * against a total in the centre, and status lines near four fifths of the height. Game code
 * reaches it through the static instance, sets scores with setResult and swaps the status lines
 * with the show and clear methods. Pressed and released keys other than the soft keys go to
 * GameScreen.run; the right soft key or back opens the pause menu as a child of this screen.
 */
package dormerix.menu;

import java.util.Vector;

import dormerix.core.ControlEvent;
import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.cricket.GameScreen;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

public final class ScoreScreen extends Display
{
  /**
   * Each constructor overwrites this, so it holds the most recently built overlay.
   */
  public static ScoreScreen instance = null;
  private String homeTeamName;
  private String awayTeamName;
  private String homeScore;
  private String awayScore;
  private String wicketsText;
  private Vector lines = new Vector();

  public ScoreScreen()
  {
    instance = this;
    // Names come from keys built from the team numbers, e.g. team 3 reads TID_TEAM_ID_3, so both
    // teams must be set before construction.
    this.homeTeamName = Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_ID_").append(GameScreen.playerTeam).toString());
    this.awayTeamName = Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_ID_").append(GameScreen.opponentTeam).toString());
    this.transparent = true;
    // Only the right soft key gets an icon, the pause icon for both states.
    setSoftKeys(null, null, Resources.iconPause, Resources.iconPause);
  }

  /**
   * setResult must run before the first paint, because the score fields stay null until it does.
   */
  public final void setResult(int[] positions, int homeRuns, int awayRuns, int total)
  {
    // Counts the first three positions holding a value from 1 to 3, so the array needs at least
    // three entries; e.g. {0, 2, 4} with a total of 5 gives "1:5".
    int count = 0;
    for (int i = 0; i < 3; i++)
      if ((positions[i] > 0) && (positions[i] < 4))
        count++;
    this.wicketsText = Game.font.encode(new StringBuffer().append(count).append(":").append(total).toString());
    this.homeScore = Game.font.encode(new StringBuffer().append(homeRuns).toString());
    this.awayScore = Game.font.encode(new StringBuffer().append(awayRuns).toString());
  }

  public final void paint()
  {
    // Scores and separators go through the font encoder, but the team names are drawn as looked
    // up.
    TextRenderer.draw(new StringBuffer().append(this.homeTeamName).append(Game.font.encode(" ")).append(this.homeScore).toString(), 0, 0, 20, 0);
    TextRenderer.draw(new StringBuffer().append(this.awayTeamName).append(Game.font.encode(" ")).append(this.awayScore).toString(), Game.screenWidth, 0, 24, 0);
    TextRenderer.draw(new StringBuffer().append(Game.font.encode(" ")).append(this.wicketsText).toString(), Game.screenWidth / 2, 0, 17, 0);
    // Status lines are centred horizontally at four fifths of the height, plus half the font's
    // line spacing.
    TextRenderer.drawLines(this.lines, Game.screenWidth / 2, 4 * Game.screenHeight / 5 + (int)Game.font.getLineSpacing() / 2, 3, 0);
  }

  public final void openBallScreen(int index)
  {
    // The tutorial screen is queued as a child of this overlay, which finishes.
    Display.setNext(new TutorialScreen(index));
    Display.getNext().setParent(this);
    this.finished = true;
  }

  public final void showGetReady()
  {
    this.lines.removeAllElements();
    this.lines.addElement(Game.texts.get(OptionsScreen.language, "TID_GETREADY"));
  }

  public final void showRuns(int runs, boolean runOut)
  {
    this.lines.removeAllElements();
    // The runs line is built from the localised label plus the encoded count, with a second line
    // added only on a run out.
    this.lines.addElement(new StringBuffer().append(Game.texts.get(OptionsScreen.language, "TID_RUNS")).append(Game.font.encode(new StringBuffer(" ").append(runs).toString())).toString());
    if (runOut)
      this.lines.addElement(Game.texts.get(OptionsScreen.language, "TID_RUNOUT"));
  }

  public final void showStrike(boolean out)
  {
    this.lines.removeAllElements();
    if (out)
    {
      this.lines.addElement(Game.texts.get(OptionsScreen.language, "TID_STRIKEOUT"));
      return;
    }
    this.lines.addElement(Game.texts.get(OptionsScreen.language, "TID_STRIKE"));
  }

  public final void clearLines()
  {
    this.lines.removeAllElements();
  }

  public final void openPauseMenu()
  {
    Display.setNext(new PauseScreen());
    Display.getNext().setParent(this);
    this.finished = true;
  }

  public final boolean onBack()
  {
    Display.setNext(new PauseScreen());
    Display.getNext().setParent(this);
    this.finished = true;
    return true;
  }

  /**
   * The pause flag is cleared only during a started match, and true is returned whatever the
   * state.
   */
  public final boolean clearPausedFlag()
  {
    if ((GameScreen.started) && (GameScreen.paused))
      GameScreen.paused = false;
    return true;
  }

  public final boolean handleEvent(ControlEvent event)
  {
    // A press first records key activity and then routes the left soft key to confirm, the right
    // to back and others to pressKey; a release routes to the matching release handlers.
    if (!event.released)
    {
      onKeyActivity();
      if (event.keyCode == Game.leftSoftKey)
        return confirmSelection();
      if (event.keyCode == Game.rightSoftKey)
        return onBack();
      return pressKey(event.keyCode);
    }
    if (event.keyCode == Game.leftSoftKey)
      return confirmReleased();
    if (event.keyCode == Game.rightSoftKey)
      return backReleased();
    return releaseKey(event.keyCode);
  }

  public final boolean pressKey(int key)
  {
    // Keys go straight to GameScreen.run, which must be set while this overlay takes input.
    GameScreen.run.keyPressed(key);
    return true;
  }

  public final boolean releaseKey(int key)
  {
    GameScreen.run.keyReleased(key);
    return true;
  }

  public final void paintBackground()
  {
  }

  public final void paintForeground()
  {
  }
}
