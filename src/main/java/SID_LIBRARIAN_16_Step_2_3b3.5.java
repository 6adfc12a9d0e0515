import java.awt.Frame;

import processing.core.PApplet;

public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {

int wtDrag, dragStart, selectedWT; 
int lcdMode=0; 
int wtPitch[],wtPw[], wtADSR[],wtShape[];
int expA,expB,expC;
/**
 * Flat string array holding every instrument: entries 0 to 219 are the working instrument,
 * instrument n sits at n*220, and the 24 wavetables start at 22000 in records of 41 entries.
 */
String[] sidLib;
int assign1,assign2,assign3,assign4,instrumentNumber,kaos1,kaos2,kaos3,kaos4,bank,renCursor,slide1,slide2; 
int lfoTable1[],lfoTable2[],lfoTable3[],lfoTable4[];  
int tableDraw;
int assignA,assignB,assignC;
int clickOut;

int buttX,buttY,lastSentWt,temp,letterDec; 

public void mousePressed() {

  // Library import and export buttons
  if (mouseX>575 && mouseX<614 && mouseY>630 && mouseY<649) {
    println(loadFile(new Frame(), "Choose a SID libraray to import", "", ""));
  } 
  if (mouseX>621 && mouseX<657 && mouseY>630 && mouseY<649) {
    println(saveFile(new Frame(), "Save your SID Library", "", ""));
  } 
  if (lcdMode==1) {
    if (mouseX>38 && mouseX<542 && mouseY>52 && mouseY<92) {
      if (mouseY<72) {
        // Cells are 42 px wide from x 38, two rows of 12. x 122 gives cell 2, and the bottom row
        // adds 12.
        selectedWT = parseInt((mouseX-38)/42);
      } 
      else {
        selectedWT = parseInt((mouseX-38)/42) + 12;
      }

      midi(145, 36 + selectedWT, 127); 
      sendCC(49, selectedWT);
      temp =0; 

      // A wavetable record holds pitch at 0-11, pulse width at 12-23, shape at 24-35 and ADSR at
      // 37-40. Table 2, for example, starts at 22082 and keeps its ADSR at 22119 to 22122.
      wtADSR[0] = constrain(parseInt(sidLib[22037+selectedWT * 41]), 0, 15);
      wtADSR[1] = constrain(parseInt(sidLib[22038+selectedWT* 41]), 0, 15);
      wtADSR[2] = constrain(parseInt(sidLib[22039+selectedWT* 41]), 0, 15);
      wtADSR[3] = constrain(parseInt(sidLib[22040+selectedWT * 41]), 0, 15);

      while (temp < 12) {
        // Values read from the file are clamped, pitch to 0-94, pulse width to 0-127 and shape to
        // 0-40, so bad entries cannot leave the editor out of range.
        wtPitch[temp] = constrain(parseInt(sidLib[22000 + temp + selectedWT * 41]), 0, 94);
        wtPw[temp] = constrain(parseInt(sidLib[22000 + temp + 12 + selectedWT * 41]), 0, 127);
        wtShape[temp] = constrain(parseInt(sidLib[22000 + temp + 24 + selectedWT * 41]), 0, 40);
        temp++;
      }

      // Re-clicking the current wavetable reloads the editor values but does not upload again.
      if(lastSentWt != selectedWT) {
        lastSentWt = selectedWT;
        uploadWt();
      }
    }

    if (mouseX>36 && mouseX<542) {
      if (mouseY>126 && mouseY<148) {
        // wtDrag encodes row*100 plus a column 0 to 11, with a new column every 42 px. x 130 on
        // this row gives 102.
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
      if (mouseY>273 && mouseY<294) { //envelope
        // Column 0 of this row only starts at x 373. Clicks further left keep the previous wtDrag.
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

    // The press height is kept as the reference for later vertical dragging.
    dragStart = mouseY;
  }
  // The decrement runs before the strip checks below. A click in a strip leaves clickOut at 2,
  // which blocks the toggle buttons for that press and the next one. The third press is live
  // again.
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

  if (mouseX>661&& mouseY>606 && mouseY<629 ) {
    println("save");
    temp =0;
    // LFO tables are stored with a stride of 32, at 1, 33, 65 and 97.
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
    // Copies slot 0 over the chosen instrument. Indices 161 to 172 are the 12 name characters that
    // load sends out and clear-name blanks.
    while (temp < 220) {
      if(temp< 161 || temp>172) {
        sidLib[temp + instrumentNumber*220]  = sidLib[temp];
      }
      temp++;
    }
    // Writes the whole array, all instruments and wavetables included, as one line per entry.
    saveStrings( "main.sidlib", sidLib);
  }

  if (mouseX>660 && mouseY>629) { //Clear name
    renCursor = 1;
    while (renCursor <13) {
      renCursor++;
      // renCursor runs 2 to 13 here, so the offset covers name characters 0 to 11. The stored slot
      // is blanked, not slot 0.
      sidLib[161 + instrumentNumber*220 + (renCursor-2)]=" ";
    }
    renCursor = 1;
  }


  if (mouseX>575 && mouseY<606) { //choose instrument
    // Maps y 6 to 594 onto 1 to 50 with truncation, so y 300 gives 25. The clamp keeps slot 0, the
    // working copy, from being chosen.
    instrumentNumber= parseInt(map(mouseY, 6, 594, 1, 50)); 
    if (instrumentNumber<1)instrumentNumber=1;
    // A nonzero bank moves the range to 51 to 100.
    if (bank !=0)instrumentNumber+=50;
    println("instrument:"+instrumentNumber);
    sendCC(50, instrumentNumber);
    temp = 0;
    // Overwrites the working copy, so any unsaved edits in slot 0 are lost.
    while (temp<220) {
      sidLib[temp] = sidLib[temp+ instrumentNumber*220];
      temp++;
    }

    temp = 0;
    while (temp <12) {
      // letterSend is expected to leave the character code in letterDec, which is what gets sent
      // on CC 110 to 121.
      letterSend(sidLib[161+temp]);
      sendCC(110+temp, letterDec);
      temp++;
    }
    temp = 0;

    // Only the first 16 steps of each table are read back, though saving writes 31.
    while (temp <16) {
      lfoTable1[temp]= Integer.parseInt(sidLib[1 + temp]);
      lfoTable2[temp]= Integer.parseInt(sidLib[33 + temp]);
      lfoTable3[temp]= Integer.parseInt(sidLib[65 + temp]);
      lfoTable4[temp]= Integer.parseInt(sidLib[97 + temp]);
      temp++;
    }

    // Integer.parseInt throws on any non-numeric entry, so every field read here must hold an
    // integer. Name entries are never parsed.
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
    // For C the stored order is reversed: the assign value is at 191 and exp at 190.
    assignC = Integer.parseInt(sidLib[191]);
    expC = Integer.parseInt(sidLib[190]);
    sendCC(87, Integer.parseInt(sidLib[174]));
    sendCC(89, Integer.parseInt(sidLib[176]));
    sendCC(91, Integer.parseInt(sidLib[191]));
    sendCC(88, Integer.parseInt(sidLib[175]));
    sendCC(90, Integer.parseInt(sidLib[177]));
    sendCC(92, Integer.parseInt(sidLib[190]));

    temp=0;
    while(temp<16) {
      // Inverted scale: 0 sends 127, 253 sends 0, and a stored 100 sends 76 after truncation.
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

    sendCC(5, Integer.parseInt(sidLib[179]));
    sendCC(4, Integer.parseInt(sidLib[180]));

    sendCC(41, Integer.parseInt(sidLib[184]));
    sendCC(42, Integer.parseInt(sidLib[185]));
    sendCC(43, Integer.parseInt(sidLib[186]));
   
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
    // Same packing for 205 to 208 on CC 12.
    sendCC(12, Integer.parseInt(sidLib[205])*8+ (Integer.parseInt(sidLib[206])*4) + (Integer.parseInt(sidLib[207])*2) +Integer.parseInt(sidLib[208]));
    sendCC(11, Integer.parseInt(sidLib[155]));

    sendCC(2, Integer.parseInt(sidLib[183]));

    sendCC(97, Integer.parseInt(sidLib[194]));// Slide1
    sendCC(98, Integer.parseInt(sidLib[195]));// Slide2


    sendCC(10, Integer.parseInt(sidLib[156]));
    sendCC(9, Integer.parseInt(sidLib[157]));
    sendCC(8, Integer.parseInt(sidLib[158]));
    sendCC(6, Integer.parseInt(sidLib[159]));

    sendCC(39, Integer.parseInt(sidLib[160]));

    // value is split into its high bits and low five bits
    sendCC(40, Integer.parseInt(sidLib[178])>>5);
    // With the CC 40 above, a stored 100 goes out as 3 and 4 and is rebuilt as 3*32+4.
    sendCC(109, Integer.parseInt(sidLib[178])&0x1f);
    
    sendCC(41, Integer.parseInt(sidLib[184]));
    sendCC(42, Integer.parseInt(sidLib[185]));
    sendCC(47, Integer.parseInt(sidLib[192]));
    sendCC(48, Integer.parseInt(sidLib[193]));


    // Runs after every field above is loaded, so the display matches the new instrument.
    updateUi();
  }

  // The toggle buttons only respond while no strip click is pending.
  if (clickOut <1) {

    buttX = 33;
    buttY = 326;
    // Each button is a 32 by 15 box with exclusive edges.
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
      // Toggles are stored as "0" or "1" strings, and anything other than 1 becomes 1. The whole
      // packed value is resent so the other three bits stay in step.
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
      // XOR flips one bit and keeps the others, so 5 with bit 4 flipped becomes 1. Going down the
      // column the bits are 4, 2, 1 and 8.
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
}
