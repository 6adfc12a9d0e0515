/*
 * Runs a Processing sketch that edits a synthesizer patch library held as one flat string array
 * and mirrors every edit to a MIDI output as control changes and note messages. setup lists the
 * MIDI devices, opens the first input and output, loads main.sidlib into sidLib, fills the four
 * LFO tables from it and builds the controlP5 knobs and dropdowns, whose values land in same-named
 * fields. Each draw frame sends a CC and writes sidLib for every knob field that differs from its
 * *Last copy, then paints one of three views chosen by lcdMode (table, wavetable, nerd mode), the
 * status LEDs and the patch list. Mouse and key handlers select instruments and wavetables, toggle
 * flags, rename patches and drag table values, writing sidLib and sending MIDI as they go. Every
 * send passes through midi(), which sleeps 8 ms first, so bulk transfers block the caller.
 */
import controlP5.ControlEvent;
import controlP5.ControlP5;
import controlP5.DropdownList;
import controlP5.Knob;

import java.awt.FileDialog;
import java.awt.Frame;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

import rwmidi.MidiInput;
import rwmidi.MidiInputDevice;
import rwmidi.MidiOutput;
import rwmidi.MidiOutputDevice;
import rwmidi.RWMidi;

/**
 * Every callback shares these fields: the knob fields and their *Last twins drive the change
 * detection in draw, sidLib is the one store that file I/O, MIDI sends and drawing all read, and
 * temp, temp2, buttX and buttY are scratch values reused by many methods. Because temp is shared,
 * a method looping on temp may call another that also loops on it only once its own loop is done,
 * as mousePressed does when it calls uploadWt.
 */
