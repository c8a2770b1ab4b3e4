/*
 * Loading screen whose progress counter doubles as a frame counter: every paint draws the bar from
 * progress and then increments it, and update watches that counter to run the level loader in
 * stages, beginning and loading the map when it equals 5 and finishing when it equals 11.
 * Finishing marks the screen done and sets Game.state to 4. In portrait orientation the message
 * lines are drawn centred and confirm can finish loading once progress has passed 11.
 */
package dormerix.menu;

import java.util.Random;
import java.util.Vector;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.gfx.Renderer;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;

public final class LoadingScreen extends BaseScreen
{
  private int barBackgroundColor = -16777216;
  private int barHeight = 30;
  private int barColor = -418221;
  /**
   * The fill is 22 high inside a 30-high bar, leaving a 4-pixel margin above and below.
   */
  private int fillHeight = 22;
  private int progress = 0;
  private int ticks = 0;
  private Vector messages = new Vector();

  static
  {
    new Random();
  }

  public LoadingScreen()
  {
    this.showHeader = false;
    this.showTitle = false;
    Game.sound.stop();
    Game.state = 3;
  }

  public final void layoutItems()
  {
  }

  public final void paintBackground()
  {
    super.paintBackground();
  }

  public final void paintForeground()
  {
  }

  public final void paint()
  {
    int lineHeight = Game.getFont(0).getHeight();
    // The bar sits half an OK icon's height above the bottom edge.
    int barY = Game.screenHeight - Resources.iconOk.getHeight() / 2 - this.barHeight;
    Renderer.setColor(this.barBackgroundColor);
    Renderer.fillRect(0, barY, Game.screenWidth, this.barHeight);
    Renderer.setColor(this.barColor);
    int fillY = barY + (this.barHeight - this.fillHeight) / 2;
    // Each painted frame adds a tenth of the screen width, so the fill is full at progress 10;
    // with a width of 240, progress 5 gives 120.
    Renderer.fillRect(0, fillY, this.progress * Game.screenWidth / 10, this.fillHeight);
    TextRenderer.draw(Game.texts.get(OptionsScreen.language, "TID_LOADING"), Game.screenWidth / 2, fillY + this.fillHeight, 33, 0);
    if (Game.screenWidth < Game.screenHeight)
    {
      int count = this.messages.size();
      // The message block is centred vertically, e.g. 3 lines of 16 on a 320-high screen start at
      // 136, and screens narrower than 176 lift it one more line.
      int top = Game.screenHeight / 2 - count * lineHeight / 2;
      if (Game.screenWidth < 176)
        top -= lineHeight;
      for (int i = 0; i < count; i++)
      {
        TextRenderer.draw((String)this.messages.elementAt(i), Game.screenWidth / 2, top, 17, 0);
        top += lineHeight;
      }
    }
    // Incrementing after drawing means the first frame shows an empty bar.
    this.progress = (1 + this.progress);
  }

  // loading runs in steps keyed to the number of painted frames
  public final void update(float delta)
  {
    // Each stage fires only while progress holds exactly 5 or 11, so it depends on update running
    // between those paints.
    if (this.progress == 5)
    {
      String mapFile = "/map1.lrs";
      Game.getLevelLoader().begin();
      Game.getLevelLoader().load(mapFile);
      Game.getLevelLoader().load(mapFile);
      Game.getLevelLoader().load(mapFile);
      Game.getLevelLoader().load(mapFile);
    }
    else if (this.progress == 11)
    {
      Game.getLevelLoader().finish();
      this.finished = true;
      Game.state = 4;
    }
  }

  public final boolean confirmSelection()
  {
    // Confirm is ignored in landscape and before progress passes 11, returning false so the key is
    // not consumed.
    if (Game.screenWidth >= Game.screenHeight)
      return false;
    if (this.progress > 11)
    {
      Game.getLevelLoader().finish();
      this.finished = true;
      Game.state = 4;
      return true;
    }
    return false;
  }
}
