/*
 * Top-level menu with six entries whose handler sets the static match fields in GameScreen, queues
 * the next screen with this menu as its parent and marks the menu finished. Exit instead places an
 * ExitDialog directly. Entries arrive either as pressed commands offset by 1000 or through confirm
 * on the selected index. The backdrop matches BaseDialog's, with the logo always drawn when
 * loaded.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.core.Scoring;
import dormerix.cricket.CareerData;
import dormerix.cricket.GameScreen;
import dormerix.gfx.Renderer;
import dormerix.system.OptionsScreen;
import dormerix.system.Resources;
import dormerix.ui.Display;

public final class MainMenuScreen extends MenuScreen
{
  /**
   * Milliseconds accumulated by update since construction.
   */
  private int elapsedMs = 0;
  /**
   * These indices follow the order of the addItem calls in the constructor, so reordering items
   * means updating them too.
   */
  private int quickMatchItem = 0;
  private int singleMatchItem = 1;
  private int worldCupItem = 2;
  private int helpItem = 3;
  private int optionsItem = 4;
  private int exitItem = 5;

  public MainMenuScreen()
  {
    this.showTitle = true;
    addItem(Game.texts.get(OptionsScreen.language, "TID_QUICKMATCH"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_SINGLEMATCH"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_WORLDCUP"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_HELP"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_OPTIONS"));
    addItem(Game.texts.get(OptionsScreen.language, "TID_EXIT"));
    this.elapsedMs = 0;
    setSoftKeys(Resources.iconOk, Resources.iconOkPressed, null, null);
  }

  public final void reset()
  {
    super.reset();
    this.selectedIndex = 0;
  }

  public final void handleMenuItem(int item)
  {
    if (item == this.quickMatchItem)
    {
      // pick two different random teams
      GameScreen.opponentTeam = ((GameScreen.playerTeam = Scoring.nextInt(8)) + Scoring.nextInt(7) + 1) % 8;
      // A quick match is fixed at one over and level 15.
      GameScreen.overs = 1;
      GameScreen.level = 15;
      GameScreen.gameMode = 0;
      Display.setNext(new LoadingScreen());
      Display.getNext().setParent(this);
      this.finished = true;
    }
    if (item == this.singleMatchItem)
    {
      GameScreen.gameMode = 0;
      Display.setNext(new TeamMenu());
      Display.getNext().setParent(this);
      this.finished = true;
    }
    if (item == this.worldCupItem)
    {
      // gameMode is 1 for a cup session and 0 for quick and single matches.
      GameScreen.gameMode = 1;
      // An overStep of -1 means no cup is under way, so the team picker opens; otherwise the cup
      // resumes at its match screen.
      if (CareerData.overStep == -1)
        Display.setNext(new TeamMenu());
      else
        Display.setNext(new MatchScreen());
      Display.getNext().setParent(this);
      this.finished = true;
    }
    if (item == this.helpItem)
    {
      Display.setNext(new HelpScreen());
      Display.getNext().setParent(this);
      this.finished = true;
    }
    if (item == this.optionsItem)
    {
      Display.setNext(new OptionsScreen());
      Display.getNext().setParent(this);
      this.finished = true;
    }
    if (item == this.exitItem)
      Display.setScreen(new ExitDialog());
  }

  public final boolean handleCommand(int command, boolean released)
  {
    if (released)
      return super.handleCommand(command, released);
    // Pressed commands of 1000 and above carry a menu index, e.g. 1002 selects the world cup;
    // everything else, and every release, goes to the superclass.
    if (command >= 1000)
    {
      handleMenuItem(command - 1000);
      return true;
    }
    return super.handleCommand(command, released);
  }

  public final boolean confirmSelection()
  {
    handleMenuItem(this.selectedIndex);
    return true;
  }

  public final void paintBackground()
  {
    this.fullRedraw = false;
    Renderer.fillRect(11589863, 0, 0, Game.screenWidth, Game.screenHeight);
    if ((Resources.background != null) && (Resources.groundTile != null))
    {
      Renderer.drawImage(Resources.background, 0, 0, 20);
      for (int i = 0; i < Game.screenWidth; i += Resources.groundTile.getWidth())
      {
        Renderer.drawImage(Resources.groundTile, i, Game.screenHeight, 36);
      }
    }
    // Unlike BaseDialog, there is no flag here: the logo shows whenever it is loaded, one
    // twentieth of the way down.
    int logoY = Game.screenHeight / 20;
    if (Resources.logo != null)
      Renderer.drawImage(Resources.logo, Game.screenWidth / 2, logoY, 17);
  }

  public final void update(float delta)
  {
    super.update(delta);
    // delta is scaled by 1000 and truncated, e.g. 0.033 adds 33; fractions of a millisecond are
    // lost on every frame.
    this.elapsedMs += (int)(1000.0F * delta);
  }
}
