import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/** Starts the real sketch in a temporary folder, gives it input through Processing's event queue and reads what the synth stand-in printed. */
class Sketch {
  /**
   * This buffer is static, so it collects the output of every sketch in this JVM. mark limits each
   * Sketch to its own part.
   */
  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  static {
    // The JDK's own AWT file dialog, the same on every machine, where GTK's would differ.
    System.setProperty("sun.awt.disableGtkFileDialogs", "true");
    PrintStream console = System.out;
    // Every byte goes to both the buffer and the console. The lock is shared with printed() and
    // the constructor because the sketch prints from its own thread.
    System.setOut(new PrintStream(new OutputStream() {
      public void write(int b) {
        synchronized (printed) { printed.write(b); }
        console.write(b);
      }
    }, true));
  }

  final Path folder;
  /**
   * runSketch below drives this very instance, so the tests read its fields directly.
   */
  final SID_LIBRARIAN_16_Step_2_3b3 app = new SID_LIBRARIAN_16_Step_2_3b3();
  int mark;

  Sketch(Path folder) {
    this.folder = folder;
    synchronized (printed) { mark = printed.size(); }
    // --sketch-path points the sketch at the temp folder, where it reads and saves main.sidlib.
    PApplet.runSketch(new String[] { "--sketch-path=" + folder, "SID_LIBRARIAN_16_Step_2_3b3" }, app);
    // This waits past frame 2 so setup has run before any input is posted.
    await(() -> app.frameCount > 2);
  }

  static Sketch start() throws IOException {
    return new Sketch(Files.createTempDirectory("sid"));
  }

  /** Starts with the shipped library, changed at the given indices (index, value, index, value ...). */
  static Sketch withLibrary(Object... changes) throws IOException {
    Path folder = Files.createTempDirectory("sid");
    // Arrays.asList gives a fixed-size list: set works, but an index past the last line throws.
    // changes must alternate an Integer index and a value.
    List<String> lines = Arrays.asList(PApplet.loadStrings(Sketch.class.getResourceAsStream("/data/main.sidlib")));
    for (int i = 0; i < changes.length; i += 2) lines.set((Integer) changes[i], changes[i + 1].toString());
    Files.write(folder.resolve("main.sidlib"), lines);
    return new Sketch(folder);
  }

  static void await(BooleanSupplier condition) {
    // The wait polls every 20 ms and fails after 20 seconds.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /** Lets the sketch draw the given number of frames. */
  void frames(int n) {
    // The target is taken before waiting, so n frames are counted from now.
    int target = app.frameCount + n;
    await(() -> app.frameCount >= target);
  }

  String printed() {
    synchronized (printed) {
      return new String(printed.toByteArray(), StandardCharsets.UTF_8).substring(mark);
    }
  }

  /** Waits until the synth stand-in has printed this line. */
  void expect(String line) {
    await(() -> printed().contains(line + "\n"));
  }

  int count(String linePrefix) {
    // The leading newline lets the first line match, and limit -1 keeps the trailing piece, so a
    // match on the last line still counts. The number of pieces minus one is the number of
    // matches.
    return ("\n" + printed()).split("\n" + linePrefix, -1).length - 1;
  }

  void mouse(int action, int x, int y, int count) {
    // postEvent only queues the event. The sketch handles it on its own thread, so callers wait
    // for frames before checking.
    app.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PApplet.LEFT, count));
  }

  void press(int x, int y) { mouse(MouseEvent.PRESS, x, y, 1); }
  void drag(int x, int y) { mouse(MouseEvent.DRAG, x, y, 1); }
  void release(int x, int y) { mouse(MouseEvent.RELEASE, x, y, 1); }

  void click(int x, int y) {
    press(x, y);
    release(x, y);
    // Two frames ensure both events have been handled before the test goes on.
    frames(2);
  }

  void key(char key) {
    app.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, key, key));
    app.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.RELEASE, 0, key, key));
    frames(2);
  }

  void type(String keys) {
    for (char key : keys.toCharArray()) key(key);
  }

  /** Answers the open file dialog as a user would: types the path and Enter, or clicks Cancel when it is null. */
  static void answerFileDialog(String path) throws Exception {
    // Robot acts on the real screen and keyboard, so this needs a display and the dialog must have
    // focus.
    await(() -> dialog() != null);
    Robot robot = new Robot();
    robot.setAutoDelay(50);
    if (path == null) {
      Component cancel = find(dialog(), "Cancel");
      Point at = cancel.getLocationOnScreen();
      robot.mouseMove(at.x + cancel.getWidth() / 2, at.y + cancel.getHeight() / 2);
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      return;
    }
    for (char c : (path + "\n").toCharArray()) {
      int code = java.awt.event.KeyEvent.getExtendedKeyCodeForChar(c);
      robot.keyPress(code);
      robot.keyRelease(code);
    }
  }

  static FileDialog dialog() {
    for (Window window : Window.getWindows()) {
      // Only a focused FileDialog counts, so the Robot's keys reach it.
      if (window instanceof FileDialog && window.isFocused()) return (FileDialog) window;
    }
    return null;
  }

  static Component find(Container container, String label) {
    for (Component component : container.getComponents()) {
      if (component instanceof Button && label.equals(((Button) component).getLabel())) return component;
      if (component instanceof Container) {
        Component found = find((Container) component, label);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Ends the sketch as Processing does, without exit(), and waits for its thread to stop. */
  void close() throws InterruptedException {
    app.dispose();
    app.frame.dispose();
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      // The join gives up after 20 seconds instead of blocking the whole run.
      if (thread.getName().equals("Animation Thread")) thread.join(20000);
    }
  }
}
