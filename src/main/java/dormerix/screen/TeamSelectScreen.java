/*
 * Lets the player pick one of eight teams, whose names come from the localized text table, and
 * routes the choice by GameScreen.gameMode. In mode 0 the pick becomes the player team, a
 * different team chosen at random becomes the opponent, and the difficulty menu follows. In mode 1
 * the index is stored in CareerData.wicketTarget, a cup is started and the match screen follows.
 * Any other mode pushes nothing, though the screen still marks itself finished.
 */
package dormerix.screen;

import dormerix.engine.Game;
import dormerix.core.Scoring;
import dormerix.cricket.GameScreen;
import dormerix.cricket.CareerData;
import dormerix.gfx.Renderer;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;
import dormerix.menu.DifficultyMenu;
import dormerix.menu.MainMenuScreen;
import dormerix.menu.MatchScreen;
import dormerix.menu.MenuScreen;

public final class TeamSelectScreen extends MenuScreen {
	private TextBox list;

	public final void layoutItems() {
		this.itemsHeight = 130;
		int i = Game.screenHeight - 5 - this.itemsHeight;
		this.areaX = 0;
		this.areaY = i;
		// This later assignment wins, so the list starts at y 20 rather than just above the bottom
		// edge.
		this.areaY = 20;
		this.areaWidth = Game.screenWidth;
		this.areaHeight = this.itemsHeight - 14;
		// Net height is 130 - 14 + 15 = 131 pixels.
		this.areaHeight += 15;
	}

	public TeamSelectScreen() {
		this.transparent = false;
		for (int i = 0; i < 8; i++) {
			addItem(Game.texts.get(OptionsScreen.language,
					new StringBuffer("TID_TEAM_NAME_").append(i).toString()));
		}
		this.list = new TextBox(false, 0, 0, Game.screenWidth, Game.font.getHeight() * 3);
		this.list.setText(Game.texts.get(OptionsScreen.language, "TID_SELECT_TEAM"));
		setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
	}

	public final void reset() {
		super.reset();
		this.selectedIndex = 0;
	}

	public final void selectTeam(int i) {
		if (GameScreen.gameMode == 0) {
			GameScreen.playerTeam = i;
			// random opponent, never the player's own team
			GameScreen.opponentTeam = (i + Scoring.nextInt(7) + 1) % 8;
			Display.push(new DifficultyMenu());
		} else if (GameScreen.gameMode == 1) {
			CareerData.wicketTarget = i;
			CareerData.startCup();
			Display.push(new MatchScreen());
		}
		this.finished = true;
	}

	public final boolean handleCommand(int i, boolean released) {
		// Releases are passed to the base handler; only a press picks a team directly by code.
		if (released)
			return super.handleCommand(i, released);
		// codes from 1000 up pick the item directly
		if (i >= 1000) {
			selectTeam(i - 1000);
			return true;
		}
		return super.handleCommand(i, released);
	}

	public final boolean onBack() {
		Display.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean confirmSelection() {
		selectTeam(this.selectedIndex);
		return true;
	}

	public final void paintBackground() {
		this.fullRedraw = false;
		Renderer.fillRect(11589863, 0, 0, Game.screenWidth, Game.screenHeight);
		if (Resources.background != null && Resources.groundTile != null) {
			Renderer.drawImage(Resources.background, 0, 0, 20);
			// tile the footer along the bottom edge
			for (int i = 0; i < Game.screenWidth; i += Resources.groundTile.getWidth())
				Renderer.drawImage(Resources.groundTile, i, Game.screenHeight, 36);
		}
		this.list.draw();
	}

}
