// Replacement for the rwmidi library: a MIDI port that can transmit, from javax.sound.midi.
package rwmidi;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;

public class MidiInputDevice {
  private final MidiDevice device;

  MidiInputDevice(MidiDevice device) {
    this.device = device;
  }

  public String getName() {
    return device.getDeviceInfo().getName();
  }

  /** Opens the port. */
  public MidiInput createInput() {
    try {
      device.open();
      return new MidiInput();
    } catch (MidiUnavailableException e) {
      throw new RuntimeException("cannot open MIDI input " + getName(), e);
    }
  }
}
