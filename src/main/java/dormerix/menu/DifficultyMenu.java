/*
 * A difficulty picker with three items, Easy, Medium and Hard, built from localized text ids.
 * Choosing one, by the selected index or by a direct 1000+ code, turns the index into
 * GameScreen.level and pushes OversMenu. Back replaces everything with MainMenuScreen. The
 * background is a solid fill, then the background image and a row of ground tiles when both are
 * loaded, then the description box on top.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class DifficultyMenu extends MenuScreen
{
	private TextBox descriptionBox;

	public DifficultyMenu()
	{
		this.transparent = false;
		this.addItem(GameConfig.texts.get(OptionsScreen.language, "TID_EASY"));
		this.addItem(GameConfig.texts.get(OptionsScreen.language, "TID_MEDIUM"));
		this.addItem(GameConfig.texts.get(OptionsScreen.language, "TID_HARD"));
		this.descriptionBox = new TextBox(false, 0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() * 3);
		this.descriptionBox.setText(GameConfig.texts.get(OptionsScreen.language, "TID_SELECT_DIFFICULTY"));
		this.setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
	}

	public final void layoutItems()
	{
		// itemsHeight is fixed at 190 and the area's bottom sits 22 px above the screen bottom;
		// for a 320 px screen, areaY = 320 - 22 - 190 = 108.
		int height = GameConfig.screenHeight - 22 - (this.itemsHeight = 190);
		this.areaX = 0;
		this.areaY = height;
		this.areaWidth = GameConfig.screenWidth;
		this.areaHeight = this.itemsHeight;
	}

	public final void reset()
	{
		super.reset();
		this.selectedIndex = 0;
	}

	public final void setDifficulty(int difficulty)
	{
		// The level is the item index times 15: Easy 0, Medium 15, Hard 30.
		GameScreen.level = difficulty * 15;
		Display.push(new OversMenu());
		this.finished = true;
	}

	public final boolean handleCommand(int i, boolean released)
	{
		// A key release skips the 1000+ direct-pick shortcut and goes to the base list.
		if (released)
			return super.handleCommand(i, released);
		// codes from 1000 up pick an item directly
		if (i >= 1000)
		{
			// The item index is the code minus 1000, so code 1002 selects Hard and sets level 30.
			setDifficulty(i - 1000);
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
		setDifficulty(this.selectedIndex);
		return true;
	}

	public final void paintBackground()
	{
		this.fullRedraw = false;
		Graphics.fillRect(11589863, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		// If either image is missing, only the fill colour and the description box are drawn.
		if (Resources.background != null && Resources.groundTile != null)
		{
			Graphics.drawImage(Resources.background, 0, 0, 20);
			// Tiles start at x = 0 and step by the tile width until x reaches the screen width, so
			// the last tile may overhang the right edge.
			for (int i = 0; i < GameConfig.screenWidth; i += Resources.groundTile.getWidth())
				Graphics.drawImage(Resources.groundTile, i, GameConfig.screenHeight, 36);
		}
		this.descriptionBox.draw();
	}
}
