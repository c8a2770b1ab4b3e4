package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.core.Scoring;
import dormerix.cricket.CareerData;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Assets;
import dormerix.system.Settings;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class TeamMenu extends ListMenu
{
	private TextBox titleBox;

	public TeamMenu()
	{
		this.transparent = false;
		// Eight teams. This count must match the % 8 in setTeam and the TID_TEAM_NAME_ keys.
		for (int i = 0; i < 8; ++i)
			addItem(GameConfig.texts.get(Settings.language, new StringBuffer().append("TID_TEAM_NAME_").append(i).toString()));
		this.titleBox = new TextBox(false, 0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() * 3);
		this.titleBox.setText(GameConfig.texts.get(Settings.language, "TID_SELECT_TEAM"));
		this.setSoftKeys(Assets.okIcon, Assets.okIconPressed, Assets.backIcon, Assets.backIconPressed);
	}

	public final void layoutItems()
	{
		int height = GameConfig.screenHeight - 22 - (this.itemsHeight = 190);
		this.areaX = 0;
		this.areaY = height;
		// This overrides the value above, so the list always starts at y = 20. Area height ends as
		// 190 - 17 + 10 = 183.
		this.areaY = 20;

		this.areaWidth = GameConfig.screenWidth;
		this.areaHeight = this.itemsHeight - 17;
		
		this.areaHeight += 10;
	}

	public final void resetCursor()
	{
		super.resetCursor();
		this.selectedIndex = 0;
	}

	public final void setTeam(int team)
	{
		// Session 0 stores the chosen team and an opponent, then asks for difficulty. Session 1
		// stores the team in CareerData.wicketTarget and starts a match. Other values only close
		// the menu.
		if (GameScreen.sessionTicks == 0)
		{
			GameScreen.difficulty = team;
			// opponent is any team other than the chosen one
			GameScreen.enabled = (Scoring.random(7) + team + 1) % 8;
			Display.push(new DifficultyMenu());
		}
		else if (GameScreen.sessionTicks == 1)
		{
			CareerData.wicketTarget = team;
			CareerData.shuffleFielders();
			Display.push(new MatchScreen());
		}
		// Closes whichever branch ran.
		this.closing = true;
	}

	public final boolean handleInput(int i, boolean byPointer)
	{
		if (byPointer)
			return super.handleInput(i, byPointer);
		// codes from 1000 up pick an item directly
		if (i >= 1000)
		{
			setTeam(i - 1000);
			return true;
		}
		return super.handleInput(i, byPointer);
	}

	public final boolean onBack()
	{
		Display.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean onSelect()
	{
		setTeam(this.selectedIndex);
		return true;
	}

	public final void paintBackground()
	{
		this.fullRedraw = false;
		Graphics.fillColorRect(11589863, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		if (Assets.menuBackground != null && Assets.bottomTile != null)
		{
			Graphics.drawImage(Assets.menuBackground, 0, 0, 20);
			for (int i = 0; i < GameConfig.screenWidth; i += Assets.bottomTile.getWidth())
				Graphics.drawImage(Assets.bottomTile, i, GameConfig.screenHeight, 36);
		}
		this.titleBox.draw();
	}
}
