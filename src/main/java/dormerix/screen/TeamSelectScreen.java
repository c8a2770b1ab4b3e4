package dormerix.screen;

import dormerix.core.Game;
import dormerix.core.RandomUtil;
import dormerix.game.MatchSettings;
import dormerix.game.Tournament;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.system.Settings;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextBox;

public final class TeamSelectScreen extends BaseScreen {
	private TextBox list;

	public final void initLayout() {
		this.menuAreaHeight = 130;
		int i = Game.screenHeight - 5 - this.menuAreaHeight;
		this.menuX = 0;
		this.menuY = i;
		this.menuY = 20;
		this.menuWidth = Game.screenWidth;
		// Net height is 130 - 14 + 15 = 131.
		this.menuHeight = this.menuAreaHeight - 14;
		this.menuHeight += 15;
	}

	public TeamSelectScreen() {
		this.defaultLayout = false;
		// Eight teams, named by keys TID_TEAM_NAME_0 to TID_TEAM_NAME_7. The item index is the
		// team number.
		for (int i = 0; i < 8; i++) {
			addItem(Game.texts.getText(Settings.language,
					new StringBuffer("TID_TEAM_NAME_").append(i).toString()));
		}
		this.list = new TextBox(false, 0, 0, Game.screenWidth, Game.font.getHeight() * 3);
		this.list.setText(Game.texts.getText(Settings.language, "TID_SELECT_TEAM"));
		setButtonImages(Images.scrollUp, Images.scrollUpActive, Images.scrollDown, Images.scrollDownActive);
	}

	public final void reset() {
		super.reset();
		this.selectedIndex = 0;
	}

	public final void selectTeam(int i) {
		// Any mode other than 0 or 1 only closes this screen, without opening another.
		if (MatchSettings.gameMode == 0) {
			MatchSettings.playerTeam = i;
			// random opponent, never the player's own team
			MatchSettings.opponentTeam = (i + RandomUtil.nextInt(7) + 1) % 8;
			ScreenManager.pushScreen(new MatchIntroScreen());
		} else if (MatchSettings.gameMode == 1) {
			Tournament.playerTeam = i;
			Tournament.init();
			ScreenManager.pushScreen(new TournamentScreen());
		}
		this.closed = true;
	}

	public final boolean handleKey(int i, boolean released) {
		if (released)
			return super.handleKey(i, released);
		// codes from 1000 up pick the item directly
		if (i >= 1000) {
			// Code 1003 picks team 3.
			selectTeam(i - 1000);
			return true;
		}
		return super.handleKey(i, released);
	}

	public final boolean openNextScreen() {
		ScreenManager.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean confirmSelection() {
		selectTeam(this.selectedIndex);
		return true;
	}

	public final void paint() {
		this.repaintNeeded = false;
		Renderer.fillRect(11589863, 0, 0, Game.screenWidth, Game.screenHeight);
		if (Images.background != null && Images.footer != null) {
			Renderer.drawImage(Images.background, 0, 0, 20);
			// tile the footer along the bottom edge
			for (int i = 0; i < Game.screenWidth; i += Images.footer.getWidth())
				Renderer.drawImage(Images.footer, i, Game.screenHeight, 36);
		}
		this.list.paint();
	}

}
