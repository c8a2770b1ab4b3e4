package dormerix.gfx;

/**
 * The Renderer under the name the match and option code uses.
 */
public class Graphics extends Renderer
{
}
