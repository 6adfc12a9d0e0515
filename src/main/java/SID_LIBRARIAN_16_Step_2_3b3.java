import controlP5.ControlP5;
import controlP5.DropdownList;
import controlP5.Knob;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

import rwmidi.MidiInput;
import rwmidi.MidiInputDevice;
import rwmidi.MidiOutput;
import rwmidi.MidiOutputDevice;
import rwmidi.RWMidi;

/**
 * Processing sketch that keeps all synth, MIDI and display state in fields. setup chooses the MIDI
 * ports, loads the images, fonts and patch library, and builds the UI.
 */
public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {
  
  int debug = 0;
   
   String q;
   
  int wtDrag; //what object is being dragged

  int dragStart; //x start location of drag
  
  int selectedWTParam = 0;  //what parameter is selected relative to '4' jack hole
  int selectedWT = 0;  //what wavetable is selected relative to '5' jack hole
  int wtCounter;
  int lcdMode = 0; //0 = drum, 1 = melody, 2 = wave table, 3= settings
  
  int drum;
  
  //wave table arrays
  int wtPitch[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  int wtPw[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  /**
   * Four envelope values, sent in order by uploadWt as numbers 37, 38, 39 and 40.
   */
  int wtADSR[] = {15,4,2,7};
  int nerdData[] = {0,0,0,0,0,0,1,1};   
  int nerdAddress[] = {1,1,0,0,0};
  int nerdAddressDecimal;
  int nerdDataDecimal;
  int nerdAddressDecimalLast;
  int nerdDataDecimalLast;
  int wtShape[] = {0,1,2,3,4,5,6,7,8,9,10,11};
  
  int bgColor = 0; //top background colors for lcd
  int direction = 1; //used in ramp gradient for the top of the lcd
  
  int textLine = 60; //distance from left edge of lcd to text
 
  String incoming;
  
  /**
   * Added to every keyboard note number, for example 12 raises notes by one octave.
   */
  int transposer = 0; //add to the notes being played to add transpose
  
  
  int expALast; //midi cc volume 1-127
  int expBLast;//midi cc mod wheel 0-127
  int expCLast; //midi cc filter cut 0-127
  
  int expA, expB, expC; //where the expression pedals are located at
  
  int verticalShift;
  
  int sinCount; //used in tabledraw
  /**
   * This size only holds until setup, which assigns the array loaded from main.sidlib.
   */
  String sidLib[] = new String[25000];
  
  String letters[] = new String[50];
  
  int waveform;
  
  float scanline = 296; 
  
  String letterOut;
  
  ControlP5 controlP5;
  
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
  
  int instrumentNumber =1;
  
  int writeTimer; 
  
  int cut;
  int cutLast;
  
  int tune1;
  int tune1Last;
  int tune2;
  int tune2Last;
  
  int res;
  int resLast;
  
  int kaos1;
  int kaos1Last;
  int kaos2;
  int kaos2Last;
  int kaos3;
  int kaos3Last;
  int kaos4;
  int kaos4Last;
  
  int attack1;
  int decay1;
  int sustain1;
  int release1;
  
   int bank=0; //used for bank select
  
  int attack2;
  int decay2;
  int sustain2;
  int release2;
  
  
  int attack1Last;
  int decay1Last;
  
  
  int tableDrawHeight;
  
  int sustain1Last;
  int release1Last;
 
  int attack2Last;
  int decay2Last;
  
  int renCursor;
  
  int sustain2Last;
  int release2Last;
  
  
  
  int slide1;
  int slide2;
  int slide1Last;
  int slide2Last;
  
  int fine1;
  int fine2;
  int fine1Last;
  int fine2Last;
  
  
   int lfoTable1[] = new int[33] ; //filled with settings from console
  int lfoTable2[] = new int[33] ;
  int lfoTable3[] = new int[33] ;
  int lfoTable4[] = new int[33] ;
  
  int lfoTable1Last[] = new int[33] ; //used to see if data has changed
  int lfoTable2Last[] = new int[33] ;
  int lfoTable3Last[] = new int[33] ;
  int lfoTable4Last[] = new int[33] ;
  
  int tableDraw = 1; // 1 =yes 0 = no
  
  int val;
  int temp2;
  
  int cnt = 0;  //used to count up when drawing grid
  
  int gridAlpha = 430; //starting x poisiton for alpha numerics in grid
  
  int pw1;
  int pw2;
  int pw1Last;
  int pw2Last;
  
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
  
  
    int pullCounter = 1;
  
  int patchNumber;
  
  int assignA;  //number of which paramter assigned to a
  int assignB;
  int assignC;
  
   PImage skin;
   PImage led;
   MidiInput input; //used to setup io selection views
   MidiOutput output;
   int deviceOutNumber;
   int deviceOutCount;
  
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
    
  
  String selectedOutput;
  String selectedInput;
  
  PImage img2;
  PImage img3;
  
  int gridCount;
  int ipad1;
  int ipad2;
  
  int dotX;
  int dotY;
  int clickOut;
  int buttX;
  int buttY;
  
  /**
   * 999 is out of the range of a table index, so the first comparison with it never matches and
   * the first send always goes out.
   */
  int lastSentWt = 999; //illegal number used to stop redundant data from uploading when in wt mode 
  int temp;
  
  //used in drum machine write mode
  
  int increment;
  int dlCount;
  
  int myColorBackground;
  int lastNote;
  int libCounter;
  
  int note2send;
  int letterDec;
  
  
  int writeStep;
  int writeNote;
  
  int factoryDrum[] = {0,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7,1,7,5,7};
  
  int factoryMelody[] = {0,1,4,8,4,1,4,9,4,1,4,11,4,1,4,9,4,1,4,8,4,1,4,6,4,1,4,8,4,1,4,6,4,1};

  int writePattern = 1; //default is write mode off
  
  int writeTrack;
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
  
  Knob Ktune1;
  Knob Ktune2;
  
  DropdownList p1;
  DropdownList p2;
  DropdownList p3;
  DropdownList p4;
  DropdownList p5;
  DropdownList p6;
  DropdownList p7;
  

  public void setup() {
    skin = loadImage("skin.png");
    led = loadImage("led.png");
    img2 = loadImage("setup.png");
    img3 = loadImage("nerdMode.png");
    
    MidiOutputDevice availableOutputBuses[] = RWMidi.getOutputDevices();
    // Only the first 21 device names (0 to 20) are kept in the outputDevN fields, but
    // deviceOutCount still counts every device, so it can exceed the number of stored names.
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
    
    
    
    MidiInputDevice availableInputBuses[] = RWMidi.getInputDevices();
    // Same limit as the output loop: deviceInCount counts all devices, while only names 0 to 20
    // are stored.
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
    
  
    // Needs at least one MIDI input and one output device, because both lines index element 0 of a
    // fresh device list and an empty list throws here.
    input = RWMidi.getInputDevices()[0].createInput(); //selects the first device for input
    selectedInput=inputDev2;
    output = RWMidi.getOutputDevices()[0].createOutput();
    selectedOutput=outputDev0;
    // This replaces the 25000-slot array from the field declaration, so sidLib.length afterwards
    // equals the number of lines in main.sidlib.
    sidLib = loadStrings("main.sidlib");

    fillTables();

    // Lets draw run up to 100 times per second.
    frameRate(100);

 

    setupUi();
  
    PFont myFont = loadFont("Commodore-64-Rounded-13.vlw");
    loadFont("LCDDot-30.vlw");
    textFont(myFont,13);
    size(744,650);


    }
     /**
      * Pushes the whole wave table: four ADSR values as numbers 37 to 40, then 12 steps with three
      * messages each (pitch 0x85, pulse width 0x86, shape 0x89), 40 messages in all.
      */
     public void uploadWt(){
      
        midi(0x88, 37, wtADSR[0]);
        midi(0x88, 38, wtADSR[1]);
        midi(0x88, 39, wtADSR[2]);
        midi(0x88, 40, wtADSR[3]);
        
        // The loop counter is the field temp, not a local, so it is left at 12 afterwards and
        // overwrites any value other code kept in temp.
        for (temp = 0; temp<12; temp++) {
          midi(0x85, temp, wtPitch[temp]); 
          midi(0x86, temp, wtPw[temp]);
          midi(0x89, temp, wtShape[temp]);
          }
         
      }
  /**
   * Keys 1 to 8 release the MIDI notes of a C major scale from 48 to 60 (48, 50, 52, 53, 55, 57,
   * 59, 60), shifted by transposer.
   */
  public void keyReleased() {
    if(key == '1'){
      // Uses transposer as it is at release time. With transposer 2, key '1' releases note 50; if
      // transposer changed while the key was held, this releases a different note than the one
      // that was started.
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

}
