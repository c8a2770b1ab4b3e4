/*
 * A modal tutorial dialog showing the text TID_TUTORIAL_<step> in the dialog bounds from Layout.
 * It pauses GameScreen while open. OK closes it and resumes play only if the dialog has content.
 * Back is ignored.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Graphics;
import dormerix.system.Resources;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;

public final class TutorialScreen extends BaseDialog
{
	public TutorialScreen(int step)
	{
		// The width leaves dialogX on both sides; for a 240 px screen with dialogX 10, the width
		// is 220.
		super(Layout.dialogX, Layout.dialogY, GameConfig.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, true, 0, false, null);
		this.showLogo = false;
		setScrollable(false);
		// reset runs before the text is added, so the single item is not cleared by it.
		reset();
		addItem(GameConfig.texts.get(OptionsScreen.language, new StringBuffer().append("TID_TUTORIAL_").append(step).toString()));
		// Cleared only in confirmSelection, so the game stays paused while this dialog is open.
		GameScreen.paused = true;
		setSoftKeys(Resources.iconOk, Resources.iconOkPressed, null, null);
		// Rendered once here, so the dialog is drawn before the first frame.
		render();
	}

	public final boolean onBack()
	{
		return false;
	}

	public final boolean confirmSelection()
	{
		// With no content, confirm returns false and the game stays paused.
		if (this.content != null)
		{
			GameScreen.paused = false;
			this.finished = true;
			return true;
		}
		return false;
	}

	public final void paintBackground()
	{
		// Alpha is set to 0 and then the dialog is redrawn as its own background.
		Graphics.setAlpha(0);
		render();
	}
}
