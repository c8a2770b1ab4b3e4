/*
 * Lists the eight teams named by TID_TEAM_NAME_0 to TID_TEAM_NAME_7. In game mode 0 the choice
 * becomes the player's team, a different team is picked at random as opponent, and DifficultyMenu
 * is pushed. In mode 1 the choice goes to CareerData.wicketTarget, a cup is started and
 * MatchScreen is pushed. Back goes to MainMenuScreen. Painting matches the other pickers: fill,
 * optional background and ground tiles, then the title box.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.core.Scoring;
import dormerix.cricket.CareerData;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class TeamMenu extends MenuScreen
{
	private TextBox titleBox;

	public TeamMenu()
	{
		this.transparent = false;
		for (int i = 0; i < 8; ++i)
			addItem(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TEAM_NAME_").append(i).toString()));
		this.titleBox = new TextBox(false, 0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() * 3);
		this.titleBox.setText(GameConfig.texts.get(OptionsScreen.language, "TID_SELECT_TEAM"));
		this.setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
	}

	public final void layoutItems()
	{
		int height = GameConfig.screenHeight - 22 - (this.itemsHeight = 190);
		this.areaX = 0;
		this.areaY = height;
		// The bottom-anchored y computed above is overwritten, so the list sits at y = 20 whatever
		// the screen height.
		this.areaY = 20;

		this.areaWidth = GameConfig.screenWidth;
		// The height is 190 - 17 + 10 = 183.
		this.areaHeight = this.itemsHeight - 17;
		
		this.areaHeight += 10;
	}

	public final void reset()
	{
		super.reset();
		this.selectedIndex = 0;
	}

	public final void setTeam(int team)
	{
		if (GameScreen.gameMode == 0)
		{
			GameScreen.playerTeam = team;
			// opponent is any team other than the chosen one
			GameScreen.opponentTeam = (Scoring.nextInt(7) + team + 1) % 8;
			Display.push(new DifficultyMenu());
		}
		else if (GameScreen.gameMode == 1)
		{
			// The chosen index is stored before startCup is called, so the cup is set up with it.
			CareerData.wicketTarget = team;
			CareerData.startCup();
			Display.push(new MatchScreen());
		}
		// finished is set in every mode, including ones that push no next screen.
		this.finished = true;
	}

	public final boolean handleCommand(int i, boolean released)
	{
		if (released)
			return super.handleCommand(i, released);
		// codes from 1000 up pick an item directly
		if (i >= 1000)
		{
			// Code 1007 selects team 7.
			setTeam(i - 1000);
			return true;
		}
		return super.handleCommand(i, released);
	}

	public final boolean onBack()
	{
		Display.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean confirmSelection()
	{
		setTeam(this.selectedIndex);
		return true;
	}

	public final void paintBackground()
	{
		this.fullRedraw = false;
		Graphics.fillRect(11589863, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		if (Resources.background != null && Resources.groundTile != null)
		{
			Graphics.drawImage(Resources.background, 0, 0, 20);
			for (int i = 0; i < GameConfig.screenWidth; i += Resources.groundTile.getWidth())
				Graphics.drawImage(Resources.groundTile, i, GameConfig.screenHeight, 36);
		}
		this.titleBox.draw();
	}
}
