package dormerix.ui;

import dormerix.core.ControlEvent;
import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.gfx.Renderer;

/**
 * A box of text over the screen; its text scrolls by the arrow keys when longer than the box.
 */
public class Dialog extends Display
{
  public TextBox content;
  protected boolean scrollable;
  public int scrollY;
  public int scrollMax;
  private final int border;

  /**
   * @param transparent the match shows around the box
   * @param border the width of the frame around the box
   * @param owner the display to return to
   */
  public Dialog(int x, int y, int width, int height, boolean transparent, int border, boolean scrollable, Display owner)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.transparent = transparent;
    this.border = border;
    this.scrollable = scrollable;
    this.parent = owner;
  }

  public Dialog(int x, int y, int width, int height, boolean transparent)
  {
    this(x, y, width, height, transparent, 2, true, null);
  }

  public Dialog(int x, int y, int width, int height, boolean transparent, Display owner)
  {
    this(x, y, width, height, transparent, 2, true, owner);
  }

  public void setText(String text)
  {
    content = null;
    addItem(text);
  }

  /**
   * Adds a paragraph under the text.
   */
  public void addItem(String text)
  {
    if (content == null)
      content = new TextBox(false, x + border + 4, y + border + 4, width - 2 * border - 8, height - 2 * border - 8);
    else
      text = content.text + '\u00ff' + text;
    content.setText(text);
  }

  public void setScrollable(boolean scrollable)
  {
    this.scrollable = scrollable;
  }

  public void layoutItems()
  {
    areaX = x;
    areaY = y;
    areaWidth = width;
    areaHeight = height;
  }

  public void reset()
  {
    scrollY = 0;
    scrollMax = content == null ? 0 : Math.max(0, content.textHeight() - content.height);
  }

  public void render()
  {
    Renderer.fillRect(0xE0E0F0, x, y, width, height);
    Renderer.fillRect(0x1E2850, x + border, y + border, width - 2 * border, height - 2 * border);
    if (content != null)
    {
      content.scroll = scrollY;
      content.draw();
    }
  }

  public boolean handleEvent(ControlEvent event)
  {
    if (scrollable && !event.released && (event.keyCode == ControlEvent.UP || event.keyCode == ControlEvent.DOWN))
    {
      int step = event.keyCode == ControlEvent.UP ? -Game.font.getHeight() : Game.font.getHeight();
      scrollY = Math.max(0, Math.min(scrollMax, scrollY + step));
      return true;
    }
    return super.handleEvent(event);
  }

  /**
   * A dialog takes every click: only its soft keys act.
   */
  public boolean onPointer(PointerEvent event)
  {
    super.onPointer(event);
    return true;
  }
}
