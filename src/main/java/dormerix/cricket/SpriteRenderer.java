/*
 * Places images in the scaled 480x800 layout: drawSprite turns a centre and a size into a top-left
 * corner, using GameScreen.scale and the offsets that GameScreen.updateLayout copies here.
 */
package dormerix.cricket;

import dormerix.gfx.Graphics;
import dormerix.gfx.Image;

public final class SpriteRenderer {

    public static float offsetX = 0f, offsetY = 0f;

    public static void reset() {}

    // x and y give the sprite's centre in layout units
    public static void drawSprite(Image image, float x, float y,
            float w, float h) {
        float left = offsetX + (x - w / 2f) * GameScreen.scale;
        float top = offsetY + (y - h / 2f) * GameScreen.scale;
        Graphics.drawImage(image, left, top,
                0f, 0f, GameScreen.scale, 1f, 1f);
    }
}
