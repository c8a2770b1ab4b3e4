/*
 * An overs picker whose items are the numbers 1, 3, 6 and 9. A choice, by selected index or by a
 * 1000+ code, stores the matching count in GameScreen.overs. It then pushes LoadingScreen and
 * takes this menu off the display stack. Back goes to MainMenuScreen. Painting matches the
 * difficulty menu: fill, optional background and ground tiles, then the title box.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class OversMenu extends MenuScreen
{
	private TextBox titleBox;
	private int[] overOptions;

	public OversMenu()
	{
		// Item indexes map into this array, so index 2 means 6 overs.
		this.overOptions = new int[]{1, 3, 6, 9};
		this.transparent = false;
		for (int i = 0; i < this.overOptions.length; ++i)
			addItem(GameConfig.font.encode(new StringBuffer().append(this.overOptions[i]).toString()));
		this.titleBox = new TextBox(false, 0, 0, GameConfig.screenWidth, GameConfig.font.getHeight() * 3);
		this.titleBox.setText(GameConfig.texts.get(OptionsScreen.language, "TID_SELECT_OVERS"));
		this.setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
	}

	public final void layoutItems()
	{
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

	public final void setOvers(int overIndex)
	{
		// overIndex must be 0 to 3, or the array lookup throws ArrayIndexOutOfBoundsException.
		GameScreen.overs = this.overOptions[overIndex];
		Display.push(new LoadingScreen());
		// This menu is pushed under the loading screen and then removed from the stack, so it is
		// not left beneath the loading screen.
		Display.getStack().remove(this);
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
			// Code 1001 selects index 1, which is 3 overs.
			setOvers(i - 1000);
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
		setOvers(this.selectedIndex);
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
