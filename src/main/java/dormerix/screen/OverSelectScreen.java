package dormerix.screen;

import dormerix.core.Game;
import dormerix.game.MatchSettings;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.system.Settings;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextBox;

public final class OverSelectScreen extends BaseScreen {
  private TextBox list;
  /**
   * Over counts on offer. Items are added in this order, so an item's index also indexes this
   * array.
   */
  private int[] values = { 1, 3, 6, 9 };

  public final void initLayout() {
    this.menuAreaHeight = 130;
    // The menu sits 5 pixels above the bottom edge. On a 320-pixel screen it spans y 185 to 315.
    int i = Game.screenHeight - 5 - this.menuAreaHeight;
    this.menuX = 0;
    this.menuY = i;
    this.menuWidth = Game.screenWidth;
    this.menuHeight = this.menuAreaHeight;
  }

  public OverSelectScreen() {
    this.defaultLayout = false;
    for (int i = 0; i < this.values.length; i++) {
      addItem(Game.font.format(new StringBuffer().append(this.values[i]).toString()));
    }
    this.list = new TextBox(false, 0, 0, Game.screenWidth, Game.font.getHeight() * 3);
    this.list.setText(Game.texts.getText(Settings.language, "TID_SELECT_OVERS"));
    setButtonImages(Images.scrollUp, Images.scrollUpActive, Images.scrollDown, Images.scrollDownActive);
  }

  public final void reset() {
    super.reset();
    this.selectedIndex = 0;
  }

  /**
   * i must be 0 to 3 to match an entry in values.
   */
  public final void selectOver(int i) {
    MatchSettings.overs = this.values[i];
    ScreenManager.pushScreen(new GameScreen());
    ScreenManager.getHistory().remove(this);
    this.closed = true;
  }

  public final boolean handleKey(int i, boolean released) {
    if (released)
      return super.handleKey(i, released);
    // codes from 1000 up pick the item directly
    if (i >= 1000) {
      // Code 1002 picks the third item, 6 overs.
      selectOver(i - 1000);
      return true;
    }
    return super.handleKey(i, released);
  }

  public final boolean openNextScreen() {
    ScreenManager.setScreen(new MainMenuScreen());
    return true;
  }

  public final boolean confirmSelection() {
    selectOver(this.selectedIndex);
    return true;
  }

  public final void paint() {
    this.repaintNeeded = false;
    // The plain fill goes first so the screen is still covered when the background or footer image
    // is missing.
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
