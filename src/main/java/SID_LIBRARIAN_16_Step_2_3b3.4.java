import processing.core.PApplet;
import processing.core.PImage;

public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {
	// 0=table view 1=wave table 2=nerd mode
	int lcdMode=0;

	int[] wtPitch;
	int[] wtPw;
	int[] wtADSR;
	int[] wtShape;
	int wtDrag;
	int dragStart;
	int selectedWT;
	int selectedWTParam;
	int wtCounter;
	int verticalShift;

	String[] sidLib;
	int tableDraw;
	int tableDrawHeight;
	int assign1;
	int assign2;
	int assign3;
	int assign4;
	int cut;
	int tune1;
	int tune2;
	int res;
	int kaos1;
	int kaos2;
	int kaos3;
	int kaos4;
	int attack1;
	int decay1;
	int sustain1;
	int release1;
	int attack2;
	int decay2;
	int sustain2;
	int release2;
	int slide1;
	int slide2;
	int fine1;
	int fine2;
	int[] lfoTable1;
	int[] lfoTable1Last;

	int instrumentNumber;
	int waveform;
	int pw1;
	int pw2;
	int[] lfoTable2;
	int[] lfoTable2Last;
	int[] lfoTable3;
	int[] lfoTable3Last;
	int[] lfoTable4;
	int[] lfoTable4Last;
	int bank;

	// moving highlight line on the LCD
	float scanline;

	int spd1;
	int dpth1;
	int spd2;
	int dpth2;
	int spd3;
	int dpth3;
	int spd4;
	int dpth4;

	int attack1Last;
	int decay1Last;
	int sustain1Last;
	int release1Last;
	int attack2Last;
	int decay2Last;
	int sustain2Last;
	int release2Last;
	int slide1Last;
	int slide2Last;
	int fine1Last;
	int fine2Last;
	int cutLast;
	int resLast;
	int tune1Last;
	int tune2Last;
	int pw1Last;
	int pw2Last;
	int expALast;
	int expBLast;
	int expCLast;

	int spd1Last;
	int dpth1Last;
	int spd2Last;
	int dpth2Last;
	int spd3Last;
	int dpth3Last;
	int spd4Last;
	int dpth4Last;
	int kaos1Last;
	int kaos2Last;
	int kaos3Last;
	int kaos4Last;
	int [] nerdAddress;
	int nerdAddressDecimal;
	int nerdDataDecimal;
	int [] nerdData;
	int patchNumber;

	// skin holds the display background image
	PImage skin;
	PImage img3;
	int expA;
	int expB;
	int expC;

	int gridAlpha;
	int gridCount;

	int temp;
	int temp2;
	int dotX;
	int dotY;

	String selectedOutput;

	/**
	 * This runs once per frame. Every parameter whose value differs from its Last copy is sent
	 * once as a control change and mirrored into sidLib as text, then the screen is redrawn in the
	 * current lcdMode. The Last copy is updated after the send, so each change goes out exactly
	 * once.
	 */
	public void draw() {
		// this sends cc data for every value that changed since the last frame

		if(kaos1Last!=kaos1) {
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
			// For cut 1000, the two messages carry 1000 & 0x1f = 8 and 1000 >> 5 = 31. cutLast is
			// updated only after both have gone out.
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

		background(0);
		// shows the selected midi output
		text(selectedOutput,213,624);
		// skin holds the display background image
		image(skin,0,0);

		// lcdMode 0 is the table view. Only the branch matching tableDraw draws, and its colour
		// identifies the table: red 1, green 2, blue 3, yellow 4.
		temp=0;
		if(lcdMode==0)
		{
		temp=0;
		if(tableDraw==1)
		{
			// kaos1 sets the number of random streaks, their thickness (kaos1/30) and their length
			// (kaos1/20). kaos1 90 gives 90 streaks 3 px thick and 4 px long. A value of 0 or
			// below draws none.
			while(temp<(kaos1))
		{
			dotX=PApplet.parseInt(random(31, 540)); dotY=PApplet.parseInt(random(41, 304));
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
			dotX=PApplet.parseInt(random(31,540)); dotY=PApplet.parseInt(random(41, 304));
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
			dotX=PApplet.parseInt(random(31, 540)); dotY=PApplet.parseInt(random(41, 304));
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
			dotX=PApplet.parseInt(random(31, 540)); dotY=PApplet.parseInt(random(41, 304));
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
							// The column comes from dividing the x offset by 32 px. For example,
							// mouseX 100 gives column 2. The stored value is mouseY - 40, so the
							// drag area maps roughly to 0..253 from top to bottom.
							if(mouseX>25 && mouseX < 549 && mouseY>39 && mouseY<294)
							 {
								if(tableDraw==1) {
									if(assign1==4 || assign1==5)
									{
									// Assign modes 4 and 5 snap values to multiples of 8. For
									// example, mouseY 123 gives 83/8*8 = 80.
									lfoTable1[PApplet.parseInt((mouseX-30)/32)]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable1[PApplet.parseInt((mouseX-20)/32)]=mouseY-40;
									}
									// Each patch owns a 220-slot block of sidLib starting at
									// patchNumber*220. Table 1 values sit at the start of the
									// block, and tables 2, 3 and 4 start 32, 64 and 96 slots
									// later.
									sidLib[PApplet.parseInt((mouseX-30)/16)+patchNumber*220]=Integer.toString(lfoTable1[PApplet.parseInt((mouseX-30)/16)]);
								}
								if(tableDraw==2) {
									if(assign2==4 || assign2==5)
									{
									lfoTable2[PApplet.parseInt((mouseX-40)/32)]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable2[PApplet.parseInt((mouseX-20)/32)]=mouseY-40;
									}
									sidLib[PApplet.parseInt((mouseX-40)/16)+32+patchNumber*220]=Integer.toString(lfoTable2[PApplet.parseInt((mouseX-40)/16)]);
								}
								if(tableDraw==3) {
									if(assign3==4 || assign3==5)
									{
									lfoTable3[PApplet.parseInt((mouseX-40)/32)]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable3[PApplet.parseInt((mouseX-20)/32)]=mouseY-40;
									}
									sidLib[PApplet.parseInt((mouseX-40)/16)+64+patchNumber*220]=Integer.toString(lfoTable3[PApplet.parseInt((mouseX-40)/16)]);
								}
								if(tableDraw==4) {
									if(assign4==4 || assign4==5)
									{
									lfoTable4[PApplet.parseInt((mouseX-40)/32)]=(((mouseY-40)/8)*8);
									}
									else
									{
									lfoTable4[PApplet.parseInt((mouseX-20)/32)]=mouseY-40;
									}
									sidLib[PApplet.parseInt((mouseX-40)/16)+96+patchNumber*220]=Integer.toString(lfoTable4[PApplet.parseInt((mouseX-40)/16)]);
								}
								// this sends midi data if the new table value is not the same as the last value

								if(lfoTable1[PApplet.parseInt((mouseX-30)/32)]!=lfoTable1Last[PApplet.parseInt((mouseX-30)/32)])
									{
									midi(140, PApplet.parseInt((mouseX-30)/32), PApplet.parseInt(map(lfoTable1[PApplet.parseInt((mouseX-30)/32)], 0, 253, 127, 0)));
									lfoTable1Last[PApplet.parseInt((mouseX-30)/32)]=lfoTable1[PApplet.parseInt((mouseX-30)/32)];
									}

								if(lfoTable2[PApplet.parseInt((mouseX-40)/32)]!=lfoTable2Last[PApplet.parseInt((mouseX-40)/32)])
									{
									midi(141, PApplet.parseInt((mouseX-40)/32), PApplet.parseInt(map(lfoTable2[PApplet.parseInt((mouseX-40)/32)], 0, 253, 127, 0)));
									lfoTable2Last[PApplet.parseInt((mouseX-40)/32)]=lfoTable2[PApplet.parseInt((mouseX-40)/32)];
									}

								if(lfoTable3[PApplet.parseInt((mouseX-40)/32)]!=lfoTable3Last[PApplet.parseInt((mouseX-40)/32)])
									{
									midi(142, (PApplet.parseInt((mouseX-40)/32)), PApplet.parseInt(map(lfoTable3[PApplet.parseInt((mouseX-40)/32)], 0, 253, 127, 0)));
									lfoTable3Last[PApplet.parseInt((mouseX-40)/32)]=lfoTable3[PApplet.parseInt((mouseX-40)/32)];
									}

								if(lfoTable4[PApplet.parseInt((mouseX-40)/32)]!=lfoTable4Last[PApplet.parseInt((mouseX-40)/32)])
									{
									midi(143, PApplet.parseInt((mouseX-40)/32), PApplet.parseInt(map(lfoTable4[PApplet.parseInt((mouseX-40)/32)], 0, 253, 127, 0)));
									lfoTable4Last[PApplet.parseInt((mouseX-40)/32)]=lfoTable4[PApplet.parseInt((mouseX-40)/32)];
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
			temp=40;

			gridCount=0;
			// This fixed set of 6 px bands marks rows for the stepped modes. Brighter alpha values
			// (100, 150) stand out at regular offsets from the top row.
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

				// Two faint lines are drawn every 16 px from y 40 while y stays below 296, which
				// gives 16 passes. The 8 px gap between the pair matches the snapping step of
				// modes 4 and 5.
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

			// There are 16 table columns, 32 px apart, starting at x 40. Each column's divider
			// sits 24 px to the right of its start.
			while(temp<16)
				{
					strokeWeight(1);
					stroke(gridAlpha/2);
					line(temp2+24, 40+266, temp2+24, 40);
					// Starting from 250, the divider brightness cycles 250, 190, 130, 70 and then
					// wraps. It wraps only when gridAlpha lands exactly on 10.
					gridAlpha-=60;
					if(gridAlpha==10) gridAlpha=250;
					if(tableDraw==1)
					{
						stroke(255,0,0,255);
						strokeWeight(1);

						if(assign1!=4 && assign1!=5 && assign1!=8 && assign1!=9)
						{
							// drawing lines instead of boxes allows for smoother waveform representation
							if(temp<16)
							{
								strokeWeight(4.0f);
							// Each segment joins column temp to column temp+1. With temp reaching
							// 15 this reads index 16, so the table must hold at least 17 values.
							line(temp2-8, lfoTable1[temp]+40, temp2+24, lfoTable1[temp+1]+40);
							}

						if(temp>0 && temp<14)
							{stroke(255,0,0,40);
							}

						strokeWeight(1);
						}
						if(assign1==4 || assign1==5)
						{
						// (v+40)/8*8 snaps the box to an 8 px row. For example, v 83 gives 123,
						// which draws at y 120.
						rect(temp2-8, (lfoTable1[temp]+40)/8*8, 32, 6);

						if(temp>0 && temp<32)
							{
							stroke(255,0,0,40);
							strokeWeight(3);
							if(temp<31) rect(temp2-8, lfoTable1[temp]+40, 16, 6);
							}
						}
							// In assign modes 8 and 9 each cell is a waveform choice by value
							// band: above 199 is OFF (0), 150-199 NOISE (1), 100-149 RECT (2),
							// 50-99 SAW (3) and below 50 TRI (4). waveform is overwritten for
							// every column, so after the loop it holds the choice of the last
							// column drawn.
							if(assign1==8 || assign1==9)
							{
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
							rect(temp2-8, tableDrawHeight-5, 32, 50);
							strokeWeight(1);
							}
					}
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
				// wtDrag packs the edited row and column into one number: 100s are pitch, 200s
				// pulse width, 300s waveform and 400s ADSR, and the column is wtDrag minus the
				// base. Pitch is 174/4 = 43 with no movement, and dragging up 40 px gives 214/4 =
				// 53. It is then clamped to 0..94.
				wtPitch[wtDrag-100]=((dragStart-mouseY)+174)/4;
				if(wtPitch[wtDrag-100]<0)
				{
					wtPitch[wtDrag-100]=0;
				}
				else if(wtPitch[wtDrag-100]>94)
				{
					wtPitch[wtDrag-100]=94;
				}

				selectedWTParam=wtDrag-100;
				// Every drag frame sends the value again, with no comparison against a previous
				// value, unlike the table-view path.
				midi(0x85, wtDrag-100, wtPitch[wtDrag-100]);
				// Wavetable sounds start at sidLib index 22000 with 41 slots each. Pitch steps are
				// at offset 0, pulse width at +12, waveform at +24 and ADSR at +37 to +40. For
				// example, selectedWT 3 starts at index 22123.
				sidLib[22000+(selectedWT*41)+(wtDrag-100)]= Integer.toString(wtPitch[wtDrag-100]);
			}
			// pulse width from 200 to 299
			else if(wtDrag>199 && wtDrag<300)
			{
				// Pulse width is 120/4 = 30 with no movement and is clamped to 0..127.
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
				// ADSR uses a divisor of 16, so it moves four times slower than pitch. It is 7
				// with no movement and is clamped to 0..15, one nibble.
				wtADSR[wtDrag-400]=((dragStart-mouseY)+120)/16;
				if(wtADSR[wtDrag-400]<0)
				{
					wtADSR[wtDrag-400]=0;
				}
				else if(wtADSR[wtDrag-400]>15)
				{
					wtADSR[wtDrag-400]=15;
				}
				// Only columns 0 to 3 exist for ADSR. Each is stored, and sent under status 0x88,
				// with parameter number 37 to 40, matching its sidLib offset.
				if(wtDrag-400==0) {sidLib[22000+(selectedWT*41)+36+1]= Integer.toString(wtADSR[0]); midi(0x88, 36+1, wtADSR[0]);}
				if(wtDrag-400==1) {sidLib[22000+(selectedWT*41)+36+2]= Integer.toString(wtADSR[1]); midi(0x88, 36+2, wtADSR[1]);}
				if(wtDrag-400==2) {sidLib[22000+(selectedWT*41)+36+3]= Integer.toString(wtADSR[2]); midi(0x88, 36+3, wtADSR[2]);}
				if(wtDrag-400==3) {sidLib[22000+(selectedWT*41)+36+4]= Integer.toString(wtADSR[3]); midi(0x88, 36+4, wtADSR[3]);}
			}
			// waveform type from 300 to 399
			else if(wtDrag>299 && wtDrag<400)
			{
				// The raw shape value is (dragStart - mouseY + 120) / 4, so with no vertical
				// movement it is 30, which falls in the 30-34 band and becomes 10. Each band maps
				// to a code that is below the lower bound of every later band, so one pass never
				// remaps a value twice.
				wtShape[wtDrag-300]=((dragStart-mouseY)+120)/4;

				if(wtShape[wtDrag-300]<5)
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
		// The sound grid is 12 columns of 42 px from x 36. The top row shows sounds 1-12 and the
		// second row shows 13-24. selectedWT is zero-based, so the second row is matched through
		// wtCounter + 12.
		while(temp<550)
		{
			// highlight the selected wave sound
			if(wtCounter < 12)
			{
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

				if((PApplet.parseInt(((temp-36)/42))+1)<13 && (PApplet.parseInt(((temp-36)/42))+1)!=0)
				{
				text(PApplet.parseInt(((temp-36)/42))+1, temp+16, 65);
				text((PApplet.parseInt(((temp-36)/42)))+13, temp+16, 85);
				}

			temp+=42;
		}

		// Each wavetable section repeats the same 42 px grid, moved down by 55 px per section.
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

			if((PApplet.parseInt(((temp-36)/42))+1)<13 && (PApplet.parseInt(((temp-36)/42))+1)!=0)
				{
				// Each column is labelled with its index followed by "0ms". For example, column 3
				// reads "30ms".
				text((PApplet.parseInt(((temp-36)/42)))+("0")+("ms"), temp+4, 65+verticalShift);
				// A pitch of 0 leaves the cell blank. Only the column matching selectedWTParam is
				// drawn in red.
				if(wtPitch[(PApplet.parseInt(((temp-36)/42)))]!=0)
				{
					if(((temp-36)/42) == (selectedWTParam))
					{
						fill(255,0,0,255);
					}
					else
					{
						fill(255,255,255,255);
					}
					text((wtPitch[(PApplet.parseInt(((temp-36)/42)))]), temp+16, 85+verticalShift);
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
			if((PApplet.parseInt(((temp-36)/42))+1)<13)
				{
				text((PApplet.parseInt(((temp-36)/42)))+("0")+("ms"), temp+4, 65+verticalShift);
				if(wtPw[(PApplet.parseInt(((temp-36)/42)))]!=0)
				{
					text((wtPw[(PApplet.parseInt(((temp-36)/42)))]), temp+16, 85+verticalShift);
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
			if((PApplet.parseInt(((temp-36)/42))+1)<13)
				{
				text((PApplet.parseInt(((temp-36)/42)))+("0")+("ms"), temp+4, 65+verticalShift);
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==1)
				{
					text(("NOISE"), temp+2, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==2)
				{
					text(("RECT"), temp+8, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==3)
				{
					text(("SAW"), temp+8, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==4)
				{
					text(("TRI"), temp+8, 85+verticalShift);
				}

				// gate off variants are drawn in red
				fill(255,0,0);
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==10)
				{
					text(("NOISE"), temp+2, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==20)
				{
					text(("RECT"), temp+8, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==30)
				{
					text(("SAW"), temp+8, 85+verticalShift);
				}
				if(wtShape[(PApplet.parseInt(((temp-36)/42)))]==40)
				{
					text(("TRI"), temp+8, 85+verticalShift);
				}

				fill(255);
				}

			temp+=42;
		}

		verticalShift=220;
		text("A    D    S    R     ", 390, 48+verticalShift);
		// The ADSR block is drawn over only the last four column positions, from x 375 to 540.
		line(375, 290, 540, 290);
		// ## MASTER LINES
		line(375, 51+verticalShift, 540, 51+verticalShift);

		// Starting at x 373, (373-36)/42 = 8, so subtracting 8 turns the four ADSR columns into
		// wtADSR indices 0 to 3. The fifth step reaches 541, which gives 13, and the loop stops
		// there.
		temp=36+373-36;
		while(temp<550)
		{
			line(temp, 52+verticalShift, temp, 289);
			if((PApplet.parseInt(((temp-36)/42))+1)<13)
				{
				text(wtADSR[(PApplet.parseInt(((temp-36)/42)))-8], temp+12, 60+verticalShift);
				}

			temp+=42;
		}

		}
		// ## END OF LCD DRAWING FOR WAVETABLE MODE

		// ## LCD NERD MODE
		if(lcdMode==2)
		{
	// Nerd mode shows the address and data as clickable bit boxes over the img3 background, 26 px
	// apart.
	image(img3, 30,37);

	temp=0;
	fill(255);
	// The bit arrays are read with index 0 as the most significant bit. The 5-bit address covers
	// 0..31 and the 8-bit data covers 0..255. For example, address bits [1,0,1,0,0] give 20.
	nerdAddressDecimal=nerdAddress[4]+(nerdAddress[3]*2) + (nerdAddress[2]*4) + (nerdAddress[1]*8) + (nerdAddress[0]*16);

	text(("ADDRESS ")+nerdAddressDecimal, 46, 195);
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
	nerdDataDecimal=nerdData[7]+(nerdData[6]*2)+(nerdData[5]*4)+(nerdData[4]*8)+(nerdData[3]*16)+(nerdData[2]*32)+(nerdData[1]*64)+(nerdData[0]*128);
	text(("DATA ")+nerdDataDecimal, 46, 239);
	while(temp<8)
	{
		if(nerdData[temp]==0) fill(0);
		else fill(100);
		stroke(255);
		rect(44+(temp*26), 244, 25, 25);
		temp++;
	}
		}

		// The highlight moves up 1 px per frame and jumps back to y 296 after reaching 40. This
		// keeps it inside the 256 px tall table area.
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
	fill(255,0,0,160+PApplet.parseInt(random(50)));
			// These sidLib entries are parsed on every frame. Each one must hold integer text,
			// because Integer.parseInt throws on anything else, including null.
			if(Integer.parseInt(sidLib[131])>0) ellipse(0+43+66, 352, 8, 8);
			if(Integer.parseInt(sidLib[186])==1)
				{
				ellipse(0+43+66, 352+18, 8, 8);

					textSize(10);
					// The speed value is shown as a sync division in bands of 16: 0-15 shows "1",
					// 16-31 "/2" and so on, up to 112-127 "/32". Values of 128 and above show
					// nothing.
					if(Integer.parseInt(sidLib[129])<16) { text("1", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<32) { if(Integer.parseInt(sidLib[129])>15) text("/2", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<48) { if(Integer.parseInt(sidLib[129])>31) text("/4", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<64) { if(Integer.parseInt(sidLib[129])>47) text("/4T", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<80) { if(Integer.parseInt(sidLib[129])>63) text("/8", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<96) { if(Integer.parseInt(sidLib[129])>79) text("/8T", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<112) { if(Integer.parseInt(sidLib[129])>95) text("/16", 120, 380);}
					else if(Integer.parseInt(sidLib[129])<128) { if(Integer.parseInt(sidLib[129])>111) text("/32", 120, 380);}
				}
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
			if(Integer.parseInt(sidLib[201])==1) ellipse(30+13, 472, 8, 8);
			if(Integer.parseInt(sidLib[202])==1) ellipse(87, 472, 8, 8);
			if(Integer.parseInt(sidLib[203])==1) ellipse(127, 472, 8, 8);
			if(Integer.parseInt(sidLib[204])==1) ellipse(169, 472, 8, 8);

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
			// The four flag bits are drawn top to bottom in the order 4, 2, 1, 8, not in bit
			// order.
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
		// Each bank lists 50 patches. Bank 0 shows patches 1-50 and any other bank shows 51-100,
		// so instrumentNumber is compared against temp or temp + 50 to pick the highlighted row.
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
				// The negative height draws the highlight box upward from just below the text
				// baseline, so it covers the 12 px row the name was written in.
				fill(255, 255, 255, 80); rect(601-25, (temp*12)+2-1, (width-(601-25)), -12);}
					}
					else
						{
						// The row number of the selected patch is offset by 50, matching the
						// second bank's numbering.
						if((temp+50)==instrumentNumber){
				fill(255, 255, 255, 80); rect(601-25, (temp*12)+2-1, (width-(601-25)), -12);}
						}
				line(601-25, (temp*12)+2, width, (temp*12)+2);

			temp++;
			}

	}
}