public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {
  
  /**
   * When set to 1, midi() still sleeps 8 ms per call but sends nothing, so timing stays the same
   * while the output is silent; any other value lets messages through.
   */
  int debug = 0;
   
   String q;
   
  /**
   * Encodes the held wavetable cell as row base plus step: 100 to 111 pitch, 200 to 211 pulse
   * width, 300 to 311 waveform, 400 to 403 envelope, and 0 when nothing is held. mousePressed sets
   * it, draw applies the drag every frame while it lies in one of these ranges, and mouseReleased
   * clears it.
   */
  int wtDrag; //what object is being dragged

  /**
   * Holds mouseY at the press; draw computes dragStart - mouseY, so moving the pointer up raises
   * the value, and the travel since the press, not the pointer position, sets it.
   */
  int dragStart; //x start location of drag
  
  /**
   * Step 0 to 11 drawn in red in the pitch row; only a pitch drag updates it.
   */
  int selectedWTParam = 0;  //what parameter is selected relative to '4' jack hole
  /**
   * Index 0 to 23 of the wavetable sound: 0 to 11 are the top row of the grid and 12 to 23 the
   * bottom row. Its 41-entry record starts at sidLib index 22000 + selectedWT*41.
   */
  int selectedWT = 0;  //what wavetable is selected relative to '5' jack hole
  /**
   * Column counter for the highlight loop of the wavetable view, reset to 0 each frame.
   */
  int wtCounter;
  //Program State
  // 0=table view 1=wave table 2=nerd mode
  int lcdMode = 0;
  
  int drum;
  
  //wave table arrays
  int wtPitch[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  /**
   * Per-step pulse width 0..127 at record offsets 12 to 23, sent with command 0x86.
   */
  int wtPw[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  /**
   * Envelope of the selected wavetable as four values 0..15 in the order the view labels A, D, S,
   * R; they live at record offsets 37 to 40 and go out with command 0x88 and data1 37 to 40.
   */
  int wtADSR[] = {15,4,2,7};
  //NERD DATA
  int nerdData[] = {0,0,0,0,0,0,1,1};   
  /**
   * Five address bits, most significant first (index 0 weighs 16), so the start value {1,1,0,0,0}
   * is address 24.
   */
  int nerdAddress[] = {1,1,0,0,0};
  /**
   * Recomputed only while draw paints nerd mode; keyPressed sends the value last computed, which
   * is current because it sends only in that mode.
   */
  int nerdAddressDecimal;
  int nerdDataDecimal;
  int nerdAddressDecimalLast;
  int nerdDataDecimalLast;
  /**
   * Waveform code per step: 0 none, 1 to 4 NOISE, RECT, SAW, TRI, and 10, 20, 30, 40 the same four
   * names drawn in red as gate off; stored at record offsets 24 to 35 and sent with command 0x89.
   */
  int wtShape[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  
  int bgColor = 0; //top background colors for lcd
  int direction = 1; //used in ramp gradient for the top of the lcd
  
  int textLine = 60; //distance from left edge of lcd to text
 
  String incoming;
  
  /**
   * Semitone offset added to the notes of keys 1 to 8; 'z' and 'a' move it by 12 with no bound, so
   * the sent note can leave 0..127.
   */
  int transposer = 0; //add to the notes being played to add transpose
  
  
  int expALast; //midi cc volume 1-127
  int expBLast;//midi cc mod wheel 0-127
  int expCLast; //midi cc filter cut 0-127
  
  /**
   * Bound by name to the expA, expB and expC knobs (0..127); draw sends them on CC 88, 90 and 92
   * and stores them at sidLib 175, 177 and 190.
   */
  int expA, expB, expC; //where the expression pedals are located at
  
  int verticalShift;
  
  int sinCount; //used in tabledraw
  /**
   * This size only holds until setup, which assigns the array loaded from main.sidlib.
   * <p>
   * Indices used here: 0..127 are the four LFO tables, 174/176/191 hold assignA/B/C, and 800..1019
   * are streamed by sendLib, so a loaded file needs at least 1020 lines.
   * <p>
   * Flat string array holding every instrument: entries 0 to 219 are the working instrument,
   * instrument n sits at n*220, and the 24 wavetables start at 22000 in records of 41 entries.
   * <p>
   * Patch values as decimal strings, read by fixed index. setupUi and updateUi both read up to index
   * 199, so the array needs at least 200 entries. Any entry they read that is not a plain integer
   * makes Integer.parseInt throw.
   */
  String sidLib[] = new String[25000];
  
  String letters[] = new String[50];
  
  int waveform;
  
  // moving highlight line on the LCD
  float scanline = 296; 
  
  String letterOut;
  
  //declare UI Widgets
  ControlP5 controlP5;
  
  /**
   * Selection 0 to 13 of the four LFO assign dropdowns. controlEvent sends them on CC 35, 31, 27
   * and 23; they reach sidLib 132, 136, 140 and 144 only when the save button is pressed. Values 4
   * and 5 make the table view snap to 8 px rows, and 8 and 9 show waveform labels.
   */
  int assign1; //...2 3 and 4
  int assign2;
  int assign3;
  int assign4;
  
  int expression1; //expression assignments
  int expressionInit1;
  
  int expression2; 
  int expressionInit2;
  
  int expression3; 
  int expressionInit3;
  
  /**
   * Instrument slot 1 to 99, whose 220 entries start at instrumentNumber*220; it also picks the
   * name shown and edited, while the working copy lives at 0 to 219.
   */
  int instrumentNumber =1;
  
  int writeTimer; 
  
  /**
   * Filter cutoff knob value 0..2047; draw splits it over two CCs because a CC data byte holds
   * only 7 bits.
   */
  int cut;
  int cutLast;
  
  int tune1;
  int tune1Last;
  int tune2;
  int tune2Last;
  
  /**
   * Resonance knob, 0..15, sent on CC 39 and stored at sidLib 160.
   */
  int res;
  int resLast;
  
  /**
   * Bound to the four small knobs (0..127); draw sends them on CC 93, 94, 99 and 100, stores them
   * at 196 to 199, and draws that many noise strokes over the table whose number matches.
   */
  int kaos1;
  int kaos1Last;
  int kaos2;
  int kaos2Last;
  int kaos3;
  int kaos3Last;
  int kaos4;
  int kaos4Last;
  
  /**
   * Envelope 1 knobs, 0..15, sent on CC 16, 15, 14 and 13 and stored at 145 to 148; envelope 2
   * uses CC 22 down to 19 and entries 150 to 153.
   */
  int attack1;
  int decay1;
  int sustain1;
  int release1;
  
   //BANK NUMBER 
   int bank=0; //used for bank select
  
  int attack2;
  int decay2;
  int sustain2;
  int release2;
  
  
  /**
   * Each *Last field holds the value draw last sent. Assigning a knob field directly, as
   * instrument selection does for kaos, slide and exp, makes the pair differ, so draw sends that
   * CC again on the next frame.
   */
  int attack1Last;
  int decay1Last;
  
  
  int tableDrawHeight;
  
  int sustain1Last;
  int release1Last;
 
  int attack2Last;
  int decay2Last;
  
  /**
   * 0 means no rename in progress; 1 to 12 is the next name character to write, at offset
   * renCursor-1 from index 161 of the current slot. The clear-name button sets it to 1, each typed
   * character moves it on, and after the twelfth it wraps to 0 and renaming ends.
   */
  int renCursor;
  
  int sustain2Last;
  int release2Last;
  
  
  
  /**
   * Slide knobs 0..127 on CC 97 and 98, stored at 194 and 195.
   */
  int slide1;
  int slide2;
  int slide1Last;
  int slide2Last;
  
  /**
   * Fine tune knobs 0..127 on CC 47 and 48, stored at 192 and 193.
   */
  int fine1;
  int fine2;
  int fine1Last;
  int fine2Last;
  
  
   /**
    * Vertical pixel offsets 0..253 below y 40, one per column; a smaller value is drawn higher and
    * sends a higher MIDI value, because draw maps 0..253 onto 127..0. Drawing reads indices 0 to
    * 16 of the 33 slots.
    */
   int lfoTable1[] = new int[33] ; //filled with settings from console
  int lfoTable2[] = new int[33] ;
  int lfoTable3[] = new int[33] ;
  int lfoTable4[] = new int[33] ;
  
  /**
   * Last value sent for each column; draw sends a column again only when the table value differs
   * from it.
   */
  int lfoTable1Last[] = new int[33] ; //used to see if data has changed
  int lfoTable2Last[] = new int[33] ;
  int lfoTable3Last[] = new int[33] ;
  int lfoTable4Last[] = new int[33] ;
  
  int tableDraw = 1; // which LFO table the table view shows, 1 to 4
  
  int val;
  /**
   * Scratch value shared by draw, where it is the column x, and setupUi, where it is a knob row y.
   */
  int temp2;
  
  int cnt = 0;  //used to count up when drawing grid
  
  /**
   * Persists between frames. draw subtracts 60 per column and resets it to 250 when it reaches
   * exactly 10, so from 430 it runs 430, 370, 310, 250, 190, 130, 70 and then cycles 250, 190,
   * 130, 70. A start value that is not 10 plus a multiple of 60 would never hit 10 and would fall
   * without bound.
   */
  int gridAlpha = 430; //brightness of the column dividers in the table view
  
  /**
   * Pulse width knobs 0..127 on CC 5 and 4, stored at 179 and 180.
   */
  int pw1;
  int pw2;
  int pw1Last;
  int pw2Last;
  
  /**
   * LFO speed and depth knobs 0..127. LFO 1 to 4 use CC 38/37, 34/33, 30/29 and 26/25 and sidLib
   * 129/130, 133/134, 137/138 and 141/142; each LFO's four CCs count down from its speed CC.
   */
  int spd1; //lfo 1 speed
  int dpth1;// depth of lfo 1
  int spd2;
  int dpth2;
  int spd3;
  int dpth3;
  int spd4;
  int dpth4;
  
  
  int spd1Last; //int used for storing last speed of lfo1  
  int dpth1Last;// int used for storing last depth of lfo1
  int spd2Last;
  int dpth2Last;
  int spd3Last;
  int dpth3Last;
  int spd4Last;
  int dpth4Last;
  
  
    /**
     * Selects which of assignA, assignB, assignC customize2 labels next: 1, 2, 3, then back to 1.
     * It relies on p5, p6, p7 being customized in that order.
     */
    int pullCounter = 1;
  
  /**
   * No method in this class assigns it, so it stays 0 and table drags write into the working
   * instrument at indices 0 to 127.
   */
  int patchNumber;
  
  /**
   * Selection 0 to 26 of the dropdowns built by customize2; sent on CC 87, 89 and 91 and stored at
   * 174, 176 and 191.
   */
  int assignA;  //number of which paramter assigned to a
  int assignB;
  int assignC;
  
   // skin holds the display background image
   PImage skin;
   PImage led;
   MidiInput input; //used to setup io selection views
   //MIDI OUTPUT
   MidiOutput output;	    //Rwmidi output object 
   /**
    * Index into RWMidi.getOutputDevices() of the open output, kept between 0 and deviceOutCount-1
    * by the arrow buttons.
    */
   int deviceOutNumber;
   /**
    * Counts every output device, while only the first 21 names are kept in outputDev0 to
    * outputDev20.
    */
   int deviceOutCount; //how many devices ?
  
    int selected = 1;
    int deviceInNumber;
    int deviceInCount;
    String inputDev0;
    String inputDev1;
    String inputDev2;
    String inputDev3;
    String inputDev4;
    String inputDev5;
    String inputDev6;
    String inputDev7;
    String inputDev8;
    String inputDev9;
    String inputDev10;
    String inputDev11;
    String inputDev12;
    String inputDev13;
    String inputDev14;
    String inputDev15;
    String inputDev16;
    String inputDev17;
    String inputDev18;
    String inputDev19;
    String inputDev20;
    
    /**
     * Names of output devices 0 to 20 by index; choosing an index above 20 leaves selectedOutput
     * at the name shown before.
     */
    String outputDev0;
    String outputDev1;
    String outputDev2;
    String outputDev3;
    String outputDev4;
    String outputDev5;
    String outputDev6;
    String outputDev7;
    String outputDev8;
    String outputDev9;
    String outputDev10;
    String outputDev11;
    String outputDev12;
    String outputDev13;
    String outputDev14;
    String outputDev15;
    String outputDev16;
    String outputDev17;
    String outputDev18;
    String outputDev19;
    String outputDev20;
    
  
  /**
   * Drawn at the bottom of the screen each frame.
   */
  String selectedOutput;
  String selectedInput;
  
  PImage img2;
  PImage img3;
  
  int gridCount;
  int ipad1;
  int ipad2;
  
  int dotX;
  int dotY;
  /**
   * Set to 2 by a click on an assign dropdown bar and lowered by 1 on each press; while it is 1 or
   * more, the button section of mousePressed is skipped.
   */
  int clickOut;
  /**
   * Top-left corner of the 32 by 15 px hit box tested next; reassigned before each button.
   */
  int buttX;
  int buttY;
  
  /**
   * 999 lies outside 0..23, so the first wavetable selection always uploads.
   */
  int lastSentWt = 999; //illegal number used to stop redundant data from uploading when in wt mode 
  /**
   * Shared scratch counter: fillTables, uploadWt, draw and mousePressed each reset it before use.
   */
  int temp;
  
  //used in drum machine write mode
  
  int increment;
  /**
   * Counts customize calls 1 to 4 to know which of assign1 to assign4 labels the list, then resets
   * to 0 on the fourth.
   */
  int dlCount;
  
  int myColorBackground;
  /**
   * Last note sent by noteOn; noteOff does not clear it.
   */
  int lastNote;
  /**
   * Progress of sendLib; sendLib does not reset it, so it keeps its value between calls.
   */
  int libCounter;
  
  int note2send;
  /**
   * Output of letterSend; unchanged when the letter is not one of the 37 mapped strings.
   */
  int letterDec;
  
  
  int writeStep;
  int writeNote;
  
  /**
   * Step values for the drum half of programBeats; steps 1 to 16 are read and index 0 is skipped,
   * the same 16 for each of the 32 patterns.
   */
  int factoryDrum[] = {0,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7};
  
  /**
   * Step values for the melody half of programBeats, read at indices 1 to 16.
   */
  int factoryMelody[] = {0,1,4,8,4,1,4,9,4,1,4,11,4,1,4,9,4,1,4,8,4,1,4,6,4,1,4,8,4,1,4,6,4,1};

  /**
   * Also the pattern counter in programBeats, which leaves it at 33.
   */
  int writePattern = 1; //default is write mode off
  
  /**
   * Track counter for programSongs, which raises it before use so tracks 1 to 33 are sent.
   */
  int writeTrack;
   /**
    * Knob handles kept so updateUi can set their values; the remaining knobs are looked up by
    * name.
    */
   Knob kkaos1;
   Knob kkaos2;
   Knob kkaos3;
   Knob kkaos4;
  
  Knob speed1;
  Knob speed2;
  Knob speed3;
  Knob speed4;
  
  Knob depth1;
  Knob depth2;
  Knob depth3;
  Knob depth4;
  
  Knob kfine1;
  Knob kfine2;
  
  Knob kpw1;
  Knob kpw2;
  
  Knob ktune1;
  Knob ktune2;
  
  /**
   * Dropdown handles: p1 to p4 are the LFO assign lists and p5 to p7 the assignA to assignC lists;
   * updateUi sets their values.
   */
  DropdownList p1;
  DropdownList p2;
  DropdownList p3;
  DropdownList p4;
  DropdownList p5;
  DropdownList p6;
  DropdownList p7;
  

  /**
   * Order matters: the device names must be read before selectedInput and selectedOutput copy
   * inputDev0 and outputDev0, and sidLib must be loaded before fillTables and setupUi, which parse
   * it.
   */
  public void setup() {
    skin = loadImage("skin.png");
    led = loadImage("led.png");
    img2 = loadImage("setup.png");
    img3 = loadImage("nerdMode.png");
    
    // Only the first 21 names are stored, one branch per field; deviceOutCount still counts all
    // devices.
    MidiOutputDevice availableOutputBuses[] = RWMidi.getOutputDevices();
    for (int i=0; i<availableOutputBuses.length;i++) {
      deviceOutCount++;
      if(i== 0){outputDev0 = availableOutputBuses[i].getName();}
      else if(i== 1){outputDev1 = availableOutputBuses[i].getName();}
      else if(i== 2){outputDev2 = availableOutputBuses[i].getName();}
      else if(i== 3){outputDev3 = availableOutputBuses[i].getName();}
      else if(i== 4){outputDev4 = availableOutputBuses[i].getName();}
      else if(i== 5){outputDev5 = availableOutputBuses[i].getName();}
      else if(i== 6){outputDev6 = availableOutputBuses[i].getName();}
      else if(i== 7){outputDev7 = availableOutputBuses[i].getName();}
      else if(i== 8){outputDev8 = availableOutputBuses[i].getName();}
      else if(i== 9){outputDev9 = availableOutputBuses[i].getName();}
      else if(i== 10){outputDev10 = availableOutputBuses[i].getName();}
      else if(i== 11){outputDev11 = availableOutputBuses[i].getName();}
      else if(i== 12){outputDev12 = availableOutputBuses[i].getName();}
      else if(i== 13){outputDev13 = availableOutputBuses[i].getName();}
      else if(i== 14){outputDev14 = availableOutputBuses[i].getName();}
      else if(i== 15){outputDev15 = availableOutputBuses[i].getName();}
      else if(i== 16){outputDev16 = availableOutputBuses[i].getName();}
      else if(i== 17){outputDev17 = availableOutputBuses[i].getName();}
      else if(i== 18){outputDev18 = availableOutputBuses[i].getName();}
      else if(i== 19){outputDev19 = availableOutputBuses[i].getName();}
      else if(i== 20){outputDev20 = availableOutputBuses[i].getName();}
    }
    
    
    
    // Input names follow the same scheme and are counted in deviceInCount.
    MidiInputDevice availableInputBuses[] = RWMidi.getInputDevices();
    for (int i=0; i<availableInputBuses.length;i++){
      deviceInCount++;
      if(i== 0){inputDev0 = availableInputBuses[i].getName();}
      else if(i== 1){inputDev1 = availableInputBuses[i].getName();}
      else if(i== 2){inputDev2 = availableInputBuses[i].getName();}
      else if(i== 3){inputDev3 = availableInputBuses[i].getName();}
      else if(i== 4){inputDev4 = availableInputBuses[i].getName();}
      else if(i== 5){inputDev5 = availableInputBuses[i].getName();}
      else if(i== 6){inputDev6 = availableInputBuses[i].getName();}
      else if(i== 7){inputDev7 = availableInputBuses[i].getName();}
      else if(i== 8){inputDev8 = availableInputBuses[i].getName();}
      else if(i== 9){inputDev9 = availableInputBuses[i].getName();}
      else if(i== 10){inputDev10 = availableInputBuses[i].getName();}
      else if(i== 11){inputDev11 = availableInputBuses[i].getName();}
      else if(i== 12){inputDev12 = availableInputBuses[i].getName();}
      else if(i== 13){inputDev13 = availableInputBuses[i].getName();}
      else if(i== 14){inputDev14 = availableInputBuses[i].getName();}
      else if(i== 15){inputDev15 = availableInputBuses[i].getName();}
      else if(i== 16){inputDev16 = availableInputBuses[i].getName();}
      else if(i== 17){inputDev17 = availableInputBuses[i].getName();}
      else if(i== 18){inputDev18 = availableInputBuses[i].getName();}
      else if(i== 19){inputDev19 = availableInputBuses[i].getName();}
      else if(i== 20){inputDev20 = availableInputBuses[i].getName();}
    }
    
  
    // Opens device 0 on each side, so at least one MIDI input and one output device are needed;
    // with none, the [0] lookup throws.
    input = RWMidi.getInputDevices()[0].createInput(); //selects the first device for input
    selectedInput=inputDev0;
    output = RWMidi.getOutputDevices()[0].createOutput();
    selectedOutput=outputDev0;
    sidLib = loadStrings("main.sidlib");

    fillTables();

    // Caps draw at 100 frames per second; any frame that sends a CC lasts at least 33 ms, so
    // editing lowers the real rate.
    frameRate(100);

 

    // Builds every knob and dropdown from the working instrument at indices 0 to 219; at this
    // point assign1 to assign4 and assignA to assignC are still 0, so the dropdown captions read
    // Off.
    setupUi();
  
    PFont myFont = loadFont("Commodore-64-Rounded-13.vlw");
    loadFont("LCDDot-30.vlw");
    textFont(myFont,13);
    size(744,650);


    }
     /**
      * Pushes the whole selected wavetable: four envelope values with data1 37 to 40 under command
      * 0x88, then for each of the 12 steps its pitch (0x85), pulse width (0x86) and waveform
      * (0x89) with the step as data1. That is 40 messages at 8 ms each, about 320 ms, and it
      * leaves the shared temp at 12.
      */
     public void uploadWt(){
      
        midi(0x88, 37, wtADSR[0]);
        midi(0x88, 38, wtADSR[1]);
        midi(0x88, 39, wtADSR[2]);
        midi(0x88, 40, wtADSR[3]);
        
        for (temp = 0; temp<12; temp++) {
          midi(0x85, temp, wtPitch[temp]); 
          midi(0x86, temp, wtPw[temp]);
          midi(0x89, temp, wtShape[temp]);
          }
         
      }
  /**
   * Releases the notes keyPressed starts for keys 1 to 8, 48 to 60 plus transposer; the note
   * matches only if transposer did not change while the key was held.
   */
  public void keyReleased() {
    if(key == '1'){
      noteOff(48+transposer);
    }
    if(key == '2'){
      noteOff(50+transposer);
    }
    if(key == '3'){
      noteOff(52+transposer);
    }
    
    if(key == '4'){
      noteOff(53+transposer);
    }
    
    if(key == '5'){
      noteOff(55+transposer);
    }
    
    if(key == '6'){
      noteOff(57+transposer);
    }
    if(key == '7'){
      noteOff(59+transposer);
    }
    if(key == '8'){
      noteOff(60+transposer);
    }
   
   
 
  }//end keyReleased


  /**
   * The if blocks below are independent and share keys: a letter typed while renaming also plays
   * its drum note or changes transpose, and digits also play notes.
   */
  public void keyPressed(){

  // Space acts per view: in the wavetable view it plays the selected sound, in nerd mode it sends
  // the address and data, and in the table view it does nothing.
  if (key == ' '){
  if (lcdMode == 1){
  // Note 36 + selectedWT on command 0x91, the same note mousePressed sends when the sound is
  // selected.
  midi(0x91, 36 + selectedWT, 127);
  } else if (lcdMode == 2){
    // nerdDataDecimal comes from 8 bits, so it lies in 0..255 once draw has computed it; the test
    // guards the split below.
    if (nerdDataDecimal >=0 && nerdDataDecimal <=255){
      sendCC(105, nerdAddressDecimal);
      // Data goes out as its low 7 bits, then its top bit, since a CC value holds 7 bits: 200
      // gives 72 on CC 106 and 1 on CC 107.
      sendCC(106, nerdDataDecimal % 128);
      sendCC(107, nerdDataDecimal >> 7);
    }
  }
}

  // Rename input: only the 26 lowercase letters, ten digits and space reach here, and each is
  // stored as an uppercase one-character string.
  if (key == 'a' || key == 'b' || key == 'c' || key =='d' || key == 'e' || key == 'f' || key == 'g' || key == 'h' || key == 'i' || key == 'j' || key == 'k' || key == 'l' || key == 'm' || key == 'n' || key == 'o' || key == 'p' || key == 'q' || key == 'r' || key == 's' || key == 't' || key == 'u' || key == 'v' || key == 'w' || key == 'x' || key == 'y' || key == 'z' || key =='1' || key =='2' || key =='3' || key =='4' || key =='5' || key =='6' || key =='7' || key =='8' || key =='9' || key =='0' || key == ' '){
  // renCursor 0 means no rename is in progress, so these keys only play notes.
  if (renCursor != 0){
  if (key =='a'){
  // Writes into the instrument slot itself, not the working copy at 161 to 172; the save button
  // leaves the slot's name in place when it copies the working copy back.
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
  // After the twelfth character renCursor reaches 13 and wraps to 0, ending the rename, so a
  // thirteenth key is not stored.
  renCursor++;
  if (renCursor == 13){
  renCursor = 0;
}
}
}

  // Enter ends renaming early and keeps the characters typed so far.
  if (key =='\n'){
  renCursor = 0;
}

  // Only delete while renaming and past the first character of the name
  if (key=='\b' && renCursor > 1){
  // renCursor-2 is the character typed last: after two characters renCursor is 3, so offset 1 is
  // blanked and renCursor drops to 2. The renCursor > 1 test stops it at the first character.
  sidLib[161 + (instrumentNumber *220) + (renCursor -2)] = " ";
  renCursor--;
} 

  // Sends CC 95 = 100 and CC 96 = 50 on the channel of command 0xB0.
  if (key=='x'){
  midi(0xB0,95,100);
  midi(0xB0,96,50); 
}

  // Keys q through p play notes 36 to 45 on command 0x91, the notes the wavetable view uses for
  // selectedWT 0 to 9.
  if (key=='q'){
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

  // Keys 1 to 8 play 48, 50, 52, 53, 55, 57, 59 and 60 (0x30 to 0x3C) plus transposer; noteOn
  // suppresses a repeat of the last note sent.
  if (key=='1'){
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

  // 'z' and 'a' shift later notes by an octave; a held note keeps its pitch, but its release uses
  // the new offset.
  if (key=='z'){
  transposer = transposer -12;
}

  if (key=='a'){
  transposer = transposer + 12;
}

  // Only the stored flag at 181 changes; no CC 17 is sent, unlike the button at x 79, y 520,
  // though draw lights the LED from this value.
  if (key=='h'){
  sidLib[181] = Integer.toString(1);
}
}

  /**
   * Sets the caption of n from assign1 for values 0 to 9; for 10 to 13 the caption is left as it
   * was.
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

  /**
   * Same as pullUpdate1 but driven by assign2; pullUpdate3 and pullUpdate4 follow the pattern with
   * assign3 and assign4.
   */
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

  /**
   * Styles one LFO assign dropdown and fills its 14 items. It must be called exactly four times,
   * in the order p1, p2, p3, p4, because dlCount decides which assign field sets the caption and
   * which color the bar gets.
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

  // Adds the items in value order 0 to 13; the item value is what controlEvent reads back as the
  // selection.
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
  // First call: caption from assign1; captions here use uppercase names such as PW1, unlike the
  // item labels.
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
  // Resetting after the fourth call lets a later set of four calls start again with assign1.
  dlCount =0;
}
  def.setColorActive(color(0, 0, 0));
}


/**
 * Styles one of the assignA, assignB, assignC dropdowns with 27 items, values 0 to 26, and sets
 * its caption from the field pullCounter points at. setupUi calls it for p5, p6, p7 in that order,
 * matching pullCounter 1, 2, 3.
 */
public void customize2(DropdownList ddl) {
  ddl.setBackgroundColor(color(0));

  ddl.setItemHeight(20);
  ddl.setBarHeight(15);
  // This caption stays only if the matching assign value lies outside 0..26; otherwise the block
  // below replaces it.
  ddl.captionLabel().set("assign");
  ddl.captionLabel().style().marginTop = 3;
  ddl.captionLabel().style().marginLeft = 3;
  ddl.valueLabel().style().marginTop = 3;

  int i;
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
  // pullCounter picks assignA, then assignB, then assignC, and advances so the next call labels
  // the next list.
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
    // Wrapping to 1 lets a later round of three calls start with assignA again.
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


/**
 * Dropdowns arrive as group events carrying the chosen item value, 0 to 13 for the LFO lists and 0
 * to 26 for the A, B, C lists. Knob changes arrive as controller events and are ignored here,
 * because controlP5 writes them to the same-named fields, which draw sends.
 */
public void controlEvent(ControlEvent theEvent) {
 if ( theEvent.isGroup()) {
    if (theEvent.group().name() == "assign1") {
      assign1 = parseInt(theEvent.group().value());
      // CC 35, the CC instrument loading uses for sidLib 132; the value is stored there only when
      // the save button copies assign1.
      sendCC(0x23,assign1);

      return;

    }
    if (theEvent.group().name() == "assign2") {
       assign2 = parseInt(theEvent.group().value());
       sendCC(0x1F,assign2);

       return;

    }
    if (theEvent.group().name() == "assign3") {
      assign3 = parseInt(theEvent.group().value());
      sendCC(0x1B,assign3);
      return;

    }
    if (theEvent.group().name() == "assign4") {
       assign4 = parseInt(theEvent.group().value());
       sendCC(0x17,assign4);
       return;

    }
    // Unlike assign1 to assign4, the A, B, C choices are stored in sidLib at once.
    if (theEvent.group().name() == "assignA") {
       assignA = parseInt(theEvent.group().value());
      sendCC(0x57,assignA);
      sidLib[174] = Integer.toString(assignA);
       return;


    }
    if (theEvent.group().name() == "assignB") {
      assignB = parseInt(theEvent.group().value());
       sendCC(0x59,assignB);
       sidLib[176] = Integer.toString(assignB);
       return;


    }
    if (theEvent.group().name() == "assignC") {
      assignC = parseInt(theEvent.group().value());
       sendCC(0x5B,assignC);
       sidLib[191] = Integer.toString(assignC);
       return;

    }

  } else if (theEvent.isController()) {

    return;

  }
}




/**
 * Overwrites main.sidlib with every entry of sidLib as it is now, including name edits and the
 * working copy at 0 to 219, even when the save button was not pressed.
 */
public void stop() {
  saveStrings("main.sidlib", sidLib);
}

// Processing ends a sketch through dispose() (window closed or Escape), so the end reaches stop().
public void dispose() {
  // Saving first writes the library before super.dispose() ends the sketch.
  stop();
  super.dispose();
}

/**
 * Sends note-on with velocity 127 on command 0x90 unless note equals lastNote. Because noteOff
 * does not reset lastNote, pressing the same key again after releasing it sends nothing until a
 * different note has been played.
 */
public void noteOn(int note) {
  if (lastNote != note) {
    println("note on");
    println(note);
    midi(0x90,note,127);
    lastNote = note;
  }

}

/**
 * Ends a note with a note-on of velocity 0 on command 0x90, which MIDI treats as a note-off.
 */
public void noteOff(int note){
  midi(0x90,note,0);
}

/**
 * Maps a status-style command number onto an rwmidi call: 176 and 177 send a controller on channel
 * 0 and 1, 144 and 145 a note-on on channel 0 and 1, and 129 to 137 and 140 to 143 a note-off on
 * channel cmd-128. The wavetable and LFO table values ride on these note-offs, with the step or
 * column as data1. Any other command, such as 128, 138 or 139, is dropped after the delay.
 */
public void midi(int cmd, int data1, int data2){
  // The 8 ms pause comes before every message, dropped ones included, and blocks the caller, so n
  // messages take at least n*8 ms.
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
 * Sends a controller change on the 0xB0 channel after an extra 25 ms, so each call costs at least
 * 33 ms.
 */
public void sendCC(int cc, int val){
  delay(25);
  midi(0xB0,cc,val);
  return;
}
/**
 * Same as sendCC but on the 0xB1 channel, which the pattern, track and song programming use.
 */
public void sendCC2(int cc, int val){
  delay(25);
  midi(0xB1,cc,val);
  return;
}

/**
 * Streams sidLib 800 to 1019 as 208 messages under command 0x8F, with the offset 0..219 as data1
 * and the parsed entry as data2, then a closing note under 0x91. libCounter is a field this method
 * does not reset, so the loop runs only while it is below 220 at the call.
 */
public void sendLib(){
while (libCounter < 220){
// Offsets 161 to 172 are the twelve name characters, which are letters and would not parse as
// integers.
if (libCounter >= 161 && libCounter <= 172){

} else {
  // Example: libCounter 5 sends data1 5 with the value parsed from sidLib[805]; at 8 ms each the
  // whole stream takes about 1.7 s.
  midi(0x8F,libCounter, Integer.parseInt(sidLib[libCounter+800]));
}
  libCounter++;

}
midi(0x91, 0x89 , 127);
}

/**
 * Turns a one-character name string into a code: "0" to "9" give 0 to 9, "A" to "Z" give 10 to 35
 * and a space gives 36, so "C" gives 12. The result goes to letterDec rather than a return value;
 * any other string leaves letterDec at its previous value, and a null letter throws on equals.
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
    // The loaded file replaces the whole array, and fillTables reloads the four LFO tables from
    // its first 128 entries; the knobs and other fields keep their values until an instrument is
    // chosen, which copies a slot and calls updateUi.
    sidLib =  loadStrings(fullPath);
    fillTables();
  }

  // On cancel getFile() is null, so nothing is loaded and the path built by string concatenation
  // ends with the text null.
  return fullPath;

}


/**
 * Writes every sidLib entry to the chosen path, one per line, and writes nothing on cancel. The
 * working copy at 0 to 219 is saved as it is, without first being copied into its slot.
 */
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
 * Copies sidLib 0 to 31, 32 to 63, 64 to 95 and 96 to 127 into lfoTable1 to lfoTable4 at indices 0
 * to 31, so those entries must hold integers. Index 32 of each table keeps its value.
 */
public void fillTables(){
  temp = 0;

    while (temp < 32){

      lfoTable1[temp] = parseInt(sidLib[temp+0]);
      lfoTable2[temp] = parseInt(sidLib[temp+32]);
      lfoTable3[temp] = parseInt(sidLib[temp+64]);
      lfoTable4[temp] = parseInt(sidLib[temp+96]);

      temp++;
    }

}

/**
 * Programs 32 drum patterns and then 32 melody patterns on the 0xB1 channel, 16 steps each, with
 * the same factory step list in every pattern. Each step takes five CCs with 2 ms gaps, about 175
 * ms, so each half lasts about 90 s and the whole call blocks for roughly three minutes.
 */
public void  programBeats(){

   // CC 115 is 2 for the drum half and 1 for the melody half; the drum half numbers its patterns
   // on CC 114 and the melody half on CC 113.
   sendCC2(115,2);
   writePattern = 1;
   while (writePattern < 33){
   //send drum patterns
     println("Programming drum pattern:");
     println(writePattern);
       sendCC2(114,writePattern);
       delay(10);
       // Steps run 1 to 16 and are sent on CC 112, so factoryDrum[0] is never read.
       for(int i = 1; i<17; i++){
         delay(2);
         //Note number
         sendCC2(112,i);
         //Slide flag off
         delay(2);
         sendCC2(111,0);
         delay(2);
         // Each drum step sends the fixed values 2 on CC 120 and 0 on CC 116, and its step value
         // on CC 110 last.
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
       for(int i = 1; i<17; i++){
         delay(2);
         sendCC2(112,i);
         delay(2);
         // Melody steps send 3 on CC 111 and use CC 119 where drum steps use CC 120.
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

  /**
   * Sends CC 109 = 0 on the 0xB1 channel, one message of at least 33 ms.
   */
  public void helloIpad(){
    sendCC2(109,0);
  }
  /**
   * Sends CC 127 = 0 on the 0xB1 channel.
   */
  public void programSlide(){
    sendCC2(127,0);
  }

  /**
   * Makes two passes over tracks 1 to 33 on the 0xB1 channel: the first selects each track on CC
   * 125 and sends slots 1 to 16 on CC 121, each followed by 1 on CC 123; the second selects it on
   * CC 126 and sends slots on CC 122, each followed by 1 on CC 124. Each slot costs about 70 ms,
   * so each pass blocks for roughly 38 s.
   */
  public void programSongs(){

    writeTrack = 0;
    while(writeTrack < 33){

        println("Programming track:");
        println(writeTrack);
        // Incremented before use, so with the test writeTrack < 33 the tracks sent are 1 to 33.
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

	/**
	 * Runs each frame in two stages. First it sends a CC and writes sidLib for every knob field
	 * that differs from its *Last copy, which is how knob turns and instrument loads reach the
	 * device; then it paints the skin, the view chosen by lcdMode, the scanline, status LEDs
	 * parsed from sidLib, the instrument name and the 50-row patch list. Each changed knob costs
	 * 33 ms, so frames stretch while knobs move.
	 */
	public void draw() {
		// this sends cc data for every value that changed since the last frame

		if(kaos1Last!=kaos1) {
			// The four kaos values go to 196 to 199, the offsets instrument loading reads back.
			sendCC(93, kaos1);
			sidLib[196]=Integer.toString(kaos1);
			kaos1Last=kaos1;}
		if(kaos2Last!=kaos2) {
			sendCC(94, kaos2);
			sidLib[197]=Integer.toString(kaos2);
			kaos2Last=kaos2;}
		if(kaos3Last!=kaos3) {
			sendCC(99, kaos3);
			sidLib[198]=Integer.toString(kaos3);
			kaos3Last=kaos3;}
		if(kaos4Last!=kaos4) {
			sendCC(100, kaos4);
			sidLib[199]=Integer.toString(kaos4);
			kaos4Last=kaos4;}

		if(fine1Last!=fine1) {
			sendCC(47, fine1);
			sidLib[192]=Integer.toString(fine1);
			fine1Last=fine1;}
		if(fine2Last!=fine2) {
			sendCC(48, fine2);
			sidLib[193]=Integer.toString(fine2);
			fine2Last=fine2;}

		if(expALast!=expA) {
			sendCC(88, expA);
			sidLib[175]=Integer.toString(expA);
			expALast=expA;}
		if(expBLast!=expB) {
			sendCC(90, expB);
			sidLib[177]=Integer.toString(expB);
			expBLast=expB;}
		if(expCLast!=expC) {
			sendCC(92, expC);
			sidLib[190]=Integer.toString(expC);
			expCLast=expC;}

		if(attack1Last!=attack1) {
			sendCC(16, attack1);
			sidLib[145]=Integer.toString(attack1);
			attack1Last=attack1;}
		if(decay1Last!=decay1) {
			sendCC(15, decay1);
			sidLib[146]=Integer.toString(decay1);
			decay1Last=decay1;}
		if(sustain1Last!=sustain1) {
			sendCC(14, sustain1);
			sidLib[147]=Integer.toString(sustain1);
			sustain1Last=sustain1;}
		if(release1Last!=release1) {
			sendCC(13, release1);
			sidLib[148]=Integer.toString(release1);
			release1Last=release1;}
		if(slide1Last!=slide1) {
			sendCC(97, slide1);
			sidLib[194]=Integer.toString(slide1);
			slide1Last=slide1;}

		if(attack2Last!=attack2) {
			sidLib[150]=Integer.toString(attack2);
			sendCC(22, attack2);
			attack2Last=attack2;}
		if(decay2Last!=decay2) {
			sidLib[151]=Integer.toString(decay2);
			sendCC(21, decay2);
			decay2Last=decay2;}
		if(sustain2Last!=sustain2) {
			sidLib[152]=Integer.toString(sustain2);
			sendCC(20, sustain2);
			sustain2Last=sustain2;}
		if(release2Last!=release2) {
			sidLib[153]=Integer.toString(release2);
			sendCC(19, release2);
			release2Last=release2;}
		if(slide2Last!=slide2) {
			sendCC(98, slide2);
			sidLib[195]=Integer.toString(slide2);
			slide2Last=slide2;}
		if(tune1Last!=tune1) {
			sidLib[184]=Integer.toString(tune1);
			sendCC(41, tune1);
			tune1Last=tune1;}
		if(tune2Last!=tune2) {
			sidLib[185]=Integer.toString(tune2);
			sendCC(42, tune2);
			tune2Last=tune2;}
		if(pw1Last!=pw1) {
			sidLib[179]=Integer.toString(pw1);
			sendCC(5, pw1);
			pw1Last=pw1;}
		if(pw2Last!=pw2) {
			sidLib[180]=Integer.toString(pw2);
			sendCC(4, pw2);
			pw2Last=pw2;}
		if(cutLast!=cut) {
			sidLib[178]=Integer.toString(cut);
			// cutoff is split into low 5 bits and the remaining high bits
			sendCC(109, cut&0x1f);
			// Example: cut 1000 sends 8 (1000 & 31) on CC 109, then 31 (1000 >> 5) on CC 40; the
			// top value 2047 gives 31 and 63. Instrument loading sends the same pair with the high
			// part first.
			sendCC(40, cut>>5);
			cutLast=cut;}
		if(resLast!=res) {
			sidLib[160]=Integer.toString(res);
			sendCC(39, res);
			resLast=res;}

		if(spd1Last!=spd1) {
			sidLib[129]=Integer.toString(spd1);
			sendCC(38, spd1);
			spd1Last=spd1;}
		if(dpth1Last!=dpth1) {
			sidLib[130]=Integer.toString(dpth1);
			sendCC(37, dpth1);
			dpth1Last=dpth1;}

		if(spd2Last!=spd2) {
			sidLib[133]=Integer.toString(spd2);
			sendCC(34, spd2);
			spd2Last=spd2;}
		if(dpth2Last!=dpth2) {
			sidLib[134]=Integer.toString(dpth2);
			sendCC(33, dpth2);
			dpth2Last=dpth2;}

		if(spd3Last!=spd3) {
			sidLib[137]=Integer.toString(spd3);
			sendCC(30, spd3);
			spd3Last=spd3;}
		if(dpth3Last!=dpth3) {
			sidLib[138]=Integer.toString(dpth3);
			sendCC(29, dpth3);
			dpth3Last=dpth3;}

		if(spd4Last!=spd4) {
			sidLib[141]=Integer.toString(spd4);
			sendCC(26, spd4);
			spd4Last=spd4;}
		if(dpth4Last!=dpth4) {
			sidLib[142]=Integer.toString(dpth4);
			sendCC(25, dpth4);
			dpth4Last=dpth4;}

		// The output name is drawn before the skin image, so it shows only where the image is
		// transparent.
		background(0);
		// shows the selected midi output
		text(selectedOutput,213,624);
		// skin holds the display background image
		image(skin,0,0);

		temp=0;
		// Table view: draws the kaos noise, applies a drag to the shown LFO table, then draws the
		// grid and the table curve for tableDraw 1 to 4.
		if(lcdMode==0)
		{
		temp=0;
		if(tableDraw==1)
		{
			// Draws kaos1 random strokes over the table area, so the count tracks the knob: kaos1
			// 90 gives 90 strokes of weight 3 and length 4 (integer divisions by 30 and 20), and
			// values below 30 give weight 0.
			while(temp<(kaos1))
		{
			dotX=parseInt(random(31, 540)); dotY=parseInt(random(41, 304));
			stroke(255,0,0);
			strokeWeight(kaos1/30);
			line (dotX, dotY, dotX+(kaos1/20), dotY+1);
			temp++;
		}
		}
		temp=0;
		if(tableDraw==2)
		{
			while(temp<(kaos2))
		{
			dotX=parseInt(random(31,540)); dotY=parseInt(random(41, 304));
			stroke(0,255,0);
			strokeWeight(kaos2/30);
			line (dotX, dotY, dotX+(kaos2/20), dotY+1);
			temp++;
		}
		}
		temp=0;
		if(tableDraw==3)
		{
			while(temp<(kaos3))
		{
			dotX=parseInt(random(31, 540)); dotY=parseInt(random(41, 304));
			stroke(0,0,255);
			strokeWeight(kaos3/30);
			line (dotX, dotY, dotX+(kaos3/20), dotY+1);
			temp++;
		}
		}
		temp=0;
		if(tableDraw==4)
		{
			while(temp<(kaos4))
		{
			dotX=parseInt(random(31, 540)); dotY=parseInt(random(41, 304));
			stroke(255,255,0);
			strokeWeight(kaos4/30);
			line (dotX, dotY, dotX+(kaos4/20), dotY+1);
			temp++;
		}
		}

			temp=0;
			stroke(255,255,255,90);

					// ## DRAG TABLE VALUES
					if(mousePressed)
						{
						stroke(255);
							// The column comes from dividing the x offset (from x 30 for table 1,
							// 40 for tables 2-4) by 32 px. For example, mouseX 100 gives column 2
							// of table 1. The stored value is mouseY - 40, so the
							// drag area maps roughly to 0..253 from top to bottom.
							if(mouseX>25 && mouseX < 549 && mouseY>39 && mouseY<294)
							 {
								// Only the table on screen takes the new value; coarse assignments
								// 4 and 5 round the offset down to a multiple of 8, so mouseY 100
								// gives 60 and stores 56.
								if(tableDraw==1) {
									if(assign1==4 || assign1==5)
									{
									lfoTable1[(mouseX-30)/32]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable1[(mouseX-30)/32]=mouseY-40;
									}
									// The edit goes to sidLib at column + patchNumber*220, with
									// table bases 0, 32, 64 and 96; since patchNumber stays 0,
									// this is the working copy.
									sidLib[(mouseX-30)/32+patchNumber*220]=Integer.toString(lfoTable1[(mouseX-30)/32]);
								}
								if(tableDraw==2) {
									if(assign2==4 || assign2==5)
									{
									lfoTable2[(mouseX-40)/32]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable2[(mouseX-40)/32]=mouseY-40;
									}
									sidLib[(mouseX-40)/32+32+patchNumber*220]=Integer.toString(lfoTable2[(mouseX-40)/32]);
								}
								if(tableDraw==3) {
									if(assign3==4 || assign3==5)
									{
									lfoTable3[(mouseX-40)/32]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable3[(mouseX-40)/32]=mouseY-40;
									}
									sidLib[(mouseX-40)/32+64+patchNumber*220]=Integer.toString(lfoTable3[(mouseX-40)/32]);
								}
								if(tableDraw==4) {
									if(assign4==4 || assign4==5)
									{
									lfoTable4[(mouseX-40)/32]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable4[(mouseX-40)/32]=mouseY-40;
									}
									sidLib[(mouseX-40)/32+96+patchNumber*220]=Integer.toString(lfoTable4[(mouseX-40)/32]);
								}
								// this sends midi data if the new table value is not the same as the last value

								if(lfoTable1[(mouseX-30)/32]!=lfoTable1Last[(mouseX-30)/32])
									{
									// Checked for all four tables each frame, so only a changed
									// column is sent. The value is inverted onto 127..0 and
									// truncated: offset 60 maps to 96.9 and sends 96. Commands 140
									// to 143 carry tables 1 to 4 with the column as data1.
									midi(140, (mouseX-30)/32, parseInt(map(lfoTable1[(mouseX-30)/32], 0, 253, 127, 0)));
									lfoTable1Last[(mouseX-30)/32]=lfoTable1[(mouseX-30)/32];
									}

								// Tables 2 to 4 take the column from x origin 40, matching how
								// their drag was stored.
								if(lfoTable2[(mouseX-40)/32]!=lfoTable2Last[(mouseX-40)/32])
									{
									midi(141, (mouseX-40)/32, parseInt(map(lfoTable2[(mouseX-40)/32], 0, 253, 127, 0)));
									lfoTable2Last[(mouseX-40)/32]=lfoTable2[(mouseX-40)/32];
									}

								if(lfoTable3[(mouseX-40)/32]!=lfoTable3Last[(mouseX-40)/32])
									{
									midi(142, (mouseX-40)/32, parseInt(map(lfoTable3[(mouseX-40)/32], 0, 253, 127, 0)));
									lfoTable3Last[(mouseX-40)/32]=lfoTable3[(mouseX-40)/32];
									}

								if(lfoTable4[(mouseX-40)/32]!=lfoTable4Last[(mouseX-40)/32])
									{
									midi(143, (mouseX-40)/32, parseInt(map(lfoTable4[(mouseX-40)/32], 0, 253, 127, 0)));
									lfoTable4Last[(mouseX-40)/32]=lfoTable4[(mouseX-40)/32];
									}

								}
							temp=0;
						}

			textSize(9);
			stroke(255,255,255);
			fill(255,255,255);
			stroke(0,0,0);
			fill(0,0,0);

			// DRAW GRID FOR TABLE MODE
			textSize(10);
			fill(0,0,30,255);
			strokeWeight(1);
			// temp is the y of the first grid row; only the block for the shown table advances it.
			temp=40;

			gridCount=0;
			// For coarse assignments this draws 20 fixed translucent bands from y 40, brighter at
			// offsets 56, 152 and 248, then faint lines every 8 px: temp steps by 16 from 40 to
			// 280, 16 passes with two lines each.
			if(tableDraw==1&& (assign1==4 || assign1==5))
			{
				fill(255,255,255,80);
							rect(30,temp+0,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+16,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+24,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+40,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+56,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+64,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+80,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+96,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+112,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+120,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+136,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+152,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+160,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+176,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+192,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+208,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+216,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+232,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+248,513,6);
							noFill();
							fill(255,255,255,50);
							rect(30,temp+256,513,6);
							noFill();

				while(temp<296)
					{
						gridCount++;
						stroke(255,255,255,30);
						line(40, temp, 536, temp);

						line(40, temp+8, 536, temp+8);
						if(gridCount==20)
							{
							fill(255,255,255,50);
							noStroke();
							rect(30,temp,513,6);
							noFill();
							}
						temp=temp+16;
					}
			}
			if(tableDraw==2&& (assign2==4 || assign2==5))
			{
				fill(255,255,255,80);
							rect(30,temp+0,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+16,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+24,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+40,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+56,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+64,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+80,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+96,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+112,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+120,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+136,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+152,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+160,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+176,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+192,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+208,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+216,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+232,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+248,513,6);
							noFill();
							fill(255,255,255,50);
							rect(30,temp+256,513,6);
							noFill();

				while(temp<296)
					{
						gridCount++;
						stroke(255,255,255,30);
						line(40, temp, 536, temp);

						line(40, temp+8, 536, temp+8);
						if(gridCount==20)
							{
							fill(255,255,255,50);
							noStroke();
							rect(30,temp,513,6);
							noFill();
							}
						temp=temp+16;
					}
			}
				if(tableDraw==3&& (assign3==4 || assign3==5))
			{
				fill(255,255,255,80);
							rect(30,temp+0,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+16,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+24,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+40,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+56,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+64,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+80,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+96,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+112,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+120,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+136,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+152,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+160,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+176,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+192,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+208,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+216,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+232,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+248,513,6);
							noFill();
							fill(255,255,255,50);
							rect(30,temp+256,513,6);
							noFill();

				while(temp<296)
					{
						gridCount++;
						stroke(255,255,255,30);
						line(40, temp, 536, temp);

						line(40, temp+8, 536, temp+8);
						if(gridCount==20)
							{
							fill(255,255,255,50);
							noStroke();
							rect(30,temp,513,6);
							noFill();
							}
						temp=temp+16;
					}
			}

				if(tableDraw==4&& (assign4==4 || assign4==5))
			{
				fill(255,255,255,80);
							rect(30,temp+0,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+16,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+24,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+40,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+56,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+64,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+80,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+96,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+112,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+120,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+136,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+152,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+160,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+176,513,6);
							noFill();
							fill(255,255,255,100);
							rect(30,temp+192,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+208,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+216,513,6);
							noFill();
							fill(255,255,255,80);
							rect(30,temp+232,513,6);
							noFill();
							fill(255,255,255,150);
							rect(30,temp+248,513,6);
							noFill();
							fill(255,255,255,50);
							rect(30,temp+256,513,6);
							noFill();

				while(temp<296)
					{
						gridCount++;
						stroke(255,255,255,30);
						line(40, temp, 536, temp);

						line(40, temp+8, 536, temp+8);
						if(gridCount==20)
							{
							fill(255,255,255,50);
							noStroke();
							rect(35,temp,520,6);
							noFill();
							}
						temp=temp+16;
					}
			}
			smooth();
			// END OF GRID BUILDING

			textSize(12);
			temp=0;
			temp2=40;

			// One pass per column 0 to 15 with temp2 as x: 40, 72, up to 520. Each pass draws a
			// divider at temp2+24 and then the shown table in its mode: a line to the next value,
			// a snapped box for coarse, or a waveform label for assign 8 and 9.
			while(temp<16)
				{
					strokeWeight(1);
					// Divider gray is half of gridAlpha, so the four-column cycle gives 125, 95,
					// 65 and 35.
					stroke(gridAlpha/2);
					line(temp2+24, 40+266, temp2+24, 40);
					gridAlpha-=60;
					if(gridAlpha==10) gridAlpha=250;
					if(tableDraw==1)
					{
						stroke(255,0,0,255);
						strokeWeight(1);

						// Line mode, for any assignment other than coarse and waveform.
						if(assign1!=4 && assign1!=5 && assign1!=8 && assign1!=9)
						{
							// drawing lines instead of boxes allows for smoother waveform representation
							if(temp<16)
							{
								strokeWeight(4.0f);
							// Joins column temp to column temp+1, so the last pass reads index 16
							// and the curve spans 16 segments.
							line(temp2-8, lfoTable1[temp]+40, temp2+24, lfoTable1[temp+1]+40);
							}

						if(temp>0 && temp<14)
							{stroke(255,0,0,40);
							}

						strokeWeight(1);
						}
						if(assign1==4 || assign1==5)
						{
						// (value + 40)/8*8 snaps the box top to the 8 px grid: value 57 draws at y
						// 96.
						rect(temp2-8, (lfoTable1[temp]+40)/8*8, 32, 6);

						if(temp>0 && temp<32)
							{
							stroke(255,0,0,40);
							strokeWeight(3);
							if(temp<31) rect(temp2-8, lfoTable1[temp]+40, 16, 6);
							}
						}
							if(assign1==8 || assign1==9)
							{
							// Value bands pick the label: above 199 OFF, 150 to 199 NOISE, 100 to
							// 149 RECT, 50 to 99 SAW, below 50 TRI; value 120 draws RECT with its
							// box at y 145.
							if(lfoTable1[temp]>199)
								{
								tableDrawHeight=250;
								waveform=0;
								fill(255);
									text("O", temp2+8, tableDrawHeight+5);
									text("F", temp2+8, tableDrawHeight+15);
									text("F", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable1[temp]<200 && lfoTable1[temp]>149)
								{
								tableDrawHeight=200;
								waveform=1;
								fill(255);
									text("N", temp2+8, 204);
									text("O", temp2+8, 214);
									text("I", temp2+8, 224);
									text("S", temp2+8, 234);
									text("E", temp2+8, 244);
									noFill();
								}
							if(lfoTable1[temp]<150 && lfoTable1[temp]>99)
								{
								tableDrawHeight=150;
								waveform=2;
								fill(255);
									text("R", temp2+8, tableDrawHeight+5);
									text("E", temp2+8, tableDrawHeight+15);
									text("C", temp2+8, tableDrawHeight+25);
									text("T", temp2+8, tableDrawHeight+35);
									noFill();
								}
							if(lfoTable1[temp]<100 && lfoTable1[temp]>49)
								{
								tableDrawHeight=100;
								waveform=3;
								fill(255);
									text("S", temp2+8, tableDrawHeight+5);
									text("A", temp2+8, tableDrawHeight+15);
									text("W", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable1[temp]<50)
								{
								tableDrawHeight=50;
								waveform=4;
								fill(255);
									text("T", temp2+8, tableDrawHeight+5);
									text("R", temp2+8, tableDrawHeight+15);
									text("I", temp2+8, tableDrawHeight+25);
									noFill();
								}
							// Frames the chosen label with a 32 by 50 box starting 5 px above the
							// band height.
							rect(temp2-8, tableDrawHeight-5, 32, 50);
							strokeWeight(1);
							}
					}
					// Table 2 repeats the table 1 logic in green; its coarse boxes are 16 px wide
					// instead of 32.
					if(tableDraw==2)
					{
						stroke(0,255,0,255);
						strokeWeight(1);

						if(assign2!=4 && assign2!=5 && assign2!=8 && assign2!=9)
						{
						// drawing lines instead of boxes allows for smoother waveform representation
							if(temp<16)
							{
								strokeWeight(4.0f);
							line(temp2-8, lfoTable2[temp]+40, temp2+24, lfoTable2[temp+1]+40);
							}

						if(temp>0 && temp<30)
							{stroke(0,255,0,40);
							}
						strokeWeight(1);
						}
						if(assign2==4 || assign2==5)
						{
						rect(temp2-8, (lfoTable2[temp]+40)/8*8, 16, 6);

						if(temp>0 && temp<30)
							{
							stroke(0,255,0,40);
							strokeWeight(7);
							if(temp<31) rect(temp2-8, lfoTable2[temp]+40, 16, 6);
							}
						strokeWeight(1);
						}
						if(assign2==8 || assign2==9)
							{
							if(lfoTable2[temp]>199)
								{
								tableDrawHeight=250;
								waveform=0;
								fill(255);
									text("O", temp2+8, tableDrawHeight+5);
									text("F", temp2+8, tableDrawHeight+15);
									text("F", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable2[temp]<200 && lfoTable2[temp]>149)
								{
								tableDrawHeight=200;
								waveform=1;
								fill(255);
									text("N", temp2+8, 204);
									text("O", temp2+8, 214);
									text("I", temp2+8, 224);
									text("S", temp2+8, 234);
									text("E", temp2+8, 244);
									noFill();
								}
							if(lfoTable2[temp]<150 && lfoTable2[temp]>99)
								{
								tableDrawHeight=150;
								waveform=2;
								fill(255);
									text("R", temp2+8, tableDrawHeight+5);
									text("E", temp2+8, tableDrawHeight+15);
									text("C", temp2+8, tableDrawHeight+25);
									text("T", temp2+8, tableDrawHeight+35);
									noFill();
								}
							if(lfoTable2[temp]<100 && lfoTable2[temp]>49)
								{
								tableDrawHeight=100;
								waveform=3;
								fill(255);
									text("S", temp2+8, tableDrawHeight+5);
									text("A", temp2+8, tableDrawHeight+15);
									text("W", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable2[temp]<50)
								{
								tableDrawHeight=50;
								waveform=4;
								fill(255);
									text("T", temp2+8, tableDrawHeight+5);
									text("R", temp2+8, tableDrawHeight+15);
									text("I", temp2+8, tableDrawHeight+25);
									noFill();
								}
							rect(temp2-8, tableDrawHeight-5, 32, 50);
							strokeWeight(1);
							}
					}
					// Table 3 repeats the same logic in blue.
					if(tableDraw==3)
					{
						stroke(0,0,255,255);
						strokeWeight(1);

						if(assign3!=4 && assign3!=5 && assign3!=8 && assign3!=9)
						{
						// drawing lines instead of boxes allows for smoother waveform representation
							if(temp<16)
							{
								strokeWeight(4.0f);
							line(temp2-8, lfoTable3[temp]+40, temp2+24, lfoTable3[temp+1]+40);
							}

						if(temp>0 && temp<30)
							{stroke(0,0,255,40);
							}
							strokeWeight(1);
						}
						if(assign3==4 || assign3==5)
						{
						rect(temp2-8, (lfoTable3[temp]+40)/8*8, 16, 6);

						if(temp>0 && temp<30)
							{
							stroke(0,0,255,40);
							strokeWeight(7);
							if(temp<31) rect(temp2-8, lfoTable3[temp]+40, 16, 6);
							}
						strokeWeight(1);
						}

						if(assign3==8 || assign3==9)
							{
							if(lfoTable3[temp]>199)
								{
								tableDrawHeight=250;
								waveform=0;
								fill(255);
									text("O", temp2+8, tableDrawHeight+5);
									text("F", temp2+8, tableDrawHeight+15);
									text("F", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable3[temp]<200 && lfoTable3[temp]>149)
								{
								tableDrawHeight=200;
								waveform=1;
								fill(255);
									text("N", temp2+8, 204);
									text("O", temp2+8, 214);
									text("I", temp2+8, 224);
									text("S", temp2+8, 234);
									text("E", temp2+8, 244);
									noFill();
								}
							if(lfoTable3[temp]<150 && lfoTable3[temp]>99)
								{
								tableDrawHeight=150;
								waveform=2;
								fill(255);
									text("R", temp2+8, tableDrawHeight+5);
									text("E", temp2+8, tableDrawHeight+15);
									text("C", temp2+8, tableDrawHeight+25);
									text("T", temp2+8, tableDrawHeight+35);
									noFill();
								}
							if(lfoTable3[temp]<100 && lfoTable3[temp]>49)
								{
								tableDrawHeight=100;
								waveform=3;
								fill(255);
									text("S", temp2+8, tableDrawHeight+5);
									text("A", temp2+8, tableDrawHeight+15);
									text("W", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable3[temp]<50)
								{
								tableDrawHeight=50;
								waveform=4;
								fill(255);
									text("T", temp2+8, tableDrawHeight+5);
									text("R", temp2+8, tableDrawHeight+15);
									text("I", temp2+8, tableDrawHeight+25);
									noFill();
								}
							rect(temp2-8, tableDrawHeight-5, 32, 50);
							strokeWeight(1);
							}
					}
					// Table 4 repeats the same logic in yellow.
					if(tableDraw==4)
					{
						stroke(255,234,0,255);
						strokeWeight(1);

						if(assign4!=4 && assign4!=5 && assign4!=8 && assign4!=9)
						{
						// drawing lines instead of boxes allows for smoother waveform representation
							if(temp<16)
							{
								strokeWeight(4.0f);
							line(temp2-8, lfoTable4[temp]+40, temp2+24, lfoTable4[temp+1]+40);
							}

							if(temp>0 && temp<30)
							{stroke(255,234,0,40);
							}
						strokeWeight(1);
						}
						if(assign4==4 || assign4==5)
						{
							rect(temp2-8, (lfoTable4[temp]+40)/8*8, 16, 6);

						if(temp>0 && temp<30)
							{
							stroke(255,234,0,40);
							strokeWeight(7);
							if(temp<31) rect(temp2-8, lfoTable4[temp]+40, 16, 6);
							}
						strokeWeight(1);
						}

						if(assign4==8 || assign4==9)
							{
							if(lfoTable4[temp]>199)
								{
								tableDrawHeight=250;
								waveform=0;
								fill(255);
									text("O", temp2+8, tableDrawHeight+5);
									text("F", temp2+8, tableDrawHeight+15);
									text("F", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable4[temp]<200 && lfoTable4[temp]>149)
								{
								tableDrawHeight=200;
								waveform=1;
								fill(255);
									text("N", temp2+8, 204);
									text("O", temp2+8, 214);
									text("I", temp2+8, 224);
									text("S", temp2+8, 234);
									text("E", temp2+8, 244);
									noFill();
								}
							if(lfoTable4[temp]<150 && lfoTable4[temp]>99)
								{
								tableDrawHeight=150;
								waveform=2;
								fill(255);
									text("R", temp2+8, tableDrawHeight+5);
									text("E", temp2+8, tableDrawHeight+15);
									text("C", temp2+8, tableDrawHeight+25);
									text("T", temp2+8, tableDrawHeight+35);
									noFill();
								}
							if(lfoTable4[temp]<100 && lfoTable4[temp]>49)
								{
								tableDrawHeight=100;
								waveform=3;
								fill(255);
									text("S", temp2+8, tableDrawHeight+5);
									text("A", temp2+8, tableDrawHeight+15);
									text("W", temp2+8, tableDrawHeight+25);
									noFill();
								}
							if(lfoTable4[temp]<50)
								{
								tableDrawHeight=50;
								waveform=4;
								fill(255);
									text("T", temp2+8, tableDrawHeight+5);
									text("R", temp2+8, tableDrawHeight+15);
									text("I", temp2+8, tableDrawHeight+25);
									noFill();
								}
							rect(temp2-8, tableDrawHeight-5, 32, 50);
							strokeWeight(1);
							}
						smooth();
					}

				strokeWeight(1);
				smooth();
				temp++;
				temp2+=32;
				}
			}
		// ## LCD draw mode for wavetable mode
		// dragging a wavetable cell changes its value and sends it out

		if(lcdMode==1)
		{
			// pitch from 100 to 199
			if(wtDrag>99 && wtDrag<200)
			{
				// Pitch drag: with no movement the value is 174/4 = 43, and 40 px up gives (40 +
				// 174)/4 = 53; each 4 px of travel is one step.
				wtPitch[wtDrag-100]=((dragStart-mouseY)+174)/4;
				// Clamped to 0..94, the range mousePressed also applies on load.
				if(wtPitch[wtDrag-100]<0)
				{
					wtPitch[wtDrag-100]=0;
				}
				else if(wtPitch[wtDrag-100]>94)
				{
					wtPitch[wtDrag-100]=94;
				}

				// Marks the dragged step red in the pitch row.
				selectedWTParam=wtDrag-100;
				midi(0x85, wtDrag-100, wtPitch[wtDrag-100]);
				// The record offset equals the step, so step 3 of wavetable 2 lands at 22000 + 82
				// + 3 = 22085. The send and store repeat every frame while the cell is held,
				// changed or not.
				sidLib[22000+(selectedWT*41)+(wtDrag-100)]= Integer.toString(wtPitch[wtDrag-100]);
			}
			// pulse width from 200 to 299
			else if(wtDrag>199 && wtDrag<300)
			{
				// Pulse width: no movement gives 120/4 = 30, clamped to 0..127 and stored at
				// record offset 12 + step.
				wtPw[wtDrag-200]=((dragStart-mouseY)+120)/4;
				if(wtPw[wtDrag-200]<0)
				{
					wtPw[wtDrag-200]=0;
				}
				else if(wtPw[wtDrag-200]>127)
				{
					wtPw[wtDrag-200]=127;
				}
				sidLib[22000+((selectedWT*41)+12)+(wtDrag-200)]= Integer.toString(wtPw[wtDrag-200]);
				midi(0x86, wtDrag-200, wtPw[wtDrag-200]);
			}
			// ADSR from 400 to 499
			else if(wtDrag>399 && wtDrag<500)
			{
				// Envelope: 16 px per step, so no movement gives 120/16 = 7, clamped to 0..15.
				wtADSR[wtDrag-400]=((dragStart-mouseY)+120)/16;
				if(wtADSR[wtDrag-400]<0)
				{
					wtADSR[wtDrag-400]=0;
				}
				else if(wtADSR[wtDrag-400]>15)
				{
					wtADSR[wtDrag-400]=15;
				}
				// Offsets 37 to 40 hold A, D, S, R and data1 37 to 40 matches uploadWt; offset 36
				// of the record is not written by this code.
				if(wtDrag-400==0) {sidLib[22000+(selectedWT*41)+36+1]= Integer.toString(wtADSR[0]); midi(0x88, 36+1, wtADSR[0]);}
				if(wtDrag-400==1) {sidLib[22000+(selectedWT*41)+36+2]= Integer.toString(wtADSR[1]); midi(0x88, 36+2, wtADSR[1]);}
				if(wtDrag-400==2) {sidLib[22000+(selectedWT*41)+36+3]= Integer.toString(wtADSR[2]); midi(0x88, 36+3, wtADSR[2]);}
				if(wtDrag-400==3) {sidLib[22000+(selectedWT*41)+36+4]= Integer.toString(wtADSR[3]); midi(0x88, 36+4, wtADSR[3]);}
			}
			// waveform type from 300 to 399
			else if(wtDrag>299 && wtDrag<400)
			{
				// Waveform: the raw value, 30 with no movement, falls into 5-unit bands that
				// become codes 0, 1, 2, 3, 4, 10, 20, 30, 40, so a raw 30 becomes 10.
				wtShape[wtDrag-300]=((dragStart-mouseY)+120)/4;

				// The tests must stay in ascending order: a remapped 10 lies in the 10..14 band
				// and would turn into 1 if that band were tested after it.
				if(wtShape[wtDrag-300]<10)
				{
					wtShape[wtDrag-300]=0;
				}
				if(wtShape[wtDrag-300]>9 && wtShape[wtDrag-300]<15)
				{
					wtShape[wtDrag-300]=1;
				}
				if(wtShape[wtDrag-300]>14 && wtShape[wtDrag-300]<20)
				{
					wtShape[wtDrag-300]=2;
				}
				if(wtShape[wtDrag-300]>19 && wtShape[wtDrag-300]<25)
				{
					wtShape[wtDrag-300]=3;
				}
				if(wtShape[wtDrag-300]>24 && wtShape[wtDrag-300]<30)
				{
					wtShape[wtDrag-300]=4;
				}
				if(wtShape[wtDrag-300]>29 && wtShape[wtDrag-300]<35)
				{
					wtShape[wtDrag-300]=10;
				}
				if(wtShape[wtDrag-300]>34 && wtShape[wtDrag-300]<40)
				{
					wtShape[wtDrag-300]=20;
				}
				if(wtShape[wtDrag-300]>39 && wtShape[wtDrag-300]<45)
				{
					wtShape[wtDrag-300]=30;
				}
				if(wtShape[wtDrag-300]>44)
				{
					wtShape[wtDrag-300]=40;
				}

				// Stored at record offset 24 + step and sent on 0x89 each frame while held.
				sidLib[22000+((selectedWT*41)+24)+(wtDrag-300)]= Integer.toString(wtShape[wtDrag-300]);
				midi(0x89, wtDrag-300, wtShape[wtDrag-300]);
			}

			// TEXTOUT WAVETABLE MODE

		strokeWeight(1);
		stroke(255,255,255,255);
		fill(255);

		// ## MASTER LINES
		line(37, 90, 540, 90);
		line(37, 51, 540, 51);
		line(37, 70, 540, 70);
		// ## END OF MASTER LINES
		text("--WAVETABLE SOUNDS--", 220, 50);
		temp=36;

		wtCounter=0;
		// Column lines start at x 36 and step 42 px to 540, 13 lines; cells 1 to 12 are labeled,
		// the top row 1 to 12 and the bottom row 13 to 24, each label being selectedWT + 1.
		while(temp<550)
		{
			// highlight the selected wave sound
			if(wtCounter < 12)
			{
								// The highlight follows selectedWT: 0 to 11 in the top row, 12 to
								// 23 in the bottom row at the same column.
								if(wtCounter==selectedWT)
								{
									stroke(255,0,0,255);
									fill(255,0,0,100);
									rect(temp+2, 52, 38, 17);
								}
								if(wtCounter+12==selectedWT)
								{
									stroke(255,0,0,255);
									fill(255,0,0,100);
									rect(temp+2, 72, 38, 17);
								}
			}
			wtCounter++;

			stroke(255,255,255,255);
			fill(255);
			line(37, 90, 540, 90);
			line(37, 51, 540, 51);
			line(37, 70, 540, 70);

			line(temp, 52,  temp, 90);

				if(((temp-36)/42+1)<13 && ((temp-36)/42+1)!=0)
				{
				text((temp-36)/42+1, temp+16, 65);
				text((temp-36)/42+13, temp+16, 85);
				}

			temp+=42;
		}

		verticalShift=55;
		text("     --PITCH--     ", 220, 48+verticalShift);
		// ## MASTER LINES
		line(37, 90+verticalShift, 540, 90+verticalShift);
		line(37, 51+verticalShift, 540, 51+verticalShift);
		line(37, 70+verticalShift, 540, 70+verticalShift);
		// start drawing
		temp=36;
		while(temp<550)
		{
			line(temp, 52+verticalShift, temp, 90+verticalShift);

			if(((temp-36)/42+1)<13 && ((temp-36)/42+1)!=0)
				{
				// Step labels are the step index followed by 0ms, so step 0 reads 00ms, step 1
				// 10ms and step 11 110ms.
				text((temp-36)/42+"0ms", temp+4, 65+verticalShift);
				// A pitch of 0 leaves the cell blank.
				if(wtPitch[(temp-36)/42]!=0)
				{
					if(((temp-36)/42) == (selectedWTParam))
					{
						fill(255,0,0,255);
					}
					else
					{
						fill(255,255,255,255);
					}
					text((wtPitch[(temp-36)/42]), temp+16, 85+verticalShift);
					fill(255,255,255,255);
				}
				}

			temp+=42;
		}

		verticalShift=110;
		text("    --PulseWidth--     ", 220, 48+verticalShift);
		// ## MASTER LINES
		line(37, 90+verticalShift, 540, 90+verticalShift);
		line(37, 51+verticalShift, 540, 51+verticalShift);
		line(37, 70+verticalShift, 540, 70+verticalShift);
		// start drawing
		temp=36;

		while(temp<550)
		{
			line(temp, 52+verticalShift, temp, 90+verticalShift);
			if(((temp-36)/42+1)<13)
				{
				text((temp-36)/42+"0ms", temp+4, 65+verticalShift);
				if(wtPw[(temp-36)/42]!=0)
				{
					text((wtPw[(temp-36)/42]), temp+16, 85+verticalShift);
				}
				}

			temp+=42;
		}

		verticalShift=165;
		text("     --WAVEFORM--     ", 220, 48+verticalShift);
		fill(255,0,0);
		text("                            Red=Gate Off     ", 220, 48+verticalShift);
		fill(255);
		// ## MASTER LINES
		line(37, 90+verticalShift, 540, 90+verticalShift);
		line(37, 51+verticalShift, 540, 51+verticalShift);
		line(37, 70+verticalShift, 540, 70+verticalShift);

		temp=36;
		while(temp<550)
		{
			line(temp, 52+verticalShift, temp, 90+verticalShift);
			if(((temp-36)/42+1)<13)
				{
				text((temp-36)/42+"0ms", temp+4, 65+verticalShift);
				// Codes 1 to 4 are drawn in white, codes 10 to 40 below use the same names in red,
				// and 0 leaves the cell blank.
				if(wtShape[(temp-36)/42]==1)
				{
					text("NOISE", temp+2, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==2)
				{
					text("RECT", temp+8, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==3)
				{
					text("SAW", temp+8, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==4)
				{
					text("TRI", temp+8, 85+verticalShift);
				}

				// gate off variants are drawn in red
				fill(255,0,0);
				if(wtShape[(temp-36)/42]==10)
				{
					text("NOISE", temp+2, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==20)
				{
					text("RECT", temp+8, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==30)
				{
					text("SAW", temp+8, 85+verticalShift);
				}
				if(wtShape[(temp-36)/42]==40)
				{
					text("TRI", temp+8, 85+verticalShift);
				}

				fill(255);
				}

			temp+=42;
		}

		verticalShift=220;
		text("A    D    S    R     ", 390, 48+verticalShift);
		line(375, 290, 540, 290);
		// ## MASTER LINES
		line(375, 51+verticalShift, 540, 51+verticalShift);

		// The envelope row reuses the column formula from x 373: (373 - 36)/42 = 8, so the four
		// cells show wtADSR[0] to [3], and x 541 gives index 12, which the < 13 test stops.
		temp=373;
		while(temp<550)
		{
			line(temp, 52+verticalShift, temp, 289);
			if(((temp-36)/42+1)<13)
				{
				text(wtADSR[(temp-36)/42-8], temp+12, 60+verticalShift);
				}

			temp+=42;
		}

		}
		// ## END OF LCD DRAWING FOR WAVETABLE MODE

		// ## LCD NERD MODE
		if(lcdMode==2)
		{
	// Nerd mode shows the address and data bits as 25 px squares at a 26 px pitch, filled gray for
	// 1, with their decimal values above them.
	image(img3, 30,37);

	temp=0;
	fill(255);
	// Five bits, most significant first: {1,0,1,0,0} gives 16 + 4 = 20.
	nerdAddressDecimal=nerdAddress[4]+(nerdAddress[3]*2) + (nerdAddress[2]*4) + (nerdAddress[1]*8) + (nerdAddress[0]*16);

	text("ADDRESS "+nerdAddressDecimal, 46, 195);
	while(temp<5)
	{
		if(nerdAddress[temp]==0) fill(0);
		else fill(100);
		stroke(255);
		rect(44+(temp*26), 200, 25, 25);
		temp++;
	}
	temp=0;
	fill(255);
	// Eight bits, most significant first: {0,0,0,0,0,0,1,1} gives 3.
	nerdDataDecimal=nerdData[7]+(nerdData[6]*2)+(nerdData[5]*4)+(nerdData[4]*8)+(nerdData[3]*16)+(nerdData[2]*32)+(nerdData[1]*64)+(nerdData[0]*128);
	text("DATA "+nerdDataDecimal, 46, 239);
	while(temp<8)
	{
		if(nerdData[temp]==0) fill(0);
		else fill(100);
		stroke(255);
		rect(44+(temp*26), 244, 25, 25);
		temp++;
	}
		}

		// The scanline climbs 1 px per frame from 296 and jumps back to 296 once it drops below
		// 41, spanning 256 px.
		scanline=scanline-1	;
if(scanline<40+1)	scanline=40+256;

						fill(255);
						// moving highlight on scanner display
						stroke(255,255,255,20);
						strokeWeight(20);
						line(36+4, scanline, 536, scanline);
						strokeWeight(1);

						// status indicators
						textSize(10);
						stroke(255,255,255);
						fill(255,255,255);
						noStroke();
	// A random alpha of 160 to 209 makes the LEDs flicker from frame to frame. Every indicator
	// below parses a sidLib entry each frame, so these indices must hold integers.
	fill(255,0,0,160+parseInt(random(50)));
			// LFO 1 has its on flag at 131 (CC 36) and sync flag at 186 (CC 43); when synced, its
			// speed at 129 picks a division label in bands of 16: 0 to 15 shows 1, 16 to 31 /2, up
			// to 112 to 127 /32, so speed 70 shows /8. Speeds of 128 or more show nothing.
			if(Integer.parseInt(sidLib[131])>0) ellipse(0+43+66, 352, 8, 8);
			if(Integer.parseInt(sidLib[186])==1)
				{
				ellipse(0+43+66, 352+18, 8, 8);

					textSize(10);
					if(Integer.parseInt(sidLib[129])<16) { text("1", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<32) { if(Integer.parseInt(sidLib[129])>15) text("/2", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<48) { if(Integer.parseInt(sidLib[129])>31) text("/4", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<64) { if(Integer.parseInt(sidLib[129])>47) text("/4T", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<80) { if(Integer.parseInt(sidLib[129])>63) text("/8", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<96) { if(Integer.parseInt(sidLib[129])>79) text("/8T", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<112) { if(Integer.parseInt(sidLib[129])>95) text("/16", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<128) { if(Integer.parseInt(sidLib[129])>111) text("/32", 120, 380);}
				}
			// LFO 2 to 4 repeat this with on flags 135, 139, 143, sync flags 187, 188, 189 and
			// speeds 133, 137, 141.
			if(Integer.parseInt(sidLib[135])>0) ellipse(43+66+132, 352, 8, 8);
			if(Integer.parseInt(sidLib[187])==1)
				{
				ellipse(43+66+132, 370, 8, 8);

						textSize(10);
					if(Integer.parseInt(sidLib[133])<16) { text("1", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<32) { if(Integer.parseInt(sidLib[133])>15) text("/2", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<48) { if(Integer.parseInt(sidLib[133])>31) text("/4", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<64) { if(Integer.parseInt(sidLib[133])>47) text("/4T", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<80) { if(Integer.parseInt(sidLib[133])>63) text("/8", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<96) { if(Integer.parseInt(sidLib[133])>79) text("/8T", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<112) { if(Integer.parseInt(sidLib[133])>95) text("/16", 120+134, 380);}
					else if(Integer.parseInt(sidLib[133])<128) { if(Integer.parseInt(sidLib[133])>111) text("/32", 120+134, 380);}
				}
			if(Integer.parseInt(sidLib[139])>0) ellipse(43+66+266, 352, 8, 8);
			if(Integer.parseInt(sidLib[188])==1)
				{
				ellipse(43+66+266, 352+18, 8, 8);

						textSize(10);
					 if(Integer.parseInt(sidLib[137])<16) { text("1", 120+271, 380);}
					 else if(Integer.parseInt(sidLib[137])<32) { if(Integer.parseInt(sidLib[137])>15) text("/2", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<48) { if(Integer.parseInt(sidLib[137])>31) text("/4", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<64) { if(Integer.parseInt(sidLib[137])>47) text("/4T", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<80) { if(Integer.parseInt(sidLib[137])>63) text("/8", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<96) { if(Integer.parseInt(sidLib[137])>79) text("/8T", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<112) { if(Integer.parseInt(sidLib[137])>95) text("/16", 120+271, 380);}
					else if(Integer.parseInt(sidLib[137])<128) { if(Integer.parseInt(sidLib[137])>111) text("/32", 120+271, 380);}
				}
			if(Integer.parseInt(sidLib[143])>0) ellipse(43+66+399, 352, 8, 8);
			if(Integer.parseInt(sidLib[189])==1)
				{
				ellipse(43+66+399, 352+18, 8, 8);

						textSize(10);
					if(Integer.parseInt(sidLib[141])<16) { text("1", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<32) { if(Integer.parseInt(sidLib[141])>15) text("/2", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<48) { if(Integer.parseInt(sidLib[141])>31) text("/4", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<64) { if(Integer.parseInt(sidLib[141])>47) text("/4T", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<80) { if(Integer.parseInt(sidLib[141])>63) text("/8", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<96) { if(Integer.parseInt(sidLib[141])>79) text("/8T", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<112) { if(Integer.parseInt(sidLib[141])>95) text("/16", 120+401, 380);}
					else if(Integer.parseInt(sidLib[141])<128) { if(Integer.parseInt(sidLib[141])>111) text("/32", 120+401, 380);}
				}
			// Four flags at 201 to 204, sent together on CC 18 as bits weighted 8, 4, 2 and 1.
			if(Integer.parseInt(sidLib[201])==1) ellipse(30+13, 472, 8, 8);
			if(Integer.parseInt(sidLib[202])==1) ellipse(87, 472, 8, 8);
			if(Integer.parseInt(sidLib[203])==1) ellipse(127, 472, 8, 8);
			if(Integer.parseInt(sidLib[204])==1) ellipse(169, 472, 8, 8);

			// 181 and 182 are single flags on CC 17 and CC 3; 205 to 208 below pack into CC 12,
			// and 155 and 183 use CC 11 and CC 2.
			if(Integer.parseInt(sidLib[181])==1) ellipse(87, 520, 8, 8);
			if(Integer.parseInt(sidLib[182])==1) ellipse(87, 497, 8, 8);

			// --------------------------------------------------------------------------
			if(Integer.parseInt(sidLib[205])==1) ellipse(0+43+351, 472, 8, 8);
			if(Integer.parseInt(sidLib[206])==1) ellipse(438, 472, 8, 8);
			if(Integer.parseInt(sidLib[207])==1) ellipse(478, 472, 8, 8);
			if(Integer.parseInt(sidLib[208])==1) ellipse(3+40+477, 472, 8, 8);

			if(Integer.parseInt(sidLib[155])==1) ellipse(438, 520, 8, 8);
			if(Integer.parseInt(sidLib[183])==1) ellipse(438, 497, 8, 8);
			// --------------------------------------------------------------------------
			// bit flags stored in sidLib[156]
			int flags=Integer.parseInt(sidLib[156]);
			// Bits 4, 2, 1 and 8 of the field light four LEDs from top to bottom; mousePressed
			// flips each with XOR and sends the whole value on CC 10.
			if((flags & 4) ==4) 	ellipse(222+4, 419, 8, 8);
			if((flags & 2) ==2) 	ellipse(222+4, 419+17, 8, 8);
			if((flags & 1) ==1) 	ellipse(222+4, 419+34, 8, 8);
			if((flags & 8) ==8) 	ellipse(222+4, 419+53, 8, 8);
			// --------------------------------------------------------------------------
			if(Integer.parseInt(sidLib[157])==1) 	ellipse(273+4, 419, 8, 8);
			if(Integer.parseInt(sidLib[158])==1) 	ellipse(310+4, 419, 8, 8);
			if(Integer.parseInt(sidLib[159])==1) 	ellipse(344+4, 419, 8, 8);

			stroke(255,255,255,50);

			fill(255);
		textSize(10);
		// patch name of the current instrument
		text(instrumentNumber+" "+sidLib[161+((instrumentNumber)*220)]+sidLib[162+((instrumentNumber)*220)]+sidLib[163+((instrumentNumber)*220)]+sidLib[164+((instrumentNumber)*220)]+sidLib[165+((instrumentNumber)*220)]+sidLib[166+((instrumentNumber)*220)]+sidLib[167+((instrumentNumber)*220)]+sidLib[168+((instrumentNumber)*220)]+sidLib[169+((instrumentNumber)*220)]+sidLib[170+((instrumentNumber)*220)]+sidLib[171+((instrumentNumber)*220)]+sidLib[172+((instrumentNumber)*220)], 40, 306);
		// patch list of the current bank
		temp=1;
		// Lists 50 slots in 12 px rows from y 12: slots 1 to 50 when bank is 0, otherwise 51 to
		// 100. Each row shows the slot number and its 12 name characters, with the current
		// instrument brighter and under a translucent bar.
		while(temp<51)
			{
			if(bank==0)
				{
				if(temp==instrumentNumber) {
					fill(255);}else{
					fill(190);
				}
				}else{
					if((temp+50)==instrumentNumber) {
					fill(255);}else{
					fill(190);
				}
			}

				if(bank==0)
				text(temp+" "+sidLib[161+(temp*220)]+sidLib[162+(temp*220)]+sidLib[163+(temp*220)]+sidLib[164+(temp*220)]+sidLib[165+(temp*220)]+sidLib[166+(temp*220)]+sidLib[167+(temp*220)]+sidLib[168+(temp*220)]+sidLib[169+(temp*220)]+sidLib[170+(temp*220)]+sidLib[171+(temp*220)]+sidLib[172+(temp*220)], (601-25), temp*12);
				else text((temp+50)+" "+sidLib[161+((temp+50)*220)]+sidLib[162+((temp+50)*220)]+sidLib[163+((temp+50)*220)]+sidLib[164+((temp+50)*220)]+sidLib[165+((temp+50)*220)]+sidLib[166+((temp+50)*220)]+sidLib[167+((temp+50)*220)]+sidLib[168+((temp+50)*220)]+sidLib[169+((temp+50)*220)]+sidLib[170+((temp+50)*220)]+sidLib[171+((temp+50)*220)]+sidLib[172+((temp+50)*220)], (601-25), temp*12);

				if(bank==0)
					{
					if(temp==instrumentNumber){
				// The negative height draws the bar upward from the row's baseline so it covers
				// the text.
				fill(255, 255, 255, 80); rect(601-25, (temp*12)+2-1, (width-(601-25)), -12);}
					}
					else
						{
						if((temp+50)==instrumentNumber){
				fill(255, 255, 255, 80); rect(601-25, (temp*12)+2-1, (width-(601-25)), -12);}
						}
				line(601-25, (temp*12)+2, width, (temp*12)+2);

			temp++;
			}

	}

/**
 * Hit-tests the press against fixed screen rectangles in order: file buttons, the wavetable view,
 * the dropdown guard, save, clear name, instrument selection, and last the table and flag buttons,
 * which run only when clickOut is below 1. Only the regions keep the tests apart, so one press can
 * match several.
 */
public void mousePressed() {

  // Library import and export buttons
  if (mouseX>575 && mouseX<614 && mouseY>630 && mouseY<649) {
    // Both file dialogs are modal, so the sketch waits until they close; the returned path is
    // printed.
    println(loadFile(new Frame(), "Choose a SID libraray to import", "", ""));
  } 
  if (mouseX>621 && mouseX<657 && mouseY>630 && mouseY<649) {
    println(saveFile(new Frame(), "Save your SID Library", "", ""));
  } 
  if (lcdMode==1) {
    // Clicking the wavetable grid selects a sound: the rows split at y 72 and columns are 42 px
    // wide from x 38, so x 130 in the lower row gives 92/42 + 12 = 14.
    if (mouseX>38 && mouseX<542 && mouseY>52 && mouseY<92) {
      if (mouseY<72) {
        selectedWT = (mouseX-38)/42;
      } 
      else {
        selectedWT = (mouseX-38)/42 + 12;
      }

      // Plays the sound's note 36 + selectedWT and reports the index on CC 49 before its data is
      // loaded.
      midi(145, 36 + selectedWT, 127); 
      sendCC(49, selectedWT);
      temp =0; 

      // Loads the record into the edit arrays with the ranges the drags clamp to: envelope 0..15
      // from offsets 37 to 40, then pitch 0..94, pulse width 0..127 and shape 0..40.
      wtADSR[0] = constrain(parseInt(sidLib[22037+selectedWT * 41]), 0, 15);
      wtADSR[1] = constrain(parseInt(sidLib[22038+selectedWT* 41]), 0, 15);
      wtADSR[2] = constrain(parseInt(sidLib[22039+selectedWT* 41]), 0, 15);
      wtADSR[3] = constrain(parseInt(sidLib[22040+selectedWT * 41]), 0, 15);

      while (temp < 12) {
        wtPitch[temp] = constrain(parseInt(sidLib[22000 + temp + selectedWT * 41]), 0, 94);
        wtPw[temp] = constrain(parseInt(sidLib[22000 + temp + 12 + selectedWT * 41]), 0, 127);
        wtShape[temp] = constrain(parseInt(sidLib[22000 + temp + 24 + selectedWT * 41]), 0, 40);
        temp++;
      }

      // Uploads only when the selection changed, so clicking the same sound again just replays its
      // note.
      if(lastSentWt != selectedWT) {
        lastSentWt = selectedWT;
        uploadWt();
      }
    }

    // Maps x to a step for the row pressed: thresholds at 79, 121, up to 499 give 42 px columns,
    // so x 200 in the pitch row gives 103.
    if (mouseX>36 && mouseX<542) {
      if (mouseY>126 && mouseY<148) {
        wtDrag = 100;
        if (mouseX>79)wtDrag++;
        if (mouseX>121)wtDrag++;
        if (mouseX>163)wtDrag++;
        if (mouseX>205)wtDrag++;
        if (mouseX>247)wtDrag++;
        if (mouseX>289)wtDrag++;
        if (mouseX>331)wtDrag++;
        if (mouseX>373)wtDrag++;
        if (mouseX>415)wtDrag++;
        if (mouseX>457)wtDrag++;
        if (mouseX>499)wtDrag++;
      }
      // The envelope row starts a drag only right of x 372, giving 400 to 403; further left wtDrag
      // keeps its value, which is 0 after a release.
      if (mouseY>273 && mouseY<294) { //envelope
        if (mouseX>372)wtDrag=400;
        if (mouseX>414)wtDrag++;
        if (mouseX>456)wtDrag++;
        if (mouseX>498)wtDrag++;
      }
      if (mouseY>181 && mouseY<202) {
        wtDrag = 200;
        if (mouseX>79)wtDrag++;
        if (mouseX>121)wtDrag++;
        if (mouseX>163)wtDrag++;
        if (mouseX>205)wtDrag++;
        if (mouseX>247)wtDrag++;
        if (mouseX>289)wtDrag++;
        if (mouseX>331)wtDrag++;
        if (mouseX>373)wtDrag++;
        if (mouseX>415)wtDrag++;
        if (mouseX>457)wtDrag++;
        if (mouseX>499)wtDrag++;
      }
    }
    // The waveform row is tested outside the x range check above, so any x counts, with x 79 or
    // less giving step 0.
    if (mouseY>238 && mouseY<260) {
      wtDrag = 300;
      if (mouseX>79)wtDrag++;
      if (mouseX>121)wtDrag++;
      if (mouseX>163)wtDrag++;
      if (mouseX>205)wtDrag++;
      if (mouseX>247)wtDrag++;
      if (mouseX>289)wtDrag++;
      if (mouseX>331)wtDrag++;
      if (mouseX>373)wtDrag++;
      if (mouseX>415)wtDrag++;
      if (mouseX>457)wtDrag++;
      if (mouseX>499)wtDrag++;
    }

    // Stored on every press in this view, so draw measures the drag from here.
    dragStart = mouseY;
  }
  // Counts down one per press; a click on any of the four assign dropdown bars adds 2, so that
  // click and the next press skip the button section while the lists, opened at y 403 and 120 px
  // tall, cover the buttons. Trace: 0 becomes 2 (skip), the next press leaves 1 (skip), the one
  // after leaves 0 (buttons active).
  if (clickOut > 0)clickOut--;

  if (mouseX>36 && mouseX<136 && mouseY>386 && mouseY<404) {
    clickOut ++; 
    clickOut ++;
  }
  if (mouseX>170 && mouseX<272 && mouseY>386 && mouseY<404) {
    clickOut ++; 
    clickOut ++;
  }
  if (mouseX>302 && mouseX<406 && mouseY>386 && mouseY<404) {
    clickOut ++; 
    clickOut ++;
  }
  if (mouseX>431 && mouseX<533 && mouseY>386 && mouseY<404) {
    clickOut ++; 
    clickOut ++;
  }

  // Save: copies the edited tables, the LFO assignments and then the whole working copy into the
  // current slot, and writes main.sidlib.
  if (mouseX>661&& mouseY>606 && mouseY<629 ) {
    println("save");
    temp =0;
    // Writes 31 values per table at offset +1, to indices 1 to 31, 33 to 63, 65 to 95 and 97 to
    // 127, the same offset instrument loading reads with.
    while (temp <31) {
      sidLib[temp+1] = Integer.toString(lfoTable1[temp]);
      sidLib[temp+33] = Integer.toString(lfoTable2[temp]);
      sidLib[temp+65] = Integer.toString(lfoTable3[temp]);
      sidLib[temp+97] = Integer.toString(lfoTable4[temp]);
      temp++;
    }
    sidLib[132]= Integer.toString(assign1);
    sidLib[136]= Integer.toString(assign2);
    sidLib[140]= Integer.toString(assign3);
    sidLib[144]= Integer.toString(assign4);


    // copy the working instrument into its slot, keeping the stored name
    temp = 0;
    // The working copy goes to instrumentNumber*220 onward except offsets 161 to 172, so a name
    // typed into the slot is not replaced by the working copy's older name.
    while (temp < 220) {
      if(temp< 161 || temp>172) {
        sidLib[temp + instrumentNumber*220]  = sidLib[temp];
      }
      temp++;
    }
    saveStrings( "main.sidlib", sidLib);
  }

  // Clear name: blanks the slot's 12 characters, offsets 0 to 11, and leaves renCursor at 1 so the
  // next keys rename from the first character.
  if (mouseX>660 && mouseY>629) { //Clear name
    renCursor = 1;
    while (renCursor <13) {
      renCursor++;
      sidLib[161 + instrumentNumber*220 + (renCursor-2)]=" ";
    }
    renCursor = 1;
  }


  // Choose instrument: the row under the pointer becomes the current slot, which is copied into
  // the working copy, sent to the device and shown on the knobs.
  if (mouseX>575 && mouseY<606) { //choose instrument
    // map spreads y 6..594 over slots 1..50 and parseInt truncates: y 126 gives 1 + 120/588*49 =
    // 11, and y 605 gives 50.9, so 50. y below 6 maps under 1 and is raised to 1.
    instrumentNumber= parseInt(map(mouseY, 6, 594, 1, 50)); 
    if (instrumentNumber<1)instrumentNumber=1;
    // A nonzero bank moves the range to 51 to 99; slot 100 would be the wavetables at 22000.
    if (bank !=0)instrumentNumber+=50;
    if (instrumentNumber>99)instrumentNumber=99;
    println("instrument:"+instrumentNumber);
    // The slot number goes out on CC 50 first.
    sendCC(50, instrumentNumber);
    temp = 0;
    // Copies all 220 entries, name included, into 0 to 219; from here on knobs, saves and draw
    // work on this copy.
    while (temp<220) {
      sidLib[temp] = sidLib[temp+ instrumentNumber*220];
      temp++;
    }

    temp = 0;
    // Sends the 12 name characters on CC 110 to 121, each as its letterSend code; a character
    // outside 0-9, A-Z and space resends the previous code.
    while (temp <12) {
      letterSend(sidLib[161+temp]);
      sendCC(110+temp, letterDec);
      temp++;
    }
    temp = 0;

    // Reads 16 columns per table from offset +1, the layout the save button writes.
    while (temp <16) {
      lfoTable1[temp]= Integer.parseInt(sidLib[1 + temp]);
      lfoTable2[temp]= Integer.parseInt(sidLib[33 + temp]);
      lfoTable3[temp]= Integer.parseInt(sidLib[65 + temp]);
      lfoTable4[temp]= Integer.parseInt(sidLib[97 + temp]);
      temp++;
    }

    // Setting these fields makes them differ from their *Last copies, so draw also sends and
    // stores them on the next frame.
    kaos1= Integer.parseInt(sidLib[196]);
    kaos2= Integer.parseInt(sidLib[197]);
    kaos3= Integer.parseInt(sidLib[198]);
    kaos4= Integer.parseInt(sidLib[199]);
    slide1= Integer.parseInt(sidLib[194]);
    slide2= Integer.parseInt(sidLib[195]);

    assign1 = Integer.parseInt(sidLib[132]);
    assign2 = Integer.parseInt(sidLib[136]);
    assign3 = Integer.parseInt(sidLib[140]);
    assign4 = Integer.parseInt(sidLib[144]);
    assignA = Integer.parseInt(sidLib[174]);
    expA  = Integer.parseInt(sidLib[175]);
    assignB = Integer.parseInt(sidLib[176]);
    expB = Integer.parseInt(sidLib[177]);
    assignC = Integer.parseInt(sidLib[191]);
    expC = Integer.parseInt(sidLib[190]);
    // Sends the A, B, C assignments on CC 87, 89 and 91 and their amounts on CC 88, 90 and 92, the
    // CCs controlEvent and draw use.
    sendCC(87, Integer.parseInt(sidLib[174]));
    sendCC(89, Integer.parseInt(sidLib[176]));
    sendCC(91, Integer.parseInt(sidLib[191]));
    sendCC(88, Integer.parseInt(sidLib[175]));
    sendCC(90, Integer.parseInt(sidLib[177]));
    sendCC(92, Integer.parseInt(sidLib[190]));

    // Pushes 16 columns of each table, inverted onto 127..0 as in a drag, under commands 140 to
    // 143.
    temp=0;
    while(temp<16) {
      midi(140, temp, parseInt(map(lfoTable1[temp], 0, 253, 127, 0)));  
      midi(141, temp, parseInt(map(lfoTable2[temp], 0, 253, 127, 0)));  
      midi(142, temp, parseInt(map(lfoTable3[temp], 0, 253, 127, 0)));  
      midi(143, temp, parseInt(map(lfoTable4[temp], 0, 253, 127, 0)));    
      temp++;
    }

    // Send  Kaoshilators
    sendCC(93, Integer.parseInt(sidLib[196]));// Kaos1
    sendCC(94, Integer.parseInt(sidLib[197]));// Kaos2
    sendCC(99, Integer.parseInt(sidLib[198]));// Kaos3
    sendCC(100, Integer.parseInt(sidLib[199]));// Kaos4

    // The rest of the patch follows as one CC per parameter: pulse widths, tunes, LFO blocks,
    // envelopes, flags, slides, resonance and cutoff. About 74 CCs at 33 ms plus 64 table messages
    // at 8 ms make a load take roughly 3 seconds.
    sendCC(5, Integer.parseInt(sidLib[179]));
    sendCC(4, Integer.parseInt(sidLib[180]));

    sendCC(41, Integer.parseInt(sidLib[184]));
    sendCC(42, Integer.parseInt(sidLib[185]));
    sendCC(43, Integer.parseInt(sidLib[186]));
   
    // LFO 1 to 4 each send speed, depth, on flag and assign on four descending CCs, 38 to 35, 34
    // to 31, 30 to 27 and 26 to 23, with the sync flags on CC 43 to 46.
    sendCC(38, Integer.parseInt(sidLib[129]));
    sendCC(37, Integer.parseInt(sidLib[130]));
    sendCC(36, Integer.parseInt(sidLib[131]));
    sendCC(35, Integer.parseInt(sidLib[132]));


    sendCC(44, Integer.parseInt(sidLib[187]));
    sendCC(34, Integer.parseInt(sidLib[133]));
    sendCC(33, Integer.parseInt(sidLib[134]));
    sendCC(32, Integer.parseInt(sidLib[135]));


    sendCC(31, Integer.parseInt(sidLib[136]));
    sendCC(45, Integer.parseInt(sidLib[188]));
    sendCC(30, Integer.parseInt(sidLib[137]));
    sendCC(29, Integer.parseInt(sidLib[138]));


    sendCC(28, Integer.parseInt(sidLib[139]));
    sendCC(27, Integer.parseInt(sidLib[140]));
    sendCC(46, Integer.parseInt(sidLib[189]));
    sendCC(26, Integer.parseInt(sidLib[141]));
    

    sendCC(25, Integer.parseInt(sidLib[142]));
    sendCC(24, Integer.parseInt(sidLib[143]));
    sendCC(23, Integer.parseInt(sidLib[144]));
    sendCC(16, Integer.parseInt(sidLib[145]));
  
    sendCC(15, Integer.parseInt(sidLib[146]));
    sendCC(14, Integer.parseInt(sidLib[147]));
    sendCC(13, Integer.parseInt(sidLib[148]));
    // four on/off bits packed into one value
    sendCC(18, Integer.parseInt(sidLib[201])*8+ (Integer.parseInt(sidLib[202])*4) + (Integer.parseInt(sidLib[203])*2) +Integer.parseInt(sidLib[204]));

    sendCC(17, Integer.parseInt(sidLib[181]));
    sendCC(3, Integer.parseInt(sidLib[182]));


    sendCC(22, Integer.parseInt(sidLib[150]));
    sendCC(21, Integer.parseInt(sidLib[151]));
    sendCC(20, Integer.parseInt(sidLib[152]));
    sendCC(19, Integer.parseInt(sidLib[153]));
    // Flags 205 to 208 pack the same way onto CC 12; for example 1, 0, 1, 1 gives 8 + 2 + 1 = 11.
    sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    sendCC(11, Integer.parseInt(sidLib[155]));

    sendCC(2, Integer.parseInt(sidLib[183]));

    sendCC(97, Integer.parseInt(sidLib[194]));// Slide1
    sendCC(98, Integer.parseInt(sidLib[195]));// Slide2


    // Sends the bit field at 156 as one value, then the three single flags.
    sendCC(10, Integer.parseInt(sidLib[156]));
    sendCC(9, Integer.parseInt(sidLib[157]));
    sendCC(8, Integer.parseInt(sidLib[158]));
    sendCC(6, Integer.parseInt(sidLib[159]));

    sendCC(39, Integer.parseInt(sidLib[160]));

    // value is split into its high bits and low five bits
    sendCC(40, Integer.parseInt(sidLib[178])>>5);
    // Here the high part goes first, the reverse of draw's order: 1000 sends 31, then 8.
    sendCC(109, Integer.parseInt(sidLib[178])&0x1f);
    
    sendCC(41, Integer.parseInt(sidLib[184]));
    sendCC(42, Integer.parseInt(sidLib[185]));
    sendCC(47, Integer.parseInt(sidLib[192]));
    sendCC(48, Integer.parseInt(sidLib[193]));


    // Moves every knob and dropdown to the loaded values; it must come after the copy into 0 to
    // 219, which it reads.
    updateUi();
  }

  // Each button's hit box is 32 by 15 px from (buttX, buttY), exclusive on all sides.
  if (clickOut <1) {

    buttX = 33;
    buttY = 326;
    // The four tab buttons pick which LFO table the view shows and edits.
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      tableDraw = 1;
      println("tableDraw=1");
    }
    buttX = 166;
    buttY = 326;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      tableDraw = 2;
      println("tableDraw=2");
    }
    buttX = 302;
    buttY = 326;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      tableDraw = 3;
      println("tableDraw=3");
    }
    buttX = 432;
    buttY = 326;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      tableDraw = 4;
      println("tableDraw=4");
    }

    buttX = 33;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      // Each flag button flips the stored text between 1 and 0, treating any value other than 1 as
      // off, then sends all four flags packed as 8, 4, 2, 1 on CC 18.
      if( Integer.parseInt(sidLib[201]) == 1)sidLib[201] = Integer.toString(0);
      else sidLib[201] = Integer.toString(1);
      sendCC(18, Integer.parseInt(sidLib[201])*8+ (Integer.parseInt(sidLib[202])*4) + (Integer.parseInt(sidLib[203])*2) +Integer.parseInt(sidLib[204]));
    }  
    buttX = 78;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[202]) == 1)sidLib[202] = Integer.toString(0);
      else sidLib[202] = Integer.toString(1);
      sendCC(18, Integer.parseInt(sidLib[201])*8+ (Integer.parseInt(sidLib[202])*4) + (Integer.parseInt(sidLib[203])*2) +Integer.parseInt(sidLib[204]));
    }  
    buttX = 120;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[203]) == 1)sidLib[203] = Integer.toString(0);
      else sidLib[203] = Integer.toString(1);
      sendCC(18, Integer.parseInt(sidLib[201])*8+ (Integer.parseInt(sidLib[202])*4) + (Integer.parseInt(sidLib[203])*2) +Integer.parseInt(sidLib[204]));
    }  
    buttX = 158;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[204]) == 1)sidLib[204] = Integer.toString(0);
      else sidLib[204] = Integer.toString(1);
      sendCC(18, Integer.parseInt(sidLib[201])*8+ (Integer.parseInt(sidLib[202])*4) + (Integer.parseInt(sidLib[203])*2) +Integer.parseInt(sidLib[204]));
    }  

    buttX = 79;
    buttY = 520;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      // Single flags store 0 or 1 and send the new value directly on their own CC, here CC 17.
      if( Integer.parseInt(sidLib[181]) == 1){
          sidLib[181] = Integer.toString(0);
          sendCC(17, 0);
      }
      else {
        sidLib[181] = Integer.toString(1);
        sendCC(17, 1);
      }
    }  
    buttX = 78;
    buttY = 491;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[182]) == 1){
           sidLib[182] = Integer.toString(0);
      sendCC(3, 0);
      }
      else {
        sidLib[182] = Integer.toString(1);
      sendCC(3, 1);
      }
    }  

    buttX = 384;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[205]) == 1)sidLib[205] = Integer.toString(0);
      else sidLib[205] = Integer.toString(1);
      sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    }  
    buttX = 429;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[206]) == 1)sidLib[206] = Integer.toString(0);
      else sidLib[206] = Integer.toString(1);
      sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    }  
    buttX = 471;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[207]) == 1)sidLib[207] = Integer.toString(0);
      else sidLib[207] = Integer.toString(1);
      sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    }  
    buttX = 509;
    buttY = 466;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[208]) == 1)sidLib[208] = Integer.toString(0);
      else sidLib[208] = Integer.toString(1);
      sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    } 
    buttX = 429;
    buttY = 520;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[155]) == 1){
        sidLib[155] = Integer.toString(0);
        sendCC(11, 0);
      }
      else {
       sidLib[155] = Integer.toString(1); 
        sendCC(11, 1);
      }
    }  
    buttX = 429;
    buttY = 491;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[183]) == 1){
                sidLib[183] = Integer.toString(0);
                sendCC(2, 0);
      }
      else {
         sidLib[183] = Integer.toString(1);
        sendCC(2, 1);
      }
    }  

    buttX = 101;
    buttY = 346;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      // LFO on flags: 131 on CC 36, 135 on CC 32, 139 on CC 28 and 143 on CC 24; the sync flags
      // 186 to 189 go on CC 43 to 46.
      if( Integer.parseInt(sidLib[131]) == 1){
        sidLib[131] = Integer.toString(0);
        sendCC(36, 0);
      }
      else {
        sidLib[131] = Integer.toString(1);
          sendCC(36, 1);
      }
    }  
    buttX = 101;
    buttY = 368;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[186]) == 1){
        sidLib[186] = Integer.toString(0);
        sendCC(43, 0);
      }
      else {
        sidLib[186] = Integer.toString(1);
        sendCC(43, 1);
      }
    }  
    buttX = 232;
    buttY = 346;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[135]) == 1){
        sidLib[135] = Integer.toString(0);
        sendCC(32, 0);
      }
      else {
        sidLib[135] = Integer.toString(1);
        sendCC(32, 1);
      }
    }  
    buttX = 232;
    buttY = 368;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[187]) == 1){
        sidLib[187] = Integer.toString(0);
        sendCC(44, 0);
      }
      else {
        sidLib[187] = Integer.toString(1);
        sendCC(44, 1);
      }
    }  
    buttX = 367;
    buttY = 346;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[139]) == 1){
        sidLib[139] = Integer.toString(0);
        sendCC(28, 0);
      }
      else {
        sidLib[139] = Integer.toString(1);
        sendCC(28, 1);
      }
    }  
    buttX = 367;
    buttY = 368;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[188]) == 1){
        sidLib[188] = Integer.toString(0);
        sendCC(45, 0);
      }
      else {
        sidLib[188] = Integer.toString(1);
        sendCC(45, 1);
      }
    }  
    buttX = 500;
    buttY = 346;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {

      if( Integer.parseInt(sidLib[143]) == 1){
        sidLib[143] = Integer.toString(0);
        sendCC(24, 0);
      }
      else {
        sidLib[143] = Integer.toString(1);
        sendCC(24, 1);
      }
    }  
    buttX = 500;
    buttY = 368;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[189]) == 1){
        sidLib[189] = Integer.toString(0);
        sendCC(46, 0);
      }
      else {
        sidLib[189] = Integer.toString(1);
        sendCC(46, 1);
      }
    }  
    // each of these buttons toggles one bit of sidLib[156]
    buttX = 217;
    buttY = 414;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      // XOR flips one bit of the field: 5 (bits 4 and 1) becomes 1, and the whole field is sent on
      // CC 10.
      int i=Integer.parseInt(sidLib[156]) ^ 4;
      sidLib[156] = Integer.toString(i);
      sendCC(10, i);
    }  

    buttX = 217;
    buttY = 430;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      int i=Integer.parseInt(sidLib[156]) ^ 2;
      sidLib[156] = Integer.toString(i);
      sendCC(10, i);
    }  
    buttX = 217;
    buttY = 448;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      int i=Integer.parseInt(sidLib[156]) ^ 1;
      sidLib[156] = Integer.toString(i);
      sendCC(10,i);
    }  
    buttX = 217;
    buttY = 467;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      int i=Integer.parseInt(sidLib[156]) ^ 8;
      sidLib[156] = Integer.toString(i);
      sendCC(10,i);
    }  
    buttX = 267;
    buttY = 410;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[157]) == 1){
        sidLib[157] = Integer.toString(0);
        sendCC(9,0);
      }
      else {
        sidLib[157] = Integer.toString(1);
        sendCC(9,1);
      }
    }  

    buttX = 306;
    buttY = 410;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[158]) == 1){
        sidLib[158] = Integer.toString(0);
        sendCC(8,0);
      }
      else {
        sidLib[158] = Integer.toString(1);
        sendCC(8,1);
      }
    }  
    buttX = 339;
    buttY = 410;
    if (mouseX>buttX && mouseX<buttX+32 && mouseY >buttY && mouseY<buttY+15) {
      if( Integer.parseInt(sidLib[159]) == 1){
        sidLib[159] = Integer.toString(0);
        sendCC(6,0);
      }
      else {
        sidLib[159] = Integer.toString(1);
        sendCC(6,1);
      }
    }
  }
}

	/**
	 * Handles actions that fire on release: ending a wavetable drag, flipping nerd-mode bits, and
	 * the view, bank and output device buttons.
	 */
	public void mouseReleased(){

		// Clearing wtDrag stops draw from applying the drag.
		wtDrag= 0;

		//toggle the clicked nerd address / data bit
		if (lcdMode == 2) {

			// Address squares: columns are 27 px wide from x 45, so x 110 passes the 72 and 99
			// thresholds and flips bit 2, weight 4.
			if (mouseX > 45 && mouseX < 174 && mouseY > 202 && mouseY < 231) {
				temp = 0;
				if (mouseX > 72) temp ++;
				if (mouseX > 99) temp ++;
				if (mouseX > 126) temp ++;
				if (mouseX > 153) temp ++;
				if (nerdAddress[temp] == 0) {
					nerdAddress[temp] = 1;
				} else nerdAddress[temp] = 0;
			}

			// Data squares: the same 27 px columns, eight of them up to x 253.
			if (mouseX > 45 && mouseX < 254 && mouseY > 246 && mouseY < 272) {
				temp = 0;
				if (mouseX > 72) temp ++;
				if (mouseX > 99) temp ++;
				if (mouseX > 126) temp ++;
				if (mouseX > 153) temp ++;
				if (mouseX > 180) temp ++;
				if (mouseX > 207) temp ++;
				if (mouseX > 234) temp ++;
				if (nerdData[temp] == 0) {
					nerdData[temp] = 1;
				} else nerdData[temp] = 0;
			}
		}

		//MODE-BUTTONS
		if (mouseY > 631) {

			// The three mode buttons along the bottom pick lcdMode 0, 1 or 2.
			if (mouseX > 205 && mouseX < 256)
				lcdMode = 0;
			else if (mouseX > 267 && mouseX < 318)
				lcdMode = 1;
			else if (mouseX > 326 && mouseX < 378)
				lcdMode = 2;
		}

		// bank up-down
		if (mouseX > 579 && mouseX < 659 && mouseY > 605 && mouseY < 628) {
			if (mouseX > 617) {

				// Any nonzero bank selects slots 51 onward; only its comparison with 0 matters.
				bank = 10000;
			}
			else bank = 0;
		}

		//previous output device
		if (mouseX > 179 && mouseX < 200 && mouseY > 608 && mouseY < 630)
		{
			// Steps to the previous output device, stopping at 0; the name comes from the fields
			// by index.
			int previousOutNumber = deviceOutNumber;
			if (deviceOutNumber > 0) deviceOutNumber--;
			if (deviceOutNumber == 0)  selectedOutput = outputDev0;
			else if (deviceOutNumber == 1)  selectedOutput = outputDev1;
			else if (deviceOutNumber == 2)  selectedOutput = outputDev2;
			else if (deviceOutNumber == 3)  selectedOutput = outputDev3;
			else if (deviceOutNumber == 4)  selectedOutput = outputDev4;
			else if (deviceOutNumber == 5)  selectedOutput = outputDev5;
			else if (deviceOutNumber == 6)  selectedOutput = outputDev6;
			else if (deviceOutNumber == 7)  selectedOutput = outputDev7;
			else if (deviceOutNumber == 8)  selectedOutput = outputDev8;
			else if (deviceOutNumber == 9)  selectedOutput = outputDev9;
			else if (deviceOutNumber == 10)  selectedOutput = outputDev10;
			else if (deviceOutNumber == 11)  selectedOutput = outputDev11;
			else if (deviceOutNumber == 12)  selectedOutput = outputDev12;
			else if (deviceOutNumber == 13)  selectedOutput = outputDev13;
			else if (deviceOutNumber == 14)  selectedOutput = outputDev14;
			else if (deviceOutNumber == 15)  selectedOutput = outputDev15;
			else if (deviceOutNumber == 16)  selectedOutput = outputDev16;
			else if (deviceOutNumber == 17)  selectedOutput = outputDev17;
			else if (deviceOutNumber == 18)  selectedOutput = outputDev18;
			else if (deviceOutNumber == 19)  selectedOutput = outputDev19;
			else if (deviceOutNumber == 20)  selectedOutput = outputDev20;

			// A new output is created only when the index changed.
			if (deviceOutNumber != previousOutNumber) output = RWMidi.getOutputDevices()[deviceOutNumber].createOutput();
		}
		
		//next output device
		if (mouseX > 380 && mouseX < 410 && mouseY > 608 && mouseY < 630)
		{
			int previousOutNumber = deviceOutNumber;
			// Steps to the next device, stopping at deviceOutCount - 1. Indices above 20 have no
			// stored name, so selectedOutput keeps the last one shown.
			if (deviceOutNumber < deviceOutCount - 1) deviceOutNumber++;
			if (deviceOutNumber == 0)  selectedOutput = outputDev0;
			else if (deviceOutNumber == 1)  selectedOutput = outputDev1;
			else if (deviceOutNumber == 2)  selectedOutput = outputDev2;
			else if (deviceOutNumber == 3)  selectedOutput = outputDev3;
			else if (deviceOutNumber == 4)  selectedOutput = outputDev4;
			else if (deviceOutNumber == 5)  selectedOutput = outputDev5;
			else if (deviceOutNumber == 6)  selectedOutput = outputDev6;
			else if (deviceOutNumber == 7)  selectedOutput = outputDev7;
			else if (deviceOutNumber == 8)  selectedOutput = outputDev8;
			else if (deviceOutNumber == 9)  selectedOutput = outputDev9;
			else if (deviceOutNumber == 10)  selectedOutput = outputDev10;
			else if (deviceOutNumber == 11)  selectedOutput = outputDev11;
			else if (deviceOutNumber == 12)  selectedOutput = outputDev12;
			else if (deviceOutNumber == 13)  selectedOutput = outputDev13;
			else if (deviceOutNumber == 14)  selectedOutput = outputDev14;
			else if (deviceOutNumber == 15)  selectedOutput = outputDev15;
			else if (deviceOutNumber == 16)  selectedOutput = outputDev16;
			else if (deviceOutNumber == 17)  selectedOutput = outputDev17;
			else if (deviceOutNumber == 18)  selectedOutput = outputDev18;
			else if (deviceOutNumber == 19)  selectedOutput = outputDev19;
			else if (deviceOutNumber == 20)  selectedOutput = outputDev20;

			// Opens the new output only if the index moved; at either end the current output is
			// kept.
			if (deviceOutNumber != previousOutNumber) output = RWMidi.getOutputDevices()[deviceOutNumber].createOutput();
		}
	}


