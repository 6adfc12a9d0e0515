import processing.core.PApplet;
import rwmidi.MidiOutput;
import rwmidi.RWMidi;

public class SID_LIBRARIAN_16_Step_2_3b3 extends PApplet {

	int temp;

	int wtDrag;

	//Program State
	int lcdMode = 0;

	//NERD DATA
	int[] nerdData;
	int[] nerdAddress;

	//BANK NUMBER 
	int bank; 

	//MIDI OUTPUT
	MidiOutput output;	    //Rwmidi output object 
	int deviceOutNumber;
	int deviceOutCount; //how many devices ?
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


	public void mouseReleased(){

		// Any release ends a wavetable drag, whatever was clicked.
		wtDrag= 0;

		//toggle the clicked nerd address / data bit
		if (lcdMode == 2) {

			// Five 27-pixel columns start at x=45, and each threshold passed adds one, so the
			// index runs 0 to 4. For example, mouseX=100 passes 72 and 99, giving 2. nerdAddress
			// needs at least 5 entries.
			if (mouseX > 45 && mouseX < 174 && mouseY > 202 && mouseY < 231) {
				temp = 0;
				if (mouseX > 72) temp ++;
				if (mouseX > 99) temp ++;
				if (mouseX > 126) temp ++;
				if (mouseX > 153) temp ++;
				// Toggles the bit: 0 becomes 1, and any other value becomes 0.
				if (nerdAddress[temp] == 0) {
					nerdAddress[temp] = 1;
				} else nerdAddress[temp] = 0;
			}

			// Same 27-pixel columns, extended to eight, so the index runs 0 to 7 (mouseX=240 gives
			// 7). nerdData needs at least 8 entries.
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

			// Clicks in the gaps between buttons leave lcdMode unchanged.
			if (mouseX > 205 && mouseX < 256)
				lcdMode = 0;
			else if (mouseX > 267 && mouseX < 318)
				lcdMode = 1;
			else if (mouseX > 326 && mouseX < 378)
				lcdMode = 2;
		}

		// bank up-down
		if (mouseX > 579 && mouseX < 659 && mouseY > 605 && mouseY < 628) {
			// The right half sets bank to 10000 and the left half sets it to 0, rather than
			// stepping it.
			if (mouseX > 617) {

				bank = 10000;
			}
			else bank = 0;
		}

		//previous output device
		if (mouseX > 179 && mouseX < 200 && mouseY > 608 && mouseY < 630)
		{
			if (deviceOutNumber > 0) deviceOutNumber--;
			// Only indices 0 to 20 have a name. Past 20, the displayed name stays as before while
			// the output still switches.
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

			// A new output is created on every click, even when the index was already at 0 and did
			// not change.
			output = RWMidi.getOutputDevices()[deviceOutNumber].createOutput();
		}
		
		//next output device
		if (mouseX > 380 && mouseX < 410 && mouseY > 608 && mouseY < 630)
		{
			// Relies on deviceOutCount matching the length of RWMidi.getOutputDevices(), so the
			// index below stays in range.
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

			output = RWMidi.getOutputDevices()[deviceOutNumber].createOutput();
		}
	}

}
