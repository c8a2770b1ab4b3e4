package dormerix.engine;

import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

import dormerix.core.Log;
import dormerix.system.OptionsScreen;

/**
 * Plays one MIDI resource at a time in a loop while music is on.
 */
public final class SoundPlayer
{
  private Sequencer sequencer;
  private String playing;
  private boolean disabled;

  /**
   * Opens the MIDI sequencer that play uses; false where this machine has none.
   */
  public boolean open()
  {
    try
    {
      sequencer = MidiSystem.getSequencer();
      sequencer.open();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public void play(String resource)
  {
    if (disabled || !OptionsScreen.musicEnabled || resource.equals(playing))
      return;
    stop();
    try (InputStream in = Game.class.getResourceAsStream(resource))
    {
      sequencer.setSequence(in);
      sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
      sequencer.start();
      playing = resource;
    }
    catch (Exception e)
    {
      Log.write(8, "Music " + resource + " can't play: " + e);
    }
  }

  public void stop()
  {
    playing = null;
    if (sequencer != null && sequencer.isOpen())
      sequencer.stop();
  }

  /**
   * No music at all from now on.
   */
  public void disable()
  {
    stop();
    disabled = true;
  }
}
