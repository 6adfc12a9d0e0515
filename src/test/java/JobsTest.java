/*
 * Drives the running sketch through the Sketch helper, one test per job. Each test starts the
 * sketch in a fresh temporary folder, sometimes with chosen lines of the shipped library replaced.
 * It then posts mouse and key events and checks the MIDI lines printed since that start, fields of
 * the app, or the library file on disk. A click or key waits two drawn frames, and expect waits
 * until its line appears, so the asserts that follow see the handled event. The coordinates are
 * the sketch's own screen layout.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import processing.event.MouseEvent;

/** One short test for each job of ../shared/JOBS.md, through the sketch as its own start joins it. */
class JobsTest {
  /**
   * Set by each test and closed after it; it stays null when a test fails before starting one.
   */
  Sketch sketch;

  /**
   * Closing disposes the app and joins its animation thread, so no sketch keeps running while the
   * next test's sketch starts.
   */
  @AfterEach
  void close() throws Exception {
    if (sketch != null) sketch.close();
  }

  @Test
  void start() throws Exception {
    sketch = Sketch.withLibrary(196, 40, 161 + 220, "X");
    assertEquals(744, sketch.app.width);
    assertEquals(650, sketch.app.height);
    assertEquals("synth stand-in", sketch.app.selectedOutput);
    assertEquals(22984, sketch.app.sidLib.length);
    assertEquals("X", sketch.app.sidLib[161 + 220]);
    assertEquals(40, sketch.app.kaos1);
    sketch.expect("synth B0 93 40");
  }

  @Test
  void knobDragSendsItsValueOnce() throws Exception {
    sketch = Sketch.start();
    sketch.press(50, 616);
    sketch.drag(50, 600);
    sketch.release(50, 600);
    sketch.expect("synth B0 93 20");
    sketch.frames(3);
    assertEquals(1, sketch.count("synth B0 93 "));
    assertEquals("20", sketch.app.sidLib[196]);
  }

  @Test
  void tableViewDrawsSendsAndStores() throws Exception {
    sketch = Sketch.start();
    sketch.click(180, 333);
    assertEquals(2, sketch.app.tableDraw);
    sketch.press(140, 140);
    sketch.expect("synth 8D 3 76");
    sketch.release(140, 140);
    assertEquals(100, sketch.app.lfoTable2[3]);
    assertEquals("100", sketch.app.sidLib[32 + 3]);
    sketch.press(150, 150);
    sketch.expect("synth 8D 3 71");
    sketch.release(150, 150);
    assertEquals(110, sketch.app.lfoTable2[3]);
  }

  @Test
  void menuOpensScrollsAndChooses() throws Exception {
    sketch = Sketch.start();
    sketch.click(120, 538);
    sketch.mouse(MouseEvent.WHEEL, 120, 560, 1);
    sketch.click(120, 575);
    sketch.expect("synth B0 87 2");
    assertEquals(2, sketch.app.assignA);
    assertEquals("2", sketch.app.sidLib[174]);
  }

  /**
   * Each click flips the same panel toggle, so the first sends and stores 1 and the second 0.
   */
  @Test
  void panelToggleFlipsAndSends() throws Exception {
    sketch = Sketch.start();
    sketch.click(115, 353);
    sketch.expect("synth B0 36 1");
    assertEquals("1", sketch.app.sidLib[131]);
    sketch.click(115, 353);
    sketch.expect("synth B0 36 0");
    assertEquals("0", sketch.app.sidLib[131]);
  }

  @Test
  void wavetableSoundPlaysLoadsAndEdits() throws Exception {
    sketch = Sketch.withLibrary(22000 + 2 * 41 + 5, 60);
    sketch.click(290, 640);
    sketch.click(132, 60);
    sketch.expect("synth 91 38 127");
    sketch.expect("synth B0 49 2");
    sketch.expect("synth 85 5 60");
    sketch.expect("synth 89 11 0");
    // A 40-pixel upward drag on step 1 sends 53 and stores it at 22083, step 1 of the same block;
    // space then plays the note a second time.
    sketch.press(100, 137);
    sketch.drag(100, 97);
    sketch.expect("synth 85 1 53");
    sketch.release(100, 97);
    assertEquals("53", sketch.app.sidLib[22000 + 2 * 41 + 1]);
    sketch.key(' ');
    assertEquals(2, sketch.count("synth 91 38 127"));
  }

