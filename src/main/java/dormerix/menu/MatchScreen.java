/*
 * Between-match screen of a cup session, driven by CareerData.overStep. Before the third step it
 * shows the match number and fixture with a single Play entry, which sets up the match from
 * CareerData and queues the loading screen. From step 3 on, it shows a win or loss message with
 * the winner's name and a New Cup entry that resets overStep to -1 and opens the team picker. Back
 * replaces everything with a fresh main menu.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.cricket.CareerData;
import dormerix.cricket.GameScreen;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class MatchScreen extends MenuScreen
{
  private TextBox messageBox;
  /**
   * Font height, also used as the message box's top offset.
   */
  private int lineHeight;

  public final void layoutItems()
  {
    // The item area is fixed at 190 high, ending 12 above the bottom; on a 320-high screen it
    // spans 118 to 308, ten pixels lower than the pause menu's.
    this.itemsHeight = 190;
    int top = Game.screenHeight - 22 - this.itemsHeight + 10;
    this.areaX = 0;
    this.areaY = top;
    this.areaWidth = Game.screenWidth;
    this.areaHeight = this.itemsHeight;
  }

  public MatchScreen()
  {
    this.showTitle = false;
    this.lineHeight = Game.font.getHeight();
    // The message box spans the full width, starts one line down and is six lines tall.
    this.messageBox = new TextBox(false, 0, this.lineHeight, Game.screenWidth, 6 * Game.font.getHeight());
    if (CareerData.overStep < 3)
    {
      addItem(Game.texts.get(OptionsScreen.language, "TID_PLAY"));
      // The match number is 1-based through the font encoder, e.g. overStep 0 shows " 1/3", while
      // the localised texts and team names are appended as they are.
      this.messageBox.setText(new StringBuffer().append(Game.texts.get(OptionsScreen.language, "TID_MATCH")).append(Game.font.encode(new StringBuffer(" ").append(1 + CareerData.overStep).append("/").append(3).toString())).append('\u00ff').append('\u00ff').append(Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_NAME_").append(CareerData.wicketTarget).toString())).append('\u00ff').append(Game.texts.get(OptionsScreen.language, "TID_VS")).append('\u00ff').append(Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_NAME_").append(CareerData.findOpponent()).toString())).toString());
    }
    else
    {
      addItem(Game.texts.get(OptionsScreen.language, "TID_NEWCUP"));
      // The cup counts as won when the last outcome equals wicketTarget, the team the player plays
      // as, and either way the winner shown is the lastOutcome team.
      if (CareerData.lastOutcome == CareerData.wicketTarget)
        this.messageBox.setText(new StringBuffer().append(Game.texts.get(OptionsScreen.language, "TID_CUP_WIN")).append('\u00ff').append('\u00ff').append(Game.texts.get(OptionsScreen.language, "TID_WINNER")).append('\u00ff').append(Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_NAME_").append(CareerData.lastOutcome).toString())).toString());
      else
        this.messageBox.setText(new StringBuffer().append(Game.texts.get(OptionsScreen.language, "TID_CUP_LOSE")).append('\u00ff').append('\u00ff').append(Game.texts.get(OptionsScreen.language, "TID_WINNER")).append('\u00ff').append(Game.texts.get(OptionsScreen.language, new StringBuffer("TID_TEAM_NAME_").append(CareerData.lastOutcome).toString())).toString());
    }
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
  }

  public final void reset()
  {
    super.reset();
    this.selectedIndex = 0;
  }

  public final void handleMenuItem(int item)
  {
    if (CareerData.overStep < 3)
    {
      // A cup match is five overs, with the player on wicketTarget against the opponent CareerData
      // picks.
      GameScreen.playerTeam = CareerData.wicketTarget;
      GameScreen.opponentTeam = CareerData.findOpponent();
      GameScreen.overs = 5;
      // level rises by 10 per cup match: 0, 10, 20.
      GameScreen.level = (10 * CareerData.overStep);
      Display.setNext(new LoadingScreen());
      Display.getNext().setParent(this);
    }
    else
    {
      // the cup is over, start a new one
      CareerData.overStep = -1;
      // Unlike the Play branch, no parent is set on the team picker.
      Display.setNext(new TeamMenu());
    }
    this.finished = true;
  }

  public final boolean handleCommand(int command, boolean released)
  {
    if (released)
      return super.handleCommand(command, released);
    // Pressed commands of 1000 and above are item indices offset by 1000.
    if (command >= 1000)
    {
      handleMenuItem(command - 1000);
      return true;
    }
    return super.handleCommand(command, released);
  }

  public final boolean onBack()
  {
    // Back swaps in a new main menu directly instead of queuing one.
    Display.setScreen(new MainMenuScreen());
    return true;
  }

  public final boolean confirmSelection()
  {
    handleMenuItem(this.selectedIndex);
    return true;
  }

  public final void paintForeground()
  {
    this.messageBox.draw();
  }
}
