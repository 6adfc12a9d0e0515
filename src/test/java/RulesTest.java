/*
 * Checks the finer rules behind the jobs with the same Sketch helper: clamped ranges, the bank
 * offset, bits packed into one controller, snapping, a value split over two controllers, the
 * rename limit and a note out of range. Each test starts a fresh sketch and asserts printed MIDI
 * lines, app fields and sidLib lines.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest {
  Sketch sketch;

  @AfterEach
  void close() throws Exception {
    if (sketch != null) sketch.close();
  }

  /**
   * Keeps the pointer at the moved spot for three drawn frames before the release and lets two
   * frames follow it, so the edited value is both sent and stored before the asserts.
   */
  void dragWavetableCell(int x, int y, int dy) {
    sketch.press(x, y);
    sketch.drag(x, y + dy);
    sketch.frames(3);
    sketch.release(x, y + dy);
    sketch.frames(2);
  }

  @Test
  void bankOffsetAndClampToTheFirstAndLastInstrument() throws Exception {
    // 600,2 chooses instrument 1. After the bank step at 630,615 the same click gives 51, and
    // 600,604 gives 99. 600,615 then lowers the bank to 0.
    sketch = Sketch.start();
    sketch.click(600, 2);
    sketch.expect("synth B0 50 1");
    sketch.click(630, 615);
    sketch.click(600, 2);
    sketch.expect("synth B0 50 51");
    sketch.click(600, 604);
    sketch.expect("synth B0 50 99");
    sketch.click(600, 615);
    assertEquals(0, sketch.app.bank);
  }

  @Test
  void wavetableValuesAreClamped() throws Exception {
    // Large drags on wavetable 0 hold pitch to 0-94 and pulse width to 127, the latter stored at
    // 22000 + 12 + 1. The ADSR cell is held to 0-15 and sent as 88 37.
    sketch = Sketch.start();
    sketch.click(290, 640);
    dragWavetableCell(100, 137, -400);
    assertEquals(94, sketch.app.wtPitch[1]);
    dragWavetableCell(100, 137, 400);
    assertEquals(0, sketch.app.wtPitch[1]);
    dragWavetableCell(100, 190, -600);
    assertEquals(127, sketch.app.wtPw[1]);
    assertEquals("127", sketch.app.sidLib[22000 + 12 + 1]);
    dragWavetableCell(380, 280, -400);
    assertEquals(15, sketch.app.wtADSR[0]);
    sketch.expect("synth 88 37 15");
    dragWavetableCell(380, 280, 400);
    assertEquals(0, sketch.app.wtADSR[0]);
  }

  @Test
  void wavetableShapeBands() throws Exception {
    // Shape takes only the listed values, e.g. a 60-pixel downward drag gives 2. Shape step 1 is
    // stored at 22000 + 24 + 1.
    sketch = Sketch.start();
    sketch.click(290, 640);
    int[][] dragAndShape = { { 0, 10 }, { -20, 20 }, { -100, 40 }, { 60, 2 }, { 80, 1 }, { 90, 0 } };
    for (int[] pair : dragAndShape) {
      dragWavetableCell(100, 250, pair[0]);
      assertEquals(pair[1], sketch.app.wtShape[1], "drag " + pair[0]);
    }
    assertEquals("0", sketch.app.sidLib[22000 + 24 + 1]);
  }

  @Test
  void reclickingTheSelectedWavetableDoesNotUploadAgain() throws Exception {
    // The second click on the already chosen wavetable resends CC 49 with 2 but not the 88 37
    // upload.
    sketch = Sketch.start();
    sketch.click(290, 640);
    sketch.click(132, 60);
    sketch.expect("synth 89 11 0");
    sketch.click(132, 60);
    sketch.expect("synth B0 49 2");
    sketch.frames(3);
    assertEquals(2, sketch.count("synth B0 49 2"));
    assertEquals(1, sketch.count("synth 88 37 "));
  }

  @Test
  void waveformTogglesArePackedIntoCC18AndCC12() throws Exception {
    // The second waveform button adds 2 to the 8 the first one set, so both share CC 18; 520,473
    // goes to CC 12.
    sketch = Sketch.start();
    sketch.click(45, 473);
    sketch.expect("synth B0 18 8");
    sketch.click(135, 473);
    sketch.expect("synth B0 18 10");
    sketch.click(520, 473);
    sketch.expect("synth B0 12 1");
  }

  @Test
  void filterButtonsFlipOneBitEach() throws Exception {
    sketch = Sketch.start();
    sketch.click(230, 421);
    sketch.expect("synth B0 10 4");
    sketch.click(230, 455);
    sketch.expect("synth B0 10 5");
    sketch.click(230, 421);
    sketch.expect("synth B0 10 1");
    assertEquals("1", sketch.app.sidLib[156]);
  }

  @Test
  void aMenuBarClickBlocksTheTogglesForTwoPresses() throws Exception {
    // The bar click and the next toggle press are both swallowed, and only the third press flips
    // the toggle.
    sketch = Sketch.start();
    sketch.click(200, 395);
    sketch.click(115, 353);
    assertEquals("0", sketch.app.sidLib[131]);
    sketch.click(115, 353);
    sketch.expect("synth B0 36 1");
  }

  @Test
  void renameEndsAfterTwelveCharacters() throws Exception {
    // The name runs from 161 + 220 to 172 + 220, twelve letters. The twelfth ends renaming, so k,
    // the thirteenth, and the later backspace change nothing.
    sketch = Sketch.start();
    sketch.click(700, 640);
    sketch.type("bcdefgbcdefgk");
    assertEquals(0, sketch.app.renCursor);
    assertEquals("G", sketch.app.sidLib[172 + 220]);
    assertEquals("0", sketch.app.sidLib[173 + 220]);
    sketch.key('\b');
    assertEquals("G", sketch.app.sidLib[172 + 220]);
  }

  @Test
  void steppedTablesSnapToMultiplesOfEight() throws Exception {
    sketch = Sketch.start();
    sketch.click(60, 395);
    sketch.click(60, 490);
    sketch.expect("synth B0 35 4");
    sketch.press(140, 123);
    sketch.expect("synth 8C 3 86");
    sketch.release(140, 123);
    assertEquals(80, sketch.app.lfoTable1[3]);
    assertEquals("80", sketch.app.sidLib[3]);
  }

  @Test
  void cutIsSplitOverCC109AndCC40() throws Exception {
    // A 49-pixel upward drag stores 1003 and sends 11 on CC 109 and 31 on CC 40; the numbers agree
    // as 1003 = 31 * 32 + 11.
    sketch = Sketch.start();
    sketch.press(304, 483);
    sketch.drag(304, 434);
    sketch.release(304, 434);
    sketch.expect("synth B0 109 11");
    sketch.expect("synth B0 40 31");
    assertEquals("1003", sketch.app.sidLib[178]);
  }

  @Test
  void transposeAndANoteOutOfRange() throws Exception {
    // After a and l the key 3 plays 64, and after z twice it plays 40. No note 138 is printed.
    sketch = Sketch.start();
    sketch.type("al");
    sketch.key('3');
    sketch.expect("synth 90 64 127");
    sketch.type("zz");
    sketch.key('3');
    sketch.expect("synth 90 40 127");
    assertEquals(0, sketch.count("synth 91 138"));
  }
}
