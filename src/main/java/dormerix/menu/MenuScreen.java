package dormerix.menu;

import java.util.Vector;

import dormerix.core.ControlEvent;
import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.gfx.Renderer;

/**
 * A list of items: the arrow keys move the selection, the left soft key picks it, and a click on
 * an item is the command 1000 + its index.
 */
public class MenuScreen extends BaseScreen
{
  protected Vector items = new Vector();
  public int selectedIndex;

  public void addItem(String text)
  {
    items.addElement(text);
  }

  /**
   * By default the items take the lower two thirds of the screen.
   */
  public void layoutItems()
  {
    areaX = 0;
    areaY = Game.screenHeight / 4;
    areaWidth = Game.screenWidth;
    areaHeight = itemsHeight = Game.screenHeight / 2;
  }

  private int itemHeight()
  {
    return Math.min(Game.font.getHeight() + 8, areaHeight / Math.max(1, items.size()));
  }

  private int itemTop(int index)
  {
    return areaY + (areaHeight - items.size() * itemHeight()) / 2 + index * itemHeight();
  }

  public void render()
  {
    int itemHeight = itemHeight();
    for (int i = 0; i < items.size(); i++)
    {
      int top = itemTop(i);
      Renderer.fillRect(i == selectedIndex ? 0xE08020 : 0x1E2850, areaX + 16, top + 1, areaWidth - 32, itemHeight - 2);
      Renderer.drawString((String) items.elementAt(i), areaX + areaWidth / 2, top + itemHeight / 2, 3, Game.font);
    }
  }

  public boolean handleEvent(ControlEvent event)
  {
    if (!event.released && !items.isEmpty() && (event.keyCode == ControlEvent.UP || event.keyCode == ControlEvent.DOWN))
    {
      int step = event.keyCode == ControlEvent.UP ? items.size() - 1 : 1;
      selectedIndex = (selectedIndex + step) % items.size();
      return true;
    }
    return super.handleEvent(event);
  }

  public boolean onPointer(PointerEvent event)
  {
    if (super.onPointer(event))
      return true;
    for (int i = 0; i < items.size(); i++)
      if (event.kind == 1 && event.y >= itemTop(i) && event.y < itemTop(i) + itemHeight())
      {
        selectedIndex = i;
        return handleCommand(1000 + i, false);
      }
    return false;
  }

  /**
   * 1000 + an index picks that item.
   */
  public boolean handleCommand(int command, boolean released)
  {
    if (released || command < 1000 || command >= 1000 + items.size())
      return false;
    selectedIndex = command - 1000;
    return confirmSelection();
  }
}
