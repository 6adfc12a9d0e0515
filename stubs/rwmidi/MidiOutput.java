// Replacement for the rwmidi library: sends short MIDI messages to an opened port's Receiver.
package rwmidi;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public class MidiOutput {
  private final Receiver receiver;

  MidiOutput(Receiver receiver) {
    this.receiver = receiver;
  }

  /** channel is 0-15. */
  public void sendController(int channel, int cc, int value) {
    send(ShortMessage.CONTROL_CHANGE, channel, cc, value);
  }

  public void sendNoteOn(int channel, int note, int velocity) {
    send(ShortMessage.NOTE_ON, channel, note, velocity);
  }

  public void sendNoteOff(int channel, int note, int velocity) {
    send(ShortMessage.NOTE_OFF, channel, note, velocity);
  }

  // A data byte outside 0-127 drops that one message.
  private void send(int command, int channel, int data1, int data2) {
    try {
      receiver.send(new ShortMessage(command, channel, data1, data2), -1);
    } catch (InvalidMidiDataException e) {
      System.err.println("MIDI message dropped: " + e.getMessage());
    }
  }
}
