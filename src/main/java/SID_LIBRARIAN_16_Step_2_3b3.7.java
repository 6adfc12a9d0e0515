import controlP5.ControlP5;
import controlP5.DropdownList;
import controlP5.Knob;

import processing.core.PApplet;

/**
 * Processing sketch that edits one patch. Knob and menu fields are kept so updateUi can refresh
 * them by reference.
 */
public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {

/**
 * Patch values as decimal strings, read by fixed index. setupUi and updateUi both read up to index
 * 199, so the array needs at least 200 entries. Any entry they read that is not a plain integer
 * makes Integer.parseInt throw.
 */
String[] sidLib;

//declare UI Widgets
ControlP5 controlP5;
/**
 * Scratch layout coordinates shared across setupUi sections. Each section reassigns them before
 * use.
 */
int temp;
int temp2;
Knob speed1;
Knob depth1;
Knob speed2;
Knob depth2;
Knob speed3;
Knob depth3;
Knob speed4;
Knob depth4;
Knob kpw1; 
Knob kpw2;
Knob kkaos1;
Knob kkaos2;
Knob kkaos3;
Knob kkaos4;
Knob kfine1;
Knob kfine2;
Knob Ktune1;
Knob Ktune2;
DropdownList p1;
DropdownList p2;
DropdownList p3;
DropdownList p4;
DropdownList p5;
DropdownList p6;
DropdownList p7;

/**
 * Creates the ControlP5 instance and every widget once. Calling it again builds a second set while
 * the fields keep only the newest widgets.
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
    // Every knob gets the same look: no tick marks, no caption, black active and value colours.
    // Only the background colour tells the kaos group apart from the rest.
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
    temp=20;
    // LFO slots repeat every 4 indices: speed at 129 + 4*(n-1), depth one after. For LFO 3 that is
    // 137 and 138.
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
    // Tune reads slots 184/185, pulse width 179/180 and fine 192/193. Each pair is oscillator 1
    // then 2.
    Ktune1 = controlP5.addKnob("tune1", 0, 127, Integer.parseInt(sidLib[184]), 110+21, 487, 24);
    Ktune2 = controlP5.addKnob("tune2", 0, 127, Integer.parseInt(sidLib[185]), 452+21, 487, 24);
    Ktune1.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    Ktune2.setColorBackground(color(207,220,228))
          .setColorActive(color(0,0,0))
          .setTickMarkLength(0)
          .setTickMarkWeight(0)
          .setDisplayStyle(2)
          .setCaptionLabel("")
          .setColorValueLabel(color(0,0,0));
    //ENV 1,2
    temp=80;
    // Only this value is used as the env1 x origin. Knobs land at 380, 420, 456, 495 and 535.
    temp=380;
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
       
    // The x offsets are uneven (40, 76, 115, 155) rather than a fixed step, so shifting one knob
    // does not shift the rest.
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
    // Built in chained form so the range can be 0..2047 (11 bits, 2^11 - 1), wider than any other
    // knob. Radius 12 gives the same 24-pixel size that the other knobs' last addKnob argument
    // sets.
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
    customize(p1);
    p2 = controlP5.addDropdownList("assign2",170,403,100,120);
    customize(p2);
    p3 = controlP5.addDropdownList("assign3",303,403,100,120);
    customize(p3);
    p4 = controlP5.addDropdownList("assign4",431,403,100,120);
    customize(p4);  

               //FILTER CUT FOLLOW MENUS
      p5 = controlP5.addDropdownList("assignA",30+66,403+143,100,120);
      customize2(p5);
      p6 = controlP5.addDropdownList("assignB",210+67,403+143,100,120);
      customize2(p6);
      p7 = controlP5.addDropdownList("assignC",390+68,404+143,100,120);
      customize2(p7);
}

/**
 * Pushes the current sidLib values into the widgets built by setupUi, so setupUi must have run
 * first. Every index here must match the one setupUi used for the same widget, or a loaded patch
 * and a freshly built panel will show different values.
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
  Ktune1.setValue(Integer.parseInt(sidLib[184]));
  Ktune2.setValue(Integer.parseInt(sidLib[185]));
  
  // These knobs are looked up by the name string given in setupUi, so renaming one there means
  // renaming it here too.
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

  // Each menu's selection sits two slots past its LFO's depth (132, 136, 140, 144). For the
  // filter-follow menus it sits beside its knob: 174/175 and 176/177, but 191 for knob 190.
  p1.setValue(Integer.parseInt(sidLib[132]));
  p2.setValue(Integer.parseInt(sidLib[136]));
  p3.setValue(Integer.parseInt(sidLib[140]));
  p4.setValue(Integer.parseInt(sidLib[144]));
  p5.setValue(Integer.parseInt(sidLib[174]));
  p6.setValue(Integer.parseInt(sidLib[176]));
  p7.setValue(Integer.parseInt(sidLib[191])); 
}
    /**
     * Launches the sketch by its class name. Any command-line arguments are appended after that
     * name for PApplet to parse.
     */
    static public void main(String[] passedArgs) {
        String[] appletArgs = new String[] { "SID_LIBRARIAN_16_Step_2_3b3" };
        // A null argument array is passed over, so only the class name goes to PApplet.
        if (passedArgs != null) {
          PApplet.main(concat(appletArgs, passedArgs));
        } else {
          PApplet.main(appletArgs);
        }
    }
}
