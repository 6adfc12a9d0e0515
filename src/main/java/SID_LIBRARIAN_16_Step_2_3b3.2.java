import controlP5.DropdownList;

import processing.core.PApplet;

// Key handling, plus the dropdown setup and caption updates for the assignment lists.
public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet{

  int selectedWT;
  int lcdMode = 0;

  int nerdAddressDecimal;
  int nerdDataDecimal;

  int transposer;

  String[] sidLib;

  int assign1;
  int assign2;
  int assign3;
  int assign4;

  int instrumentNumber;

  int renCursor;

  public void keyPressed(){

  if (key == ' '){
  if (lcdMode == 1){
  // Status 0x91 is a note-on on MIDI channel 2 at full velocity. The note is offset from 36 by the
  // selected wavetable.
  midi(0x91, 36 + selectedWT, 127);
  } else if (lcdMode == 2){
    if (nerdDataDecimal >=0 && nerdDataDecimal <=255){
      // The address goes first on CC 105, then the low and high data parts, and nothing is sent
      // unless the data is in range.
      sendCC(105, nerdAddressDecimal);
      // MIDI data bytes hold only 7 bits, so the 0–255 value goes out as the low 7 bits here and
      // the top bit on CC 107. For example, 200 sends 72 on CC 106 and 1 on CC 107. The range
      // check above keeps the high part at 0 or 1.
      sendCC(106, nerdDataDecimal % 128);
      sendCC(107, nerdDataDecimal >> 7);
    }
  }
}

  // The key is not consumed here. While renaming, a letter or digit also reaches the note and
  // transpose handlers below.
  if (key == 'a' || key == 'b' || key == 'c' || key =='d' || key == 'e' || key == 'f' || key == 'g' || key == 'h' || key == 'i' || key == 'j' || key == 'k' || key == 'l' || key == 'm' || key == 'n' || key == 'o' || key == 'p' || key == 'q' || key == 'r' || key == 's' || key == 't' || key == 'u' || key == 'v' || key == 'w' || key == 'x' || key == 'y' || key == 'z' || key =='1' || key =='2' || key =='3' || key =='4' || key =='5' || key =='6' || key =='7' || key =='8' || key =='9' || key =='0' || key == ' '){
  // A renCursor of 0 means no rename is in progress, so typed characters are not stored.
  if (renCursor != 0){
  if (key =='a'){
  // Each instrument takes 220 entries in sidLib, and its name starts at offset 161. With renCursor
  // running 1–12, instrument 2 at cursor 3 writes index 161 + 440 + 2 = 603.
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "A";
  } if (key =='b'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "B";
  } if (key =='c'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "C";
  } if (key =='d'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "D";
  } if (key =='e'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "E";
  } if (key =='f'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "F";
  } if (key =='g'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "G";
  } if (key =='h'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "H";
  } if (key =='i'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "I";
  } if (key=='j'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "J"; 
  } if (key=='k'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "K";
  } if (key =='l'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "L";
  } if (key=='m'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "M";
  } if (key=='n'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "N";
  } if (key=='o'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "O";
  } if (key=='p'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "P";
  } if (key=='q'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "Q";
  } if (key=='r'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "R";
  } if (key=='s'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "S";
  } if (key=='t'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "T";
  } if (key=='u'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "U";
  } if (key=='v'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "V";
  } if (key=='w'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "W";
  } if (key=='x'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "X";
  } if (key=='y'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "Y";
  } if (key=='z'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "Z";
  } if (key=='0'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "0";
  } if (key=='1'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "1";
  } if (key=='2'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "2";
  } if (key=='3'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "3";
  } if (key=='4'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "4";
  } if (key=='5'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "5";
  } if (key=='6'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "6";
  } if (key=='7'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "7";
  } if (key=='8'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "8";
  } if (key=='9'){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = "9";
  } if (key == ' '){
  sidLib[161 + (instrumentNumber *220) + (renCursor -1)] = " ";
}
  renCursor++;
  // After the twelfth character the cursor returns to 0, which ends renaming without Enter.
  if (renCursor == 13){
  renCursor = 0;
}
}
}

  // Enter ends renaming at any point and keeps the characters typed so far.
  if (key =='\n'){
  renCursor = 0;
}

  // Only delete while renaming and past the first character of the name
  if (key=='\b' && renCursor > 1){
  // The last character written sits at renCursor - 2. At cursor 4 the name holds three characters,
  // so offset 2 is blanked and the cursor steps back to 3.
  sidLib[161 + (instrumentNumber *220) + (renCursor -2)] = " ";
  renCursor--;
} 

  if (key=='x'){
  // Status 0xB0 is a control change on channel 1: controller 95 gets 100 and controller 96 gets
  // 50.
  midi(0xB0,95,100);
  midi(0xB0,96,50); 
}

  if (key=='q'){
  // Keys q through p send notes 36–45 on channel 2, in keyboard order.
  midi(0x91,36,127); 
}

  if (key=='w'){
  midi(0x91,37,127);
}

  if (key=='e'){
  midi(0x91,38,127); 
}

  if (key=='r'){
  midi(0x91,39,127);
}

  if (key=='t'){
  midi(0x91,40,127);
}

  if (key=='y'){
  midi(0x91,41,127);
}

  if (key=='u'){
  midi(0x91,42,127); 
} 

  if (key=='i'){
  midi(0x91,43,127);
}

  if (key=='o'){
  midi(0x91,44,127);
}

  if (key=='p'){
  midi(0x91,45,127);
}

  if (key=='l'){
  midi(0x91,46+92,127);
} 

  if (key=='1'){
  // Keys 1–8 map to notes 48, 50, 52, 53, 55, 57, 59 and 60. Those are whole and half steps
  // 2,2,1,2,2,2,1, a major scale over one octave, shifted by transposer.
  noteOn(0x30+transposer);
} 

  if (key=='2'){
  noteOn(0x32+transposer);
}

  if (key=='3'){
  noteOn(0x34+transposer);
} 

  if (key=='4'){
  noteOn(0x35+transposer);
}

  if (key=='5'){
  noteOn(0x37+transposer);
}

  if (key=='6'){
  noteOn(0x39+transposer);
} 

  if (key=='7'){
  noteOn(0x3B+transposer);
} 

  if (key=='8'){
  noteOn(0x3C+transposer);
}

  if (key=='z'){
  // z and a move the scale down or up one octave (12 semitones). The code sets no limit on
  // transposer.
  transposer = transposer -12;
}

  if (key=='a'){
  transposer = transposer + 12;
}

  if (key=='h'){
  // This writes to fixed index 181 whatever instrumentNumber is, and stores the value as text like
  // the rest of sidLib.
  sidLib[181] = Integer.toString(1);
}
}

  /**
   * Only assign values 0–9 change the caption. Any other value, including 10–13 from the dropdown,
   * leaves the caption as it was.
   */
  public void pullUpdate1(DropdownList n){
  if (assign1==0){
  n.captionLabel().set("Off"); 
} if (assign1==1){
  n.captionLabel().set("Cutoff"); 
} if (assign1==2){
  n.captionLabel().set("Pw1"); 
} if (assign1==3){
  n.captionLabel().set("Pw2"); 
} if (assign1==4){
  n.captionLabel().set("Coarse1"); 
} if (assign1==5){
  n.captionLabel().set("Coarse2"); 
} if (assign1==6){
  n.captionLabel().set("Fine 1"); 
} if (assign1==7){
  n.captionLabel().set("Fine 2"); 
} if (assign1==8){
  n.captionLabel().set("Waveform1"); 
} if (assign1==9){
  n.captionLabel().set("Waveform2"); 
}

}

  public void pullUpdate2(DropdownList n){
  if (assign2==0){
  n.captionLabel().set("Off"); 
} if (assign2==1){
  n.captionLabel().set("Cutoff"); 
} if (assign2==2){
  n.captionLabel().set("Pw1"); 
} if (assign2==3){
  n.captionLabel().set("Pw2"); 
} if (assign2==4){
  n.captionLabel().set("Coarse1"); 
} if (assign2==5){
  n.captionLabel().set("Coarse2"); 
} if (assign2==6){
  n.captionLabel().set("Fine 1"); 
} if (assign2==7){
  n.captionLabel().set("Fine 2"); 
} if (assign2==8){
  n.captionLabel().set("Waveform1"); 
} if (assign2==9){
  n.captionLabel().set("Waveform2"); 
}
}

  public void pullUpdate3(DropdownList n){
  if (assign3==0){
  n.captionLabel().set("Off"); 
} if (assign3==1){
  n.captionLabel().set("Cutoff"); 
} if (assign3==2){
  n.captionLabel().set("Pw1"); 
} if (assign3==3){
  n.captionLabel().set("Pw2"); 
} if (assign3==4){
  n.captionLabel().set("Coarse1"); 
} if (assign3==5){
  n.captionLabel().set("Coarse2"); 
} if (assign3==6){
  n.captionLabel().set("Fine 1"); 
} if (assign3==7){
  n.captionLabel().set("Fine 2"); 
} if (assign3==8){
  n.captionLabel().set("Waveform1"); 
} if (assign3==9){
  n.captionLabel().set("Waveform2"); 
}
}

  public void pullUpdate4(DropdownList n){
  if (assign4==0){
  n.captionLabel().set("Off"); 
} if (assign4==1){
  n.captionLabel().set("Cutoff"); 
} if (assign4==2){
  n.captionLabel().set("Pw1"); 
} if (assign4==3){
  n.captionLabel().set("Pw2"); 
} if (assign4==4){
  n.captionLabel().set("Coarse1"); 
} if (assign4==5){
  n.captionLabel().set("Coarse2"); 
} if (assign4==6){
  n.captionLabel().set("Fine 1"); 
} if (assign4==7){
  n.captionLabel().set("Fine 2"); 
} if (assign4==8){
  n.captionLabel().set("Waveform1"); 
} if (assign4==9){
  n.captionLabel().set("Waveform2"); 
}
}

  int dlCount;
  /**
   * dlCount counts calls, so the first through fourth dropdowns customized get assign1–assign4
   * captions and their own colours. The order of calls decides which list shows which assignment.
   */
  public void customize(DropdownList def) { // GUI Customisation
  dlCount++;
  def.setBackgroundColor(color(255));
  def.setColorLabel(color(0, 0, 0));
  def.setItemHeight(20);
  def.setBarHeight(15);
  def.captionLabel().style().marginTop = 3;
  def.captionLabel().style().marginLeft = 3;
  def.valueLabel().style().marginTop = 3;

  // The item ids 0–13 match the assign values tested below.
  for (int i=0;i<14;i++) {
  if (i==0){
  def.addItem("Off", 0);
} else if (i==1){
  def.addItem("Cutoff", 1);
} else if (i==2){
  def.addItem("Pw 1", 2);
} else if (i==3){
  def.addItem("Pw 2", 3);
} else if (i==4){
  def.addItem("Coarse1", 4);
} else if (i==5){
  def.addItem("Coarse2", 5);
} else if (i==6){
  def.addItem("Fine 1", 6);
} else if (i==7){
  def.addItem("Fine 2", 7);
} else if (i==8){
  def.addItem("Waveform1", 8);
} else if (i==9){
  def.addItem("Waveform2", 9);
}  else if (i==10){
  def.addItem("Mod Speed1", 10);
} else if (i==11){
  def.addItem("Mod Speed2", 11);
} else if (i==12){
  def.addItem("Mod Speed3", 12);
} else if (i==13){
  def.addItem("Mod Speed4", 13);
}
}
  if (dlCount==1){
  if (assign1==0){
  def.captionLabel().set("Off"); 
} if (assign1==1){
  def.captionLabel().set("Cutoff"); 
} if (assign1==2){
  def.captionLabel().set("PW1"); 
} if (assign1==3){
  def.captionLabel().set("PW2"); 
} if (assign1==4){
  def.captionLabel().set("COARSE1"); 
} if (assign1==5){
  def.captionLabel().set("COARSE2"); 
} if (assign1==6){
  def.captionLabel().set("FINE1"); 
} if (assign1==7){
  def.captionLabel().set("FINE2"); 
} if (assign1==8){
  def.captionLabel().set("WAVEFORM1"); 
} if (assign1==9){
  def.captionLabel().set("WAVEFORM2"); 
} if (assign1==10){
  def.captionLabel().set("MOD1 SPEED");
} if (assign1==11){
  def.captionLabel().set("MOD2 SPEED");
} if (assign1==12){
  def.captionLabel().set("MOD3 SPEED");
} if (assign1==13){
  def.captionLabel().set("MOD4 SPEED");
}
  def.setColorBackground(color(236, 161, 142));
} 

  if (dlCount ==2){
  if (assign2==0){
  def.captionLabel().set("Off"); 
} if (assign2==1){
  def.captionLabel().set("Cutoff"); 
} if (assign2==2){
  def.captionLabel().set("PW1"); 
} if (assign2==3){
  def.captionLabel().set("PW2"); 
} if (assign2==4){
  def.captionLabel().set("COARSE1"); 
} if (assign2==5){
  def.captionLabel().set("COARSE2"); 
} if (assign2==6){
  def.captionLabel().set("FINE1"); 
} if (assign2==7){
  def.captionLabel().set("FINE2"); 
} if (assign2==8){
  def.captionLabel().set("WAVEFORM1"); 
} if (assign2==9){
  def.captionLabel().set("WAVEFORM2"); 
} if (assign2==10){
  def.captionLabel().set("MOD1 SPEED");
} if (assign2==11){
  def.captionLabel().set("MOD2 SPEED");
} if (assign2==12){
  def.captionLabel().set("MOD3 SPEED");
} if (assign2==13){
  def.captionLabel().set("MOD4 SPEED");
}
  def.setColorBackground(color(176, 234, 137));
} 

  if (dlCount ==3){
  if (assign3==0){
  def.captionLabel().set("Off"); 
} if (assign3==1){
  def.captionLabel().set("Cutoff"); 
} if (assign3==2){
  def.captionLabel().set("PW1"); 
} if (assign3==3){
  def.captionLabel().set("PW2"); 
} if (assign3==4){
  def.captionLabel().set("COARSE1"); 
} if (assign3==5){
  def.captionLabel().set("COARSE2"); 
} if (assign3==6){
  def.captionLabel().set("FINE1"); 
} if (assign3==7){
  def.captionLabel().set("FINE2"); 
} if (assign3==8){
  def.captionLabel().set("WAVEFORM1"); 
} if (assign3==9){
  def.captionLabel().set("WAVEFORM2"); 
} if (assign3==10){
  def.captionLabel().set("MOD1 SPEED");
} if (assign3==11){
  def.captionLabel().set("MOD2 SPEED");
} if (assign3==12){
  def.captionLabel().set("MOD3 SPEED");
} if (assign3==13){
  def.captionLabel().set("MOD4 SPEED");
}
  def.setColorBackground(color(111, 147, 222));
} 

  if (dlCount ==4){
  if (assign4==0){
  def.captionLabel().set("Off"); 
} if (assign4==1){
  def.captionLabel().set("Cutoff"); 
} if (assign4==2){
  def.captionLabel().set("PW1"); 
} if (assign4==3){
  def.captionLabel().set("PW2"); 
} if (assign4==4){
  def.captionLabel().set("COARSE1"); 
} if (assign4==5){
  def.captionLabel().set("COARSE2"); 
} if (assign4==6){
  def.captionLabel().set("FINE1"); 
} if (assign4==7){
  def.captionLabel().set("FINE2"); 
} if (assign4==8){
  def.captionLabel().set("WAVEFORM1"); 
} if (assign4==9){
  def.captionLabel().set("WAVEFORM2"); 
} if (assign4==10){
  def.captionLabel().set("MOD1 SPEED");
} if (assign4==11){
  def.captionLabel().set("MOD2 SPEED");
} if (assign4==12){
  def.captionLabel().set("MOD3 SPEED");
} if (assign4==13){
  def.captionLabel().set("MOD4 SPEED");
}
  def.setColorBackground(color(232, 234, 55));
  // Resetting after the fourth list lets the next round of four calls start again at assign1.
  dlCount =0;
}
  // This applies to every list, whatever its position in the count.
  def.setColorActive(color(0, 0, 0));
}

}
