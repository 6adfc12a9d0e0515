// Replacement for the rwmidi library: a MIDI port that can receive, from javax.sound.midi.
package rwmidi;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;

public class MidiOutputDevice {
  private final MidiDevice device;

  MidiOutputDevice(MidiDevice device) {
    this.device = device;
  }

  public String getName() {
    return device.getDeviceInfo().getName();
  }

  /** Opens the port and returns an output that sends to it. */
  public MidiOutput createOutput() {
    try {
      device.open();
      return new MidiOutput(device.getReceiver());
    } catch (MidiUnavailableException e) {
      throw new RuntimeException("cannot open MIDI output " + getName(), e);
    }
  }
}