  @Test
  void nerdModeSendsAddressAndData() throws Exception {
    sketch = Sketch.start();
    // 350,640 opens nerd mode (lcdMode 2); the two clicks set what space then sends on CC 105 to
    // 107.
    sketch.click(350, 640);
    sketch.click(50, 215);
    sketch.click(50, 258);
    sketch.key(' ');
    sketch.expect("synth B0 105 8");
    sketch.expect("synth B0 106 3");
    sketch.expect("synth B0 107 1");
  }

  @Test
  void modeButtonsSwitchScreens() throws Exception {
    // 290 and 350 switch lcdMode to 1 and 2 and 230 back to 0, while 262 leaves it at 1.
    sketch = Sketch.start();
    sketch.click(290, 640);
    assertEquals(1, sketch.app.lcdMode);
    sketch.click(262, 640);
    assertEquals(1, sketch.app.lcdMode);
    sketch.click(350, 640);
    assertEquals(2, sketch.app.lcdMode);
    sketch.click(230, 640);
    assertEquals(0, sketch.app.lcdMode);
  }

  @Test
  void choosingAnInstrumentLoadsAndSendsIt() throws Exception {
    sketch = Sketch.withLibrary(660 + 196, 77, 660 + 129, 50, 660 + 132, 4, 661 + 160, "C");
    sketch.click(600, 36);
    sketch.expect("synth B0 50 3");
    sketch.expect("synth B0 110 12");
    sketch.expect("synth B0 93 77");
    sketch.expect("synth B0 38 50");
    // Polled rather than read once, so the test does not rely on spd1 being set before the
    // messages print.
    Sketch.await(() -> sketch.app.spd1 == 50);
    assertEquals(3, sketch.app.instrumentNumber);
    assertEquals(77, sketch.app.kaos1);
    assertEquals(4, sketch.app.assign1);
    assertEquals("77", sketch.app.sidLib[196]);
    // 630,615 raises the bank by 50, so the same click now sends 53 = 3 + 50.
    sketch.click(630, 615);
    sketch.click(600, 36);
    sketch.expect("synth B0 50 53");
  }

  @Test
  void saveButtonStoresThePatchInTheLibraryFile() throws Exception {
    sketch = Sketch.start();
    // 33 + 10 selects the table that sends 8C messages. After a table edit and the panel toggle,
    // the button at 700,615 saves, and main.sidlib is read back from disk.
    sketch.click(33 + 10, 333);
    sketch.press(140, 140);
    sketch.expect("synth 8C 3 76");
    sketch.release(140, 140);
    sketch.click(115, 353);
    sketch.click(700, 615);
    List<String> file = Files.readAllLines(sketch.folder.resolve("main.sidlib"));
    assertEquals("1", file.get(220 + 131));
    assertEquals("100", file.get(220 + 1 + 3));
  }

  @Test
  void renameWritesTypedLettersIntoTheName() throws Exception {
    sketch = Sketch.withLibrary(161 + 220, "Q");
    sketch.click(700, 640);
    assertEquals(" ", sketch.app.sidLib[161 + 220]);
    sketch.type("b1c\b\nd");
    assertEquals("B", sketch.app.sidLib[161 + 220]);
    assertEquals("1", sketch.app.sidLib[162 + 220]);
    assertEquals(" ", sketch.app.sidLib[163 + 220]);
    assertEquals(0, sketch.app.renCursor);
  }

  @Test
  void keyboardPlaysNotes() throws Exception {
    // Key 1 sends note 48 on and then off with velocity 0, q sends note 36 with status 91, and x
    // sends two controllers.
    sketch = Sketch.start();
    sketch.key('1');
    sketch.expect("synth 90 48 127");
    sketch.expect("synth 90 48 0");
    sketch.key('q');
    sketch.expect("synth 91 36 127");
    sketch.key('x');
    sketch.expect("synth B0 95 100");
    sketch.expect("synth B0 96 50");
  }

