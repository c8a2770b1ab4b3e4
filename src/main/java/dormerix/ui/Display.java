package dormerix.ui;

import java.util.Vector;

import dormerix.core.ControlEvent;
import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.gfx.Image;
import dormerix.gfx.Renderer;

/**
 * One screen or dialog. The displays stand on a stack whose top is shown and takes the input;
 * each frame the loop drops the finished ones, then pushes the next one if one is set, else,
 * where the stack is left empty, the parent of the one that left.
 */
public class Display
{
  private static final Vector stack = new Vector();
  private static Display next;

  // bounds: the whole screen unless a dialog gets others
  public int x;
  public int y;
  public int width = Game.screenWidth;
  public int height = Game.screenHeight;
  // the area the items are laid out in
  public int areaX;
  public int areaY;
  public int areaWidth;
  public int areaHeight;
  public int itemsHeight;
  /** Set to leave this display. */
  public boolean finished;
  /** The background needs painting. */
  public boolean fullRedraw = true;
  /** The match shows through this display and takes the input it leaves. */
  public boolean transparent;
  protected Display parent;
  private boolean shown;
  private Image leftKey;
  private Image leftKeyPressed;
  private Image rightKey;
  private Image rightKeyPressed;
  private boolean leftDown;
  private boolean rightDown;

  public static void push(Display display)
  {
    stack.addElement(display);
    display.finished = false;
    // one shown again paints all of itself over what was shown meanwhile
    display.fullRedraw |= display.shown;
    display.shown = true;
    display.layoutItems();
    display.reset();
  }

  /**
   * Empties the stack and shows the display; null shows nothing.
   */
  public static void setScreen(Display display)
  {
    stack.removeAllElements();
    if (display != null)
      push(display);
  }

  public static Vector getStack()
  {
    return stack;
  }

  public static void setNext(Display display)
  {
    next = display;
  }

  public static Display getNext()
  {
    return next;
  }

  public static Display top()
  {
    return stack.isEmpty() ? null : (Display) stack.lastElement();
  }

  /**
   * The loop's step between frames.
   */
  public static void refresh()
  {
    Display left = null;
    for (int i = stack.size() - 1; i >= 0; i--)
    {
      Display display = (Display) stack.elementAt(i);
      if (display.finished)
      {
        stack.removeElementAt(i);
        if (left == null)
          left = display;
      }
    }
    if (next != null)
    {
      Display display = next;
      next = null;
      push(display);
    }
    else if (stack.isEmpty() && left != null && left.parent != null)
      push(left.parent);
  }

  public Display getParent()
  {
    return parent;
  }

  public void setParent(Display parent)
  {
    this.parent = parent;
  }

  public void setSoftKeys(Image left, Image leftPressed, Image right, Image rightPressed)
  {
    leftKey = left;
    leftKeyPressed = leftPressed;
    rightKey = right;
    rightKeyPressed = rightPressed;
  }

  public void layoutItems()
  {
  }

  /**
   * Runs each time the display comes on top.
   */
  public void reset()
  {
  }

  public void update(float delta)
  {
  }

  public void paint()
  {
    if (fullRedraw)
      paintBackground();
    render();
    paintForeground();
  }

  /**
   * The soft-key icons in the bottom corners, over whatever paint drew.
   */
  public void paintSoftKeys()
  {
    if (leftKey != null)
      Renderer.drawImage(leftDown ? leftKeyPressed : leftKey, 0, Game.screenHeight, 36);
    if (rightKey != null)
      Renderer.drawImage(rightDown ? rightKeyPressed : rightKey, Game.screenWidth, Game.screenHeight, 40);
  }

  public void paintBackground()
  {
  }

  public void render()
  {
  }

  public void paintForeground()
  {
  }

  /**
   * The soft keys and the back key; other keys go to handleCommand.
   */
  public boolean handleEvent(ControlEvent event)
  {
    if (!event.released)
    {
      onKeyActivity();
      if (event.keyCode == Game.leftSoftKey)
      {
        leftDown = true;
        return confirmSelection();
      }
      if (event.keyCode == Game.rightSoftKey)
      {
        rightDown = true;
        return onBack();
      }
      if (event.keyCode == ControlEvent.BACK)
        return onBackKey();
      return handleCommand(event.keyCode, false);
    }
    if (event.keyCode == Game.leftSoftKey)
      return confirmReleased();
    if (event.keyCode == Game.rightSoftKey)
      return backReleased();
    return handleCommand(event.keyCode, true);
  }

  /**
   * A press on a soft-key icon in a bottom corner is that soft key.
   */
  public boolean onPointer(PointerEvent event)
  {
    if (event.kind == 0)
    {
      leftDown = rightDown = false;
      return false;
    }
    if (event.kind != 1)
      return false;
    if (leftKey != null && event.x < leftKey.getWidth() && event.y >= Game.screenHeight - leftKey.getHeight())
    {
      leftDown = true;
      return confirmSelection();
    }
    if (rightKey != null && event.x >= Game.screenWidth - rightKey.getWidth() && event.y >= Game.screenHeight - rightKey.getHeight())
    {
      rightDown = true;
      return onBack();
    }
    return false;
  }

  /**
   * A key code, or 1000 + the index of a tapped item.
   */
  public boolean handleCommand(int command, boolean released)
  {
    return false;
  }

  /** The left soft key. */
  public boolean confirmSelection()
  {
    return false;
  }

  /** The right soft key: back to the parent, where there is one. */
  public boolean onBack()
  {
    if (parent == null)
      return false;
    finished = true;
    return true;
  }

  /** The device's back key. */
  public boolean onBackKey()
  {
    return onBack();
  }

  public boolean confirmReleased()
  {
    leftDown = false;
    return true;
  }

  public boolean backReleased()
  {
    rightDown = false;
    return true;
  }

  /**
   * A key was pressed: paint the whole display again.
   */
  public void onKeyActivity()
  {
    fullRedraw = true;
  }
}
