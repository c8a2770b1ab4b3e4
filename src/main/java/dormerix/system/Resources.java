/*
 * Holds the shared menu images as static fields that Game.loadResources fills and screens read;
 * each stays null until loaded, or if its file failed to load.
 */
package dormerix.system;

import dormerix.gfx.Image;

/**
 * The images the menus share, loaded by Game.loadResources.
 */
public final class Resources
{
  public static Image background;
  public static Image groundTile;
  public static Image logo;
  public static Image iconOk;
  public static Image iconOkPressed;
  public static Image iconCancel;
  public static Image iconCancelPressed;
  public static Image iconBack;
  public static Image iconBackPressed;
  public static Image iconRetry;
  public static Image iconRetryPressed;
  public static Image iconPause;
}