  @Test
  void importExportAndCancel() throws Exception {
    sketch = Sketch.start();
    Path in = sketch.folder.resolve("in.sidlib");
    String[] lines = sketch.app.sidLib.clone();
    lines[0] = "77";
    lines[821] = "Z";
    Files.write(in, List.of(lines));
    sketch.press(590, 640);
    sketch.release(590, 640);
    Sketch.answerFileDialog(in.toString());
    Sketch.await(() -> "Z".equals(sketch.app.sidLib[821]));
    sketch.frames(2);
    assertEquals(77, sketch.app.lfoTable1[0]);

    // Export writes every sidLib line, in order, to the typed path and prints that path.
    Path out = sketch.folder.resolve("out.sidlib");
    sketch.press(640, 640);
    sketch.release(640, 640);
    Sketch.answerFileDialog(out.toString());
    sketch.expect(out.toString());
    assertArrayEquals(sketch.app.sidLib, Files.readAllLines(out).toArray());

    // Cancelling prints null and keeps the very same sidLib array.
    String[] before = sketch.app.sidLib;
    sketch.press(590, 640);
    sketch.release(590, 640);
    Sketch.answerFileDialog(null);
    Sketch.await(() -> sketch.printed().endsWith("null\n"));
    assertSame(before, sketch.app.sidLib);
  }

  @Test
  void outputButtonsOpenAndShowThePort() throws Exception {
    sketch = Sketch.start();
    // With the output cleared and port 1 chosen, each button at 190,620 and 395,620 reopens the
    // port, shows its name and lets notes through again.
    sketch.app.deviceOutNumber = 1;
    sketch.app.selectedOutput = "none";
    sketch.app.output = null;
    sketch.click(190, 620);
    assertEquals("synth stand-in", sketch.app.selectedOutput);
    sketch.key('1');
    sketch.expect("synth 90 48 127");
    sketch.app.selectedOutput = "none";
    sketch.click(395, 620);
    assertEquals("synth stand-in", sketch.app.selectedOutput);
    sketch.key('2');
    sketch.expect("synth 90 50 127");
  }

  @Test
  void endingTheSketchSavesTheLibrary() throws Exception {
    sketch = Sketch.start();
    sketch.click(600, 36);
    sketch.expect("synth B0 48 0");
    sketch.click(700, 640);
    sketch.type("bass");
    sketch.close();
    List<String> file = Files.readAllLines(sketch.folder.resolve("main.sidlib"));
    assertEquals(List.of("B", "A", "S", "S", " "), file.subList(821, 826));
    sketch = new Sketch(sketch.folder);
    assertEquals("B", sketch.app.sidLib[821]);
  }

  @Test
  void publicCallsRun() throws Exception {
    Object[] numbers = new Object[2 * 220];
    for (int i = 0; i < 220; i++) {
      numbers[2 * i] = 800 + i;
      numbers[2 * i + 1] = i == 5 ? 9 : 1;
    }
    sketch = Sketch.withLibrary(numbers);
    sketch.app.sendLib();
    sketch.expect("synth 8F 5 9");
    sketch.expect("synth 8F 127 1");
    sketch.app.helloIpad();
    sketch.expect("synth B1 109 0");
    sketch.app.programSlide();
    sketch.expect("synth B1 127 0");
    // The two calls run on separate threads and both are joined before counting, giving 2 * 32 *
    // 16 = 1024 CC 110 lines and 33 * 16 = 528 CC 124 lines with value 1.
    Thread beats = new Thread(sketch.app::programBeats);
    Thread songs = new Thread(sketch.app::programSongs);
    beats.start();
    songs.start();
    beats.join();
    songs.join();
    assertEquals(2 * 32 * 16, sketch.count("synth B1 110 "));
    assertEquals(33 * 16, sketch.count("synth B1 124 1"));
  }
}
