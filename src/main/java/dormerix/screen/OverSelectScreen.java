/*
 * Offers a list of over counts for a match and writes the chosen count to GameScreen.overs before
 * loading starts. Items are built from the values array in order, so a menu index maps straight to
 * an entry in it. The index can come from confirmSelection or from a command code of 1000 or more.
 * After choosing, the screen pushes a LoadingScreen, takes itself off the display stack and sets
 * finished. Back drops the choice and replaces the screen with the main menu.
 */
package dormerix.screen;

import dormerix.engine.Game;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Renderer;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;
import dormerix.ui.Display;
import dormerix.ui.TextBox;
import dormerix.menu.LoadingScreen;
import dormerix.menu.MainMenuScreen;
import dormerix.menu.MenuScreen;

public final class OverSelectScreen extends MenuScreen {
  private TextBox list;
  /**
   * Over counts offered, in menu order; reset selects index 0, so the first entry is the default.
   */
  private int[] values = { 1, 3, 6, 9 };

  public final void layoutItems() {
    this.itemsHeight = 130;
    // The item area ends 5 pixels above the bottom edge; on a 320-pixel-high screen it starts at y
    // 185 and runs 130 pixels down.
    int i = Game.screenHeight - 5 - this.itemsHeight;
    this.areaX = 0;
    this.areaY = i;
    this.areaWidth = Game.screenWidth;
    this.areaHeight = this.itemsHeight;
  }

  public OverSelectScreen() {
    this.transparent = false;
    for (int i = 0; i < this.values.length; i++) {
      addItem(Game.font.encode(new StringBuffer().append(this.values[i]).toString()));
    }
    this.list = new TextBox(false, 0, 0, Game.screenWidth, Game.font.getHeight() * 3);
    this.list.setText(Game.texts.get(OptionsScreen.language, "TID_SELECT_OVERS"));
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, Resources.iconBack, Resources.iconBackPressed);
  }

  public final void reset() {
    super.reset();
    this.selectedIndex = 0;
  }

  public final void selectOver(int i) {
    GameScreen.overs = this.values[i];
    Display.push(new LoadingScreen());
    Display.getStack().remove(this);
    this.finished = true;
  }

  public final boolean handleCommand(int i, boolean released) {
    // Releases go straight to the base handler, so a direct pick by code happens on a press only.
    if (released)
      return super.handleCommand(i, released);
    // codes from 1000 up pick the item directly
    if (i >= 1000) {
      selectOver(i - 1000);
      return true;
    }
    return super.handleCommand(i, released);
  }

  public final boolean onBack() {
    Display.setScreen(new MainMenuScreen());
    return true;
  }

  public final boolean confirmSelection() {
    selectOver(this.selectedIndex);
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
