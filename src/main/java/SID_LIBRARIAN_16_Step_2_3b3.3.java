import controlP5.ControlEvent;
import controlP5.DropdownList;

import java.awt.FileDialog;
import java.awt.Frame;

import processing.core.PApplet;
import rwmidi.MidiOutput;

/**
 * Processing sketch that edits a SID library held in sidLib, one value per line, and sends it to
 * the synth as MIDI through output.
 */
public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {

         /**
          * Set to 1 to drop every outgoing MIDI message; midi() still waits its 8 ms.
          */
         int debug = 0;
  /**
   * Indices used here: 0..127 are the four LFO tables, 174/176/191 hold assignA/B/C, and 800..1019
   * are streamed by sendLib, so a loaded file needs at least 1020 lines.
   */
  String [] sidLib;

  int assign1;
  int assign2;
  int assign3;
  int assign4;

  int lfoTable1[];
  int lfoTable2[];
  int lfoTable3[];
  int lfoTable4[];


  int pullCounter;


  int assignA;
  int assignB;
  int assignC;


  MidiOutput output;
  int temp;

  int lastNote;

  int libCounter;
  int letterDec;

  int factoryDrum[];
  int factoryMelody[];

  int writePattern;

  int writeTrack;


public void customize2(DropdownList ddl) {
  ddl.setBackgroundColor(color(0));

  ddl.setItemHeight(20);
  ddl.setBarHeight(15);
  ddl.captionLabel().set("assign");
  ddl.captionLabel().style().marginTop = 3;
  ddl.captionLabel().style().marginLeft = 3;
  ddl.valueLabel().style().marginTop = 3;

  int i;
  // Item ids 0..26 are the same numbers that controlEvent reads back and sends as CC values.
  for (i=0;i<27;i++) {
    if(i==0){ddl.addItem("Off", 0);}
    else if(i==1){ddl.addItem("Cutoff", 1);}
    else if(i==2){ddl.addItem("Resonance", 2);}
    else if(i==3){ddl.addItem("Pw 1", 3);}
    else if(i==4){ddl.addItem("Pw 2", 4);}
    else if(i==5){ddl.addItem("Coarse1", 5);}
    else if(i==6){ddl.addItem("Coarse2", 6);}
    else if(i==7){ddl.addItem("Fine 1", 7);}
    else if(i==8){ddl.addItem("Fine 2", 8);}
    else if(i==9){ddl.addItem("Mod1 Speed", 9);}
    else if(i==10){ddl.addItem("Mod1 Depth", 10);}
    else if(i==11){ddl.addItem("Mod2 Speed", 11);}
    else if(i==12){ddl.addItem("Mod2 Depth", 12);}
    else if(i==13){ddl.addItem("Mod3 Speed", 13);}
    else if(i==14){ddl.addItem("Mod3 Depth", 14);}
    else if(i==15){ddl.addItem("Mod4 Speed", 15);}
    else if(i==16){ddl.addItem("Mod4 Depth", 16);}
    else if(i==17){ddl.addItem("Attack1", 17);}
    else if(i==18){ddl.addItem("Decay1", 18);}
    else if(i==19){ddl.addItem("Sustain1", 19);}
    else if(i==20){ddl.addItem("Release1", 20);}
    else if(i==21){ddl.addItem("Attack2", 21);}
    else if(i==22){ddl.addItem("Decay2", 22);}
    else if(i==23){ddl.addItem("Sustain2", 23);}
    else if(i==24){ddl.addItem("Release2", 24);}
    else if(i==25){ddl.addItem("Slide 1", 25);}
    else if(i==26){ddl.addItem("slide 2", 26);}

  }
  // Each call labels the next dropdown from assignA, then assignB, then assignC, and then starts
  // again, so the dropdowns must be customized in that order. With pullCounter outside 1..3 the
  // caption stays "assign".
  if(pullCounter == 1) {
  pullCounter = 2;
    if(assignA == 0){ddl.captionLabel().set("Off");}
    if(assignA == 1){ddl.captionLabel().set("Cutoff");}
    if(assignA == 2){ddl.captionLabel().set("Resonance");}
    if(assignA == 3){ddl.captionLabel().set("Pw1");}
    if(assignA == 4){ddl.captionLabel().set("Pw2");}
    if(assignA == 5){ddl.captionLabel().set("Coarse1");}
    if(assignA == 6){ddl.captionLabel().set("Coarse2");}
    if(assignA == 7){ddl.captionLabel().set("Fine1");}
    if(assignA == 8){ddl.captionLabel().set("Fine2");}
    if(assignA == 9){ddl.captionLabel().set("Mod1Speed");}
    if(assignA == 10){ddl.captionLabel().set("Mod1Depth");}
    if(assignA == 11){ddl.captionLabel().set("Mod2Speed");}
    if(assignA == 12){ddl.captionLabel().set("Mod2Depth");}
    if(assignA == 13){ddl.captionLabel().set("Mod3Speed");}
    if(assignA == 14){ddl.captionLabel().set("Mod3Depth");}
    if(assignA == 15){ddl.captionLabel().set("Mod4Speed");}
    if(assignA == 16){ddl.captionLabel().set("Mod4Depth");}
    if(assignA == 17){ddl.captionLabel().set("Attack1");}
    if(assignA == 18){ddl.captionLabel().set("Decay1");}
    if(assignA == 19){ddl.captionLabel().set("Sustain1");}
    if(assignA == 20){ddl.captionLabel().set("Release1");}
    if(assignA == 21){ddl.captionLabel().set("Attack2");}
    if(assignA == 22){ddl.captionLabel().set("Decay2");}
    if(assignA == 23){ddl.captionLabel().set("Sustain2");}
    if(assignA == 24){ddl.captionLabel().set("Release2");}
    if(assignA == 25){ddl.captionLabel().set("Slide1");}
    if(assignA == 26){ddl.captionLabel().set("Slide2");}


  } else if (pullCounter == 2)
  {
    pullCounter = 3;
        if(assignB == 0){ddl.captionLabel().set("Off");}
    if(assignB == 1){ddl.captionLabel().set("Cutoff");}
    if(assignB == 2){ddl.captionLabel().set("Resonance");}
    if(assignB == 3){ddl.captionLabel().set("Pw1");}
    if(assignB == 4){ddl.captionLabel().set("Pw2");}
    if(assignB == 5){ddl.captionLabel().set("Coarse1");}
    if(assignB == 6){ddl.captionLabel().set("Coarse2");}
    if(assignB == 7){ddl.captionLabel().set("Fine1");}
    if(assignB == 8){ddl.captionLabel().set("Fine2");}
    if(assignB == 9){ddl.captionLabel().set("Mod1Speed");}
    if(assignB == 10){ddl.captionLabel().set("Mod1Depth");}
    if(assignB == 11){ddl.captionLabel().set("Mod2Speed");}
    if(assignB == 12){ddl.captionLabel().set("Mod2Depth");}
    if(assignB == 13){ddl.captionLabel().set("Mod3Speed");}
    if(assignB == 14){ddl.captionLabel().set("Mod3Depth");}
    if(assignB == 15){ddl.captionLabel().set("Mod4Speed");}
    if(assignB == 16){ddl.captionLabel().set("Mod4Depth");}
    if(assignB == 17){ddl.captionLabel().set("Attack1");}
    if(assignB == 18){ddl.captionLabel().set("Decay1");}
    if(assignB == 19){ddl.captionLabel().set("Sustain1");}
    if(assignB == 20){ddl.captionLabel().set("Release1");}
    if(assignB == 21){ddl.captionLabel().set("Attack2");}
    if(assignB == 22){ddl.captionLabel().set("Decay2");}
    if(assignB == 23){ddl.captionLabel().set("Sustain2");}
    if(assignB == 24){ddl.captionLabel().set("Release2");}
    if(assignB == 25){ddl.captionLabel().set("Slide1");}
    if(assignB == 26){ddl.captionLabel().set("Slide2");}


  }else if (pullCounter == 3)
  {
    pullCounter = 1;
        if(assignC == 0){ddl.captionLabel().set("Off");}
    if(assignC == 1){ddl.captionLabel().set("Cutoff");}
    if(assignC == 2){ddl.captionLabel().set("Resonance");}
    if(assignC == 3){ddl.captionLabel().set("Pw1");}
    if(assignC == 4){ddl.captionLabel().set("Pw2");}
    if(assignC == 5){ddl.captionLabel().set("Coarse1");}
    if(assignC == 6){ddl.captionLabel().set("Coarse2");}
    if(assignC == 7){ddl.captionLabel().set("Fine1");}
    if(assignC == 8){ddl.captionLabel().set("Fine2");}
    if(assignC == 9){ddl.captionLabel().set("Mod1Speed");}
    if(assignC == 10){ddl.captionLabel().set("Mod1Depth");}
    if(assignC == 11){ddl.captionLabel().set("Mod2Speed");}
    if(assignC == 12){ddl.captionLabel().set("Mod2Depth");}
    if(assignC == 13){ddl.captionLabel().set("Mod3Speed");}
    if(assignC == 14){ddl.captionLabel().set("Mod3Depth");}
    if(assignC == 15){ddl.captionLabel().set("Mod4Speed");}
    if(assignC == 16){ddl.captionLabel().set("Mod4Depth");}
    if(assignC == 17){ddl.captionLabel().set("Attack1");}
    if(assignC == 18){ddl.captionLabel().set("Decay1");}
    if(assignC == 19){ddl.captionLabel().set("Sustain1");}
    if(assignC == 20){ddl.captionLabel().set("Release1");}
    if(assignC == 21){ddl.captionLabel().set("Attack2");}
    if(assignC == 22){ddl.captionLabel().set("Decay2");}
    if(assignC == 23){ddl.captionLabel().set("Sustain2");}
    if(assignC == 24){ddl.captionLabel().set("Release2");}
    if(assignC == 25){ddl.captionLabel().set("Slide1");}
    if(assignC == 26){ddl.captionLabel().set("Slide2");}



  }


  ddl.setColorBackground(color(132, 130, 117));
  ddl.setColorActive(color(255, 128));
}


public void controlEvent(ControlEvent theEvent) {
 if ( theEvent.isGroup()) {
    if (theEvent.group().name() == "assign1") {
      // assign1..4 are only sent; unlike assignA/B/C they are not stored in sidLib and are not
      // saved.
      assign1 = PApplet.parseInt(theEvent.group().value());
      sendCC(0x23,assign1);

      return;

    }
    if (theEvent.group().name() == "assign2") {
       assign2 = PApplet.parseInt(theEvent.group().value());
       sendCC(0x1F,assign2);

       return;

    }
    if (theEvent.group().name() == "assign3") {
      assign3 = PApplet.parseInt(theEvent.group().value());
      sendCC(0x1B,assign3);
      return;

    }
    if (theEvent.group().name() == "assign4") {
       assign4 = PApplet.parseInt(theEvent.group().value());
       sendCC(0x17,assign4);
       return;

    }
    if (theEvent.group().name() == "assignA") {
       assignA = PApplet.parseInt(theEvent.group().value());
      sendCC(0x57,assignA);
      // Mirrored into sidLib so that stop() and saveFile write the choice out.
      sidLib[174] = Integer.toString(assignA);
       return;


    }
    if (theEvent.group().name() == "assignB") {
      assignB = PApplet.parseInt(theEvent.group().value());
       sendCC(0x59,assignB);
       sidLib[176] = Integer.toString(assignB);
       return;


    }
    if (theEvent.group().name() == "assignC") {
      assignC = PApplet.parseInt(theEvent.group().value());
       sendCC(0x5B,assignC);
       sidLib[191] = Integer.toString(assignC);
       return;

    }

  } else if (theEvent.isController()) {

    return;

  }
}




/**
 * Writes the whole library to main.sidlib when the sketch ends.
 */
public void stop() {
  saveStrings("main.sidlib", sidLib);
}

public void noteOn(int note) {
  // Repeats of the last note are skipped. noteOff does not clear lastNote, so the same note after
  // its noteOff is still skipped, and with lastNote starting at 0 a first note 0 is never sent.
  if (lastNote != note) {
    println("note on");
    println(note);
    midi(0x90,note,127);
    lastNote = note;
  }

}

public void noteOff(int note){
  // A note-on with velocity 0 counts as a note-off in MIDI.
  midi(0x90,note,0);
}

/**
 * cmd is the MIDI status byte (type in the high nibble, channel in the low), e.g. 0xB1 = 177
 * becomes a controller on channel 1. Only the listed values are sent; any other cmd, such as 0x80,
 * 0x8A or 0x8B, is dropped without notice.
 */
public void midi(int cmd, int data1, int data2){
  delay(8);
  if(debug != 1){
  if(cmd == 176){
    output.sendController(0,data1,data2);
    return;
  } else if (cmd == 177){
    output.sendController(1,data1,data2);
    return;
  } else if (cmd == 145){
      output.sendNoteOn(1,data1,data2);
    return;
  } else if (cmd == 144){
      output.sendNoteOn(0,data1,data2);
    return;
  } else if (cmd == 129){
      output.sendNoteOff(1,data1,data2);
    return;
  } else if (cmd == 130){
      output.sendNoteOff(2,data1,data2);
    return;
  } else if (cmd == 131){
      output.sendNoteOff(3,data1,data2);
    return;
  } else if (cmd == 132){
      output.sendNoteOff(4,data1,data2);
    return;
  } else if (cmd == 133){
      output.sendNoteOff(5,data1,data2);
    return;
  } else if (cmd == 134){
      output.sendNoteOff(6,data1,data2);
    return;
  } else if (cmd == 135){
      output.sendNoteOff(7,data1,data2);
    return;
  } else if (cmd == 136){
      output.sendNoteOff(8,data1,data2);
    return;
  } else if (cmd == 137){
      output.sendNoteOff(9,data1,data2);
    return;
  } else if (cmd == 140){
      output.sendNoteOff(12,data1,data2);
    return;
  } else if (cmd == 141){
      output.sendNoteOff(13,data1,data2);
    return;
  } else if (cmd == 142){
      output.sendNoteOff(14,data1,data2);
    return;
  } else if (cmd == 143){
      output.sendNoteOff(15,data1,data2);
    return;
  }
  }
}

/**
 * Each CC costs about 33 ms (25 ms here plus 8 ms in midi()).
 */
public void sendCC(int cc, int val){
  delay(25);
  midi(0xB0,cc,val);
  return;
}
public void sendCC2(int cc, int val){
  delay(25);
  midi(0xB1,cc,val);
  return;
}

/**
 * libCounter is not reset here, so sending resumes from its current value, and once it reaches 220
 * a further call sends only the closing note-on.
 */
public void sendLib(){
while (libCounter < 220){
// Library slots 161..172 are never sent.
if (libCounter >= 161 && libCounter <= 172){

} else {
  // Each slot goes out as a note-off on channel 15 (0x8F): the slot number is the note and the
  // stored value is the velocity, read from 800 entries further on (slot 5 sends sidLib[805]). A
  // non-numeric entry throws NumberFormatException and stops the upload.
  midi(0x8F,libCounter, Integer.parseInt(sidLib[libCounter+800]));
}
  libCounter++;

}
midi(0x91, 0x89 , 127);
}

/**
 * Maps "0".."9" to 0..9, "A".."Z" to 10..35 and a space to 36, so "C" gives 12. The match is
 * case-sensitive; any other string leaves letterDec unchanged. Only prints the value; nothing is
 * sent.
 */
public void letterSend(String letter){
  if(letter.equals("0")){letterDec = 0;}
  if(letter.equals("1")){letterDec = 1;}
  if(letter.equals("2")){letterDec = 2;}
  if(letter.equals("3")){letterDec = 3;}
  if(letter.equals("4")){letterDec = 4;}
  if(letter.equals("5")){letterDec = 5;}
  if(letter.equals("6")){letterDec = 6;}
  if(letter.equals("7")){letterDec = 7;}
  if(letter.equals("8")){letterDec = 8;}
  if(letter.equals("9")){letterDec = 9;}
  if(letter.equals("A")){letterDec = 10;}
  if(letter.equals("B")){letterDec = 11;}
  if(letter.equals("C")){letterDec = 12;}
  if(letter.equals("D")){letterDec = 13;}
  if(letter.equals("E")){letterDec = 14;}
  if(letter.equals("F")){letterDec = 15;}
  if(letter.equals("G")){letterDec = 16;}
  if(letter.equals("H")){letterDec = 17;}
  if(letter.equals("I")){letterDec = 18;}
  if(letter.equals("J")){letterDec = 19;}
  if(letter.equals("K")){letterDec = 20;}
  if(letter.equals("L")){letterDec = 21;}
  if(letter.equals("M")){letterDec = 22;}
  if(letter.equals("N")){letterDec = 23;}
  if(letter.equals("O")){letterDec = 24;}
  if(letter.equals("P")){letterDec = 25;}
  if(letter.equals("Q")){letterDec = 26;}
  if(letter.equals("R")){letterDec = 27;}
  if(letter.equals("S")){letterDec = 28;}
  if(letter.equals("T")){letterDec = 29;}
  if(letter.equals("U")){letterDec = 30;}
  if(letter.equals("V")){letterDec = 31;}
  if(letter.equals("W")){letterDec = 32;}
  if(letter.equals("X")){letterDec = 33;}
  if(letter.equals("Y")){letterDec = 34;}
  if(letter.equals("Z")){letterDec = 35;}
  if(letter.equals(" ")){letterDec = 36;}

  println(letterDec);

}

//Open library
public String loadFile(Frame parentFrame, String dialogTitle, String defaultPath, String defaultFile) {

  // create a modal dialog box for ofd (FileDialog is a sub-class of Dialog)
  FileDialog ofd = new FileDialog(parentFrame, dialogTitle, FileDialog.LOAD);
  ofd.setFile(defaultFile);     // set any default filename
  ofd.setDirectory(defaultPath); // set any default directory/folder
  ofd.setLocation(50, 50);

  // show the dialog, and hold the program until it is closed
  ofd.show();

  // if user clicked cancel, then ofd.file will be null
  String fullPath = ofd.getDirectory() + ofd.getFile();
  //fill the tables
  if (ofd.getFile() != null) {
    sidLib =  loadStrings(fullPath);
    fillTables();
  }

  return fullPath;

}


public String saveFile(Frame parentFrame, String dialogTitle, String defaultPath, String defaultFile) {

  // create a modal dialog box for sfd
  FileDialog sfd = new FileDialog(parentFrame, dialogTitle, FileDialog.SAVE);
  sfd.setFile(defaultFile);      // set any default filename
  sfd.setDirectory(defaultPath); // set any default directory/folder
  sfd.setLocation(50, 50);

  // show the dialog, and hold the program until it is closed
  sfd.show();

  String fullPath = sfd.getDirectory() + sfd.getFile();
  if (sfd.getFile() != null) {
    saveStrings(fullPath, sidLib);
  }

  return fullPath;

}

/**
 * sidLib[0..127] is split into four 32-entry tables, so lfoTable3[5] comes from sidLib[69]. The
 * four arrays must already hold at least 32 entries.
 */
public void fillTables(){
  temp = 0;

    while (temp < 32){

      lfoTable1[temp] = PApplet.parseInt(sidLib[temp+0]);
      lfoTable2[temp] = PApplet.parseInt(sidLib[temp+32]);
      lfoTable3[temp] = PApplet.parseInt(sidLib[temp+64]);
      lfoTable4[temp] = PApplet.parseInt(sidLib[temp+96]);

      temp++;
    }

}

/**
 * Writes 32 patterns of 16 steps. One step is five CCs plus 10 ms of delay, about 175 ms, so the
 * drum pass takes roughly 32 × 2.8 s ≈ 90 s and blocks the sketch.
 */
public void  programBeats(){

   sendCC2(115,2);
   writePattern = 1;
   while (writePattern < 33){
   //send drum patterns
     println("Programming drum pattern:");
     println(writePattern);
       sendCC2(114,writePattern);
       delay(10);
       // Steps run 1..16 and index factoryDrum directly, so it needs at least 17 entries; index 0
       // is never read.
       for(int i = 1; i<17; i++){
         delay(2);
         //Note number
         sendCC2(112,i);
         //Slide flag off
         delay(2);
         sendCC2(111,0);
         delay(2);
         sendCC2(120,2);
         delay(2);
         sendCC2(116,0);
         delay(2);
         sendCC2(110,factoryDrum[i]);
       }
       writePattern++;

   }

   sendCC2(115,1);
   writePattern = 1;
   while (writePattern < 33){
     println("Programming melody pattern:");
     println(writePattern);
       sendCC2(113,writePattern);
       // factoryMelody is indexed the same way as factoryDrum and also needs at least 17 entries.
       for(int i = 1; i<17; i++){
         delay(2);
         sendCC2(112,i);
         delay(2);
         sendCC2(111,3);
         delay(2);
         sendCC2(119,2);
         delay(2);
         sendCC2(116,0);
         delay(2);
         sendCC2(110,factoryMelody[i]);
       }
       writePattern++;
   }


  }

  public void helloIpad(){
    sendCC2(109,0);
  }
  public void programSlide(){
    sendCC2(127,0);
  }

  public void programSongs(){

    writeTrack = 0;
    // writeTrack is incremented before it is sent, so tracks 1 through 33 are written, each with
    // slots 1..16 set to 1.
    while(writeTrack < 33){

        println("Programming track:");
        println(writeTrack);
        writeTrack++;
        //Send track selection
         delay(2);
         sendCC2(125,writeTrack);
         for(int i=1; i<17; i++) {

           //Send Slot + trackID
           delay(2);
           sendCC2(121,i);
           delay(2);
           sendCC2(123,1);
         }
    }

    writeTrack = 0;
    while(writeTrack < 33){
        writeTrack++;
        //Send track selection
         delay(2);
         sendCC2(126,writeTrack);
         for(int i=1; i<17; i++) {

           //Send Slot + patternID
           delay(2);
           sendCC2(122,i);
           delay(2);
           sendCC2(124,1);

         }
    }

  }
}
