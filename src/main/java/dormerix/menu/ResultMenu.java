/*
 * Shows the match outcome after play, decided by comparing GameScreen.run.runs with
 * GameScreen.run.wicketsLeft. The constructor builds one text of result word, player team name and
 * "runs/0", then opponent name and "wicketsLeft/0", and keeps resultCode for later. onBack credits
 * the winner to CareerData in mode 1 and goes to MatchScreen, or goes to MainMenuScreen in mode 0,
 * and then calls GameConfig.onResultClosed. confirmSelection, which onBackKey also calls, opens
 * LoadingScreen to play again. GameConfig.state is set to 3 both on creation and on close.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.CareerData;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class ResultMenu extends BaseDialog
{
	private Image backgroundImage;
	private int yOffset;
	private TextBox resultText;
	// 0 = lost, 1 = won, 2 = tie
	private int resultCode;

	public ResultMenu()
	{
		// showLogo and transparent are assigned twice; the later false values are the ones that
		// hold.
		this.showLogo = true;
		this.transparent = true;
		// One font line of offset moves both the background image and the text box down.
		this.yOffset = GameConfig.font.getHeight();
		this.showLogo = false;
		this.transparent = false;
		this.backgroundImage = ImageLoader.load("/menu/score_bg.png");
		// The box is eight lines tall and its top is half the screen minus four lines plus
		// yOffset, so it centres on the image; with a 12 px font and a 320 px screen, top = 160 -
		// 48 + 12 = 124 and height = 96.
		this.resultText = new TextBox(false, 0, GameConfig.screenHeight / 2 - (GameConfig.font.getHeight() << 2) + this.yOffset, GameConfig.screenWidth, GameConfig.font.getHeight() << 3);
		// Equal values count as a tie, code 2; for example, 45 and 45.
		if (GameScreen.run.runs == GameScreen.run.wicketsLeft)
		{
			// Team names come from TID_TEAM_NAME_<index>. Scores are built as plain strings and
			// passed through font.encode. 'ÿ' characters are placed between the segments, doubled
			// between groups.
			this.resultText.setText(new StringBuffer().append(GameConfig.texts.get(OptionsScreen.language, "TID_TIE")).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.playerTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.runs).append("/").append(0).toString())).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.opponentTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.wicketsLeft).append("/").append(0).toString())).toString());
			this.resultCode = 2;
		}
		else if (GameScreen.run.runs < GameScreen.run.wicketsLeft)
		{
			this.resultText.setText(new StringBuffer().append(GameConfig.texts.get(OptionsScreen.language, "TID_YOULOSE")).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.playerTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.runs).append("/").append(0).toString())).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.opponentTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.wicketsLeft).append("/").append(0).toString())).toString());
			this.resultCode = 0;
		}
		else
		{
			this.resultText.setText(new StringBuffer().append(GameConfig.texts.get(OptionsScreen.language, "TID_YOUWIN")).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.playerTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.runs).append("/").append(0).toString())).append('ÿ').append('ÿ').append(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(GameScreen.opponentTeam).toString())).append('ÿ').append(GameConfig.font.encode(new StringBuffer().append(GameScreen.run.wicketsLeft).append("/").append(0).toString())).toString());
			this.resultCode = 1;
		}
		setSoftKeys(Resources.iconRetry, Resources.iconRetryPressed, Resources.iconBack, Resources.iconBackPressed);
		GameConfig.state = 3;
	}

	public final void reset()
	{
		// super.reset is not called. Scrolling goes back to the top, with scrollMax equal to the
		// area height.
		this.scrollY = 0;
		this.scrollMax = this.areaHeight;
	}

	public final void render()
	{
		Graphics.drawImage(this.backgroundImage, GameConfig.screenWidth / 2, GameConfig.screenHeight / 2 + this.yOffset, 3);
		this.resultText.draw();
	}

	public final boolean onBack()
	{
		GameConfig.state = 3;
		// For a game mode other than 0 or 1, no screen change is made here, but onResultClosed
		// still runs.
		if (GameScreen.gameMode == 0)
			Display.setScreen(new MainMenuScreen());
		else if (GameScreen.gameMode == 1)
		{
			// A loss credits GameScreen.opponentTeam, a win credits GameScreen.playerTeam, and a tie
			// records nothing.
			if (this.resultCode == 0)
				CareerData.recordWinner(GameScreen.opponentTeam);
			else if (this.resultCode == 1)
				CareerData.recordWinner(GameScreen.playerTeam);
			Display.setScreen(new MatchScreen());
		}
		GameConfig.onResultClosed();
		return true;
	}

	public final boolean confirmSelection()
	{
		// A replay goes straight to LoadingScreen and reuses the overs, level and teams left in
		// GameScreen.
		Display.setScreen(new LoadingScreen());
		return true;
	}

	public final boolean onBackKey()
	{
		return confirmSelection();
	}
}
