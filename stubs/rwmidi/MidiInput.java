// Replacement for the rwmidi library: an opened input port. The sketch calls nothing on it.
package rwmidi;

public class MidiInput {
}
