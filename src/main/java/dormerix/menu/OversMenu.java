package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Assets;
import dormerix.system.Settings;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class OversMenu extends ListMenu
{
	private TextBox titleBox;
	/**
	 * Index i of this array matches list item i.
	 */
	private int[] overOptions;

	public OversMenu()
	{
		this.overOptions = new int[]{1, 3, 6, 9};
		this.transparent = false;
		for (int i = 0; i < this.overOptions.length; ++i)
			addItem(GameConfig.font.format(new StringBuffer().append(this.overOptions[i]).toString()));
		this.titleBox = new TextBox(false, 0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() * 3);
		this.titleBox.setText(GameConfig.texts.get(Settings.language, "TID_SELECT_OVERS"));
		this.setSoftKeys(Assets.okIcon, Assets.okIconPressed, Assets.backIcon, Assets.backIconPressed);
	}

	public final void layoutItems()
	{
		int height = GameConfig.screenHeight - 22 - (this.itemsHeight = 190);
		this.areaX = 0;
		this.areaY = height;
		this.areaWidth = GameConfig.screenWidth;
		this.areaHeight = this.itemsHeight;
	}

	public final void resetCursor()
	{
		super.resetCursor();
		this.selectedIndex = 0;
	}

	public final void setOvers(int overIndex)
	{
		// Stores the over count, not the index. For example, index 2 stores 6.
		GameScreen.screenWidthOffset = this.overOptions[overIndex];
		Display.push(new LoadingScreen());
		// The menu is taken off the display stack as well as flagged closing.
		Display.getStack().remove(this);
		this.closing = true;
	}

	public final boolean handleInput(int i, boolean byPointer)
	{
		// Pointer input skips the 1000+ direct-pick shortcut and goes to the base list.
		if (byPointer)
			return super.handleInput(i, byPointer);
		// codes from 1000 up pick an item directly
		if (i >= 1000)
		{
			// No bound check. An index above 3 throws ArrayIndexOutOfBoundsException.
			setOvers(i - 1000);
			return true;
		}
		return super.handleInput(i, byPointer);
	}

	public final boolean onBack()
	{
		// Back goes to the main menu, not to DifficultyMenu.
		Display.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean onSelect()
	{
		setOvers(this.selectedIndex);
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
