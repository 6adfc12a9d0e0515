// Stand-in for the SID synth, a device these machines lack: one MIDI port named "synth stand-in",
// offered to javax.sound.midi through META-INF/services, that can receive and transmit. It prints
// each message it receives as "synth <status in hex> <data1> <data2>", never transmits, and does
// nothing else.
package synth;

import java.util.Collections;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class SynthStandIn extends MidiDeviceProvider {
  static final MidiDevice.Info INFO =
      new MidiDevice.Info("synth stand-in", "stubs", "stand-in for the SID synth", "1") {};
  static final Port PORT = new Port();

  public MidiDevice.Info[] getDeviceInfo() {
    return new MidiDevice.Info[] { INFO };
  }

  public MidiDevice getDevice(MidiDevice.Info info) {
    return PORT;
  }

  static class Port implements MidiDevice, Receiver {
    boolean open;

    public MidiDevice.Info getDeviceInfo() { return INFO; }
    public void open() { open = true; }
    public void close() { open = false; }
    public boolean isOpen() { return open; }
    public long getMicrosecondPosition() { return -1; }
    public int getMaxReceivers() { return -1; }
    public int getMaxTransmitters() { return -1; }
    public Receiver getReceiver() { return this; }
    public List<Receiver> getReceivers() { return Collections.emptyList(); }
    public Transmitter getTransmitter() {
      return new Transmitter() {
        public void setReceiver(Receiver receiver) {}
        public Receiver getReceiver() { return null; }
        public void close() {}
      };
    }
    public List<Transmitter> getTransmitters() { return Collections.emptyList(); }

    /**
     * Sends print even while the port is closed, unlike the Receiver contract, where a closed
     * receiver throws IllegalStateException.
     */
    public void send(MidiMessage message, long timeStamp) {
      ShortMessage m = (ShortMessage) message;
      System.out.println(String.format("synth %02X %d %d", m.getStatus(), m.getData1(), m.getData2()));
    }
  }
}
