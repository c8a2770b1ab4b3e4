/*
 * Shows a single logo image centred on a filled screen. It advances after more than three seconds,
 * on any non-repeated control event, or on a pointer event of kind 1. The three paths run the same
 * step: reset the timer, bump frameIndex, and once it passes the last image, set finished, release
 * the image, clear the current screen and call GameConfig.onSplashFinished.
 */
package dormerix.menu;

import dormerix.core.ControlEvent;
import dormerix.core.GameConfig;
import dormerix.core.PointerEvent;
import dormerix.gfx.Graphics;
import dormerix.gfx.Image;
import dormerix.gfx.ImageLoader;
import dormerix.ui.Display;

public final class SplashScreen2 extends Display
{
	private int frameIndex;
	/**
	 * frameIndex indexes both images and colors. With one image, moving to index 1 ends the
	 * splash, so only index 0 is rendered.
	 */
	private Image[] images = new Image[1];
	private int[] colors = {-1, -1};
	private float elapsed = 0.0f;

	public SplashScreen2()
	{
		this.images[0] = ImageLoader.load("/menu/logo_baltoro.png");
		this.elapsed = 0.0f;
		this.frameIndex = 0;
	}

	public final void paintBackground()
	{
	}

	public final void onHide()
	{
	}

	public final void render()
	{
		Graphics.setColor(this.colors[this.frameIndex]);
		Graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		if (this.images[this.frameIndex] != null)
			Graphics.drawImage(this.images[this.frameIndex], GameConfig.screenWidth / 2, GameConfig.screenHeight / 2, 3);
	}

	public final boolean handleEvent(ControlEvent event)
	{
		// Repeated key events are consumed without advancing, so a held key skips only once.
		if (event.repeated)
			return true;
		// Clearing the timer gives the next frame its full three seconds.
		this.elapsed = 0.0f;
		++this.frameIndex;
		if (this.frameIndex >= this.images.length)
		{
			this.finished = true;
			// The null check allows for a failed load; only image 0 is released.
			if (this.images[0] != null)
				ImageLoader.release(this.images[0]);
			Display.setScreen(null);
			GameConfig.onSplashFinished();
		}
		return true;
	}

	public final boolean onPointer(PointerEvent event)
	{
		// Pointer events of other kinds return false and are left for other handlers.
		if (event.kind == 1)
		{
			this.elapsed = 0.0f;
			++this.frameIndex;
			if (this.frameIndex >= this.images.length)
			{
				this.finished = true;
				if (this.images[0] != null)
					ImageLoader.release(this.images[0]);
				Display.setScreen(null);
				GameConfig.onSplashFinished();
			}
			return true;
		}
		return false;
	}

	public final void update(float delta)
	{
		// The test is strictly greater than 3.0: with delta 0.5, six updates reach exactly 3.0 and
		// do not advance, and the seventh does.
		this.elapsed += delta;
		// each frame is shown for three seconds
		if (this.elapsed > 3.0f)
		{
			this.elapsed = 0.0f;
			++this.frameIndex;
			if (this.frameIndex >= this.images.length)
			{
				this.finished = true;
				if (this.images[0] != null)
					ImageLoader.release(this.images[0]);
				Display.setScreen(null);
				GameConfig.onSplashFinished();
			}
		}
	}
}