/**
 * Builds every widget once, reading initial values from the working copy below index 200. Each
 * knob or dropdown name equals a field of this sketch, through which controlP5 hands over new
 * values, so renaming one without its field breaks that link. The assign dropdowns must be created
 * and customized in the order p1 to p4, then p5 to p7, for the caption counters.
 */
public void setupUi() {

  //**************************************************************************************** *SOUND* UI
    controlP5 = new ControlP5(this);
    //*****LFO HEADER
    //PKaos Knobs
    kkaos1 = controlP5.addKnob("kaos1", 0, 127, Integer.parseInt(sidLib[196]), 38, 606-2, 24);
    kkaos2 = controlP5.addKnob("kaos2", 0, 127, Integer.parseInt(sidLib[197]), 107, 606-2, 24);
    kkaos3 = controlP5.addKnob("kaos3", 0, 127, Integer.parseInt(sidLib[198]), 433, 606-2, 24);
    kkaos4 = controlP5.addKnob("kaos4", 0, 127, Integer.parseInt(sidLib[199]), 501, 606-2, 24);
    // All knobs share one style: no tick marks, display style 2, an empty caption and black value
    // text.
    kkaos1.setColorBackground(color(229,150,106))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    kkaos2.setColorBackground(color(229,150,106))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    kkaos3.setColorBackground(color(229,150,106))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    kkaos4.setColorBackground(color(229,150,106))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    
    //LFO Speed,Depth Knobs
    temp2 = 350+3;
    // The LFO knob pairs sit on the row at y 353; speed and depth read 129/130, 133/134, 137/138
    // and 141/142.
    speed1 = controlP5.addKnob("spd1", 0, 127, Integer.parseInt(sidLib[129]), 25, temp2, 24);
    depth1 = controlP5.addKnob("dpth1", 0, 127, Integer.parseInt(sidLib[130]), 63, temp2, 24);
    speed1.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    depth1.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    speed2 = controlP5.addKnob("spd2", 0, 127, Integer.parseInt(sidLib[133]), 156, temp2, 24);
    depth2 = controlP5.addKnob("dpth2", 0, 127, Integer.parseInt(sidLib[134]), 194, temp2, 24);
    speed2.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    depth2.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    speed3 = controlP5.addKnob("spd3", 0, 127, Integer.parseInt(sidLib[137]), 292, temp2, 24);
    depth3 = controlP5.addKnob("dpth3", 0, 127, Integer.parseInt(sidLib[138]), 330, temp2, 24);
    speed3.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    depth3.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    speed4 = controlP5.addKnob("spd4", 0, 127, Integer.parseInt(sidLib[141]), 422, temp2, 24);
    depth4 = controlP5.addKnob("dpth4", 0, 127, Integer.parseInt(sidLib[142]), 460, temp2, 24);
    speed4.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    depth4.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));

  //OSC Controls
    //PW&TUNE
    kfine1 = controlP5.addKnob("fine1", 0, 127, Integer.parseInt(sidLib[192]), 171, 487, 24);
    // Fine, pulse width and tune knobs sit at y 487, reading 192/193, 179/180 and 184/185.
    kfine2 = controlP5.addKnob("fine2", 0, 127, Integer.parseInt(sidLib[193]), 492+22, 487, 24);
    kpw1 = controlP5.addKnob("pw1", 0, 127, Integer.parseInt(sidLib[179]), 29, 487, 24);
    kpw2 = controlP5.addKnob("pw2", 0, 127, Integer.parseInt(sidLib[180]), 364+20, 487, 24);
    kfine1.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    kfine2.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    kpw1.setColorBackground(color(207,220,228))
        .setColorActive(color(0,0,0))
        .setTickMarkLength(0)
        .setTickMarkWeight(0)
        .setDisplayStyle(2)
        .setCaptionLabel("")
        .setColorValueLabel(color(0,0,0));
    kpw2.setColorBackground(color(207,220,228))
        .setColorActive(color(0,0,0))
        .setTickMarkLength(0)
        .setTickMarkWeight(0)
        .setDisplayStyle(2)
        .setCaptionLabel("")
        .setColorValueLabel(color(0,0,0));
    ktune1 = controlP5.addKnob("tune1", 0, 127, Integer.parseInt(sidLib[184]), 110+21, 487, 24);
    ktune2 = controlP5.addKnob("tune2", 0, 127, Integer.parseInt(sidLib[185]), 452+21, 487, 24);
    ktune1.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    ktune2.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    //ENV 1,2
    // The env1 x origin. Knobs land at 380, 420, 456, 495 and 535.
    temp=380;
    // Envelope knobs range 0..15 and slides 0..127; envelope 1 reads 145 to 148 and slide 194,
    // envelope 2 reads 150 to 153 and slide 195.
    temp2=415;    //*****ENV HEADER
    //env1 controls
    controlP5.addKnob("attack1", 0, 15, Integer.parseInt(sidLib[145]), temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
       
    controlP5.addKnob("decay1", 0, 15, Integer.parseInt(sidLib[146]), 40+temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
       
    controlP5.addKnob("sustain1", 0, 15, Integer.parseInt(sidLib[147]), 76+temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
       
    controlP5.addKnob("release1", 0, 15, Integer.parseInt(sidLib[148]), 115+temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("slide1", 0, 127, Integer.parseInt(sidLib[194]), 155+temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    //env2 controls
    temp=10;
    // The envelope 2 row starts at x 10; the offsets minus 17 give 10, 50, 90, 130 and 170.
    controlP5.addKnob("attack2", 0, 15, Integer.parseInt(sidLib[150]), temp, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("decay2", 0, 15, Integer.parseInt(sidLib[151]), 57+temp-17, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("sustain2", 0, 15, Integer.parseInt(sidLib[152]), 97+temp-17, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("release2", 0, 15, Integer.parseInt(sidLib[153]), 137+temp-17, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("slide2", 0, 127, Integer.parseInt(sidLib[195]), 177+temp-17, temp2, 24)
             .setColorBackground(color(207,220,228))
             .setColorActive(color(0,0,0))
             .setTickMarkLength(0)
             .setTickMarkWeight(0)
             .setDisplayStyle(2)
             .setCaptionLabel("")
             .setColorValueLabel(color(0,0,0));
  
    //*****FILTER HEADER
    controlP5.addKnob("res", 0, 15, Integer.parseInt(sidLib[160]), 321+15, 471, 24)
              .setColorBackground(color(207,220,228))
              .setColorActive(color(0,0,0))
              .setTickMarkLength(0)
              .setTickMarkWeight(0)
              .setDisplayStyle(2)
              .setCaptionLabel("")
              .setColorValueLabel(color(0,0,0));
    // Cutoff is the only knob built with chained setters, ranging 0..2047; radius 12 gives the
    // same 24 px size as the others.
    controlP5.addKnob("cut").setRange(0,2047)
              .setValue(Integer.parseInt(sidLib[178]))
              .setPosition(292, 471)
              .setRadius(12)
              .setColorBackground(color(207,220,228))
              .setColorActive(color(0,0,0))
              .setTickMarkLength(0)
              .setTickMarkWeight(0)
              .setDisplayStyle(2)
              .setCaptionLabel("")
              .setColorValueLabel(color(0,0,0))
              .setAutoUpdate(true);             
    //FILTER CUT FOLLOW KNOBS
    controlP5.addKnob("expA", 0, 127, Integer.parseInt(sidLib[175]), 40, 543, 24)
              .setColorBackground(color(207,220,228))
              .setColorActive(color(0,0,0))
              .setTickMarkLength(0)
              .setTickMarkWeight(0)
              .setDisplayStyle(2)
              .setCaptionLabel("")
              .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("expB", 0, 127, Integer.parseInt(sidLib[177]), 217, 543, 24)
              .setColorBackground(color(207,220,228))
              .setColorActive(color(0,0,0))
              .setTickMarkLength(0)
              .setTickMarkWeight(0)
              .setDisplayStyle(2)
              .setCaptionLabel("")
              .setColorValueLabel(color(0,0,0));
    controlP5.addKnob("expC", 0, 127, Integer.parseInt(sidLib[190]), 400+8, 543, 24)
              .setColorBackground(color(207,220,228))
              .setColorActive(color(0,0,0))
              .setTickMarkLength(0)
              .setTickMarkWeight(0)
              .setDisplayStyle(2)
              .setCaptionLabel("")
              .setColorValueLabel(color(0,0,0));     

    //LFO Assign Menus
    p1 = controlP5.addDropdownList("assign1",35,403,100,120);
    // customize uses dlCount to label each of these four lists from its own assign field, so this
    // call order must hold.
    customize(p1);
    p2 = controlP5.addDropdownList("assign2",170,403,100,120);
    customize(p2);
    p3 = controlP5.addDropdownList("assign3",303,403,100,120);
    customize(p3);
    p4 = controlP5.addDropdownList("assign4",431,403,100,120);
    customize(p4);  

               //FILTER CUT FOLLOW MENUS
      p5 = controlP5.addDropdownList("assignA",30+66,403+143,100,120);
      // customize2 labels p5, p6 and p7 from assignA, assignB and assignC through pullCounter.
      customize2(p5);
      p6 = controlP5.addDropdownList("assignB",210+67,403+143,100,120);
      customize2(p6);
      p7 = controlP5.addDropdownList("assignC",390+68,404+143,100,120);
      customize2(p7);
}

/**
 * Sets every knob and dropdown from the working copy, so it must follow the copy of a slot into 0
 * to 219, and every index it reads must hold an integer.
 */
public void updateUi() {
     
  kkaos1.setValue(Integer.parseInt(sidLib[196]));
  kkaos2.setValue(Integer.parseInt(sidLib[197]));
  kkaos3.setValue(Integer.parseInt(sidLib[198]));
  kkaos4.setValue(Integer.parseInt(sidLib[199])); 
  
  speed1.setValue(Integer.parseInt(sidLib[129]));
  depth1.setValue(Integer.parseInt(sidLib[130]));
  speed2.setValue(Integer.parseInt(sidLib[133]));
  depth2.setValue(Integer.parseInt(sidLib[134]));
  speed3.setValue(Integer.parseInt(sidLib[137]));
  depth3.setValue(Integer.parseInt(sidLib[138]));
  speed4.setValue(Integer.parseInt(sidLib[141]));
  depth4.setValue(Integer.parseInt(sidLib[142]));
  
  kfine1.setValue(Integer.parseInt(sidLib[192]));
  kfine2.setValue(Integer.parseInt(sidLib[193]));
  kpw1.setValue(Integer.parseInt(sidLib[179])); 
  kpw2.setValue(Integer.parseInt(sidLib[180]));
  ktune1.setValue(Integer.parseInt(sidLib[184]));
  ktune2.setValue(Integer.parseInt(sidLib[185]));
  
  // Controllers built without a stored handle are looked up by the name given in setupUi.
  controlP5.controller("attack1").setValue(Integer.parseInt(sidLib[145]));
  controlP5.controller("decay1").setValue(Integer.parseInt(sidLib[146]));
  controlP5.controller("sustain1").setValue(Integer.parseInt(sidLib[147]));
  controlP5.controller("release1").setValue(Integer.parseInt(sidLib[148]));
  controlP5.controller("slide1").setValue(Integer.parseInt(sidLib[194]));
  controlP5.controller("attack2").setValue(Integer.parseInt(sidLib[150]));
  controlP5.controller("decay2").setValue(Integer.parseInt(sidLib[151]));
  controlP5.controller("sustain2").setValue(Integer.parseInt(sidLib[152]));
  controlP5.controller("release2").setValue(Integer.parseInt(sidLib[153]));
  controlP5.controller("slide2").setValue(Integer.parseInt(sidLib[195]));
  
  controlP5.controller("res").setValue(Integer.parseInt(sidLib[160]));
  controlP5.controller("cut").setValue(Integer.parseInt(sidLib[178]));
  
  controlP5.controller("expA").setValue(Integer.parseInt(sidLib[175]));
  controlP5.controller("expB").setValue(Integer.parseInt(sidLib[177]));
  controlP5.controller("expC").setValue(Integer.parseInt(sidLib[190]));

  p1.setValue(Integer.parseInt(sidLib[132]));
  p2.setValue(Integer.parseInt(sidLib[136]));
  p3.setValue(Integer.parseInt(sidLib[140]));
  p4.setValue(Integer.parseInt(sidLib[144]));
  p5.setValue(Integer.parseInt(sidLib[174]));
  p6.setValue(Integer.parseInt(sidLib[176]));
  p7.setValue(Integer.parseInt(sidLib[191])); 
}
    /**
     * Starts the sketch through PApplet.main with this class name, adding any command-line
     * arguments after it.
     */
    static public void main(String[] passedArgs) {
        String[] appletArgs = new String[] { "SID_LIBRARIAN_16_Step_2_3b3" };
        if (passedArgs != null) {
          PApplet.main(concat(appletArgs, passedArgs));
        } else {
          PApplet.main(appletArgs);
        }
    }
}
