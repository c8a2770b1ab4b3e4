package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Assets;
import dormerix.system.DialogLayout;
import dormerix.system.Settings;

/**
 * Modal tutorial text for one step. The game stays paused until OK is pressed.
 */
public final class TutorialScreen extends BaseDialog
{
	public TutorialScreen(int step)
	{
		super(DialogLayout.marginX, DialogLayout.top, GameConfig.screenWidth - 2 * DialogLayout.marginX, DialogLayout.height, true, 0, false, null);
		this.showLogo = false;
		setScrollable(false);
		reset();
		addItem(GameConfig.texts.get(Settings.language, new StringBuffer().append("TID_TUTORIAL_").append(step).toString()));
		// Cleared only in onSelect, so the game stays paused while this dialog is open.
		GameScreen.paused = true;
		setSoftKeys(Assets.okIcon, Assets.okIconPressed, null, null);
		render();
	}

	public final boolean onBack()
	{
		// Back is refused. Only OK closes the dialog.
		return false;
	}

	public final boolean onSelect()
	{
		// Select does nothing until content exists, and then it unpauses and closes.
		if (this.content != null)
		{
			GameScreen.paused = false;
			this.closing = true;
			return true;
		}
		return false;
	}

	public final void paintBackground()
	{
		Graphics.setAlpha(0);
		render();
	}
}
