package zentelix;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//this is the Druid class for Spell Sorter

public class Druid extends CasterClass { //extends CasterClass abstract class allows access instance variables and methods of CasterClass
	
	//add other attributes for this CasterClass
	private byte[][] spellsKnownArray = new byte[][] {
		//spells known don't mean anything for Druid
		//leave array empty so user can obtain all available spells
	};
	/*the number of spells the caster can prepare per day,
	 *indexed by class level and then by spell level   */
	private byte[][] spellsPerDayArray = new byte[][]{
			{0},						//this is its own pseudo-level with no spells per day
		{3, 1},						  	//level 1 number of spells per day
		{4, 2},							//level 2 number of spells per day etc. 
		{4, 2, 1},
		{5, 3, 2},
		{5, 3, 2, 1},
		{5, 3, 3, 2},
		{6, 4, 3, 2, 1},
		{6, 4, 3, 3, 2},
		{6, 4, 4, 3, 2, 1},
		{6, 4, 4, 3, 3, 2},
		{6, 5, 4, 4, 3, 2, 1},
		{6, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 4, 4, 3, 2, 1},
		{6, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 4, 4, 4, 3, 2, 1},
		{6, 5, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 5, 5, 4, 4, 3, 2, 1},
		{6, 5, 5, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 5, 5, 5, 4, 4, 3, 3},
		{6, 5, 5, 5, 5, 5, 4, 4, 4, 4},	
			};
	
	//the constructor in CasterClass must be called via super()
	public Druid() {
		
		// The values passed to super() are assigned again to the fields below.
		super("Druid", "Drd", "Wisdom");
		className = "Druid";
		classAbrv = "Drd";
		attributeName = "Wisdom";
	}
	
		
	public String getButton1() {
		return "All Druid Spells";
	}
	
	public String getButton2() {
		return "Prepared Spells Only";
	}

	//returns the spells per day for the given class level
	//as the limit allowed per spell level
	public byte[] getCheckLimit(char phase, int classLevel) {
		// phase is not used. The result is the table row itself without bonus spells, so changing
		// it changes spellsPerDayArray.
		byte[] checkLimit = {0};
		
		checkLimit = getSpellsPerDay(classLevel);
		return checkLimit;
	}
	
	/*  Instructions for use of the Spell List   */
	public String getInstructions(char phase, byte spellLevel) {
		
		switch (phase){
			case 'A':
				// This is the base plus the bonus row at attributeScore - 10. A score below 10
				// gives a negative index.
				instructions = "Prepare " + (getSpellsPerDay(classLevel)[spellLevel]
				 + bonusSpellsArray[getAttributeScore()-10][spellLevel]) + " spells per day";
				break;
			case 'C':
				instructions = "Spells Prepared";
				break;
		}		
		return instructions;
	}

	public byte getMaxSpellLevel() {
		// Counts levels including 0. Row {4, 2, 1} gives 3, which means levels 0 to 2.
		return maxSpellLevel = (byte) (spellsPerDayArray[classLevel].length);
	}
	
	public byte[] getSpellsPerDay(int i) {
		// i must be 0 to 20. The row is also stored in spellsPerDay.
		return spellsPerDay = spellsPerDayArray[i];
	}
	
	
	//creates a randomly prepared list of spells for testing purposes
	public void selectRandomSpells(char phase) {
		//set temporary variables
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;//the whole spell List
		
		// c indexes the spells-per-day row, so there must be no more level panels than that row
		// has entries.
		for(byte c = 0; c < thisList.getComponentCount(); c++) {//c represents the spell level
			//set temporary variables
			JPanel thisLevel = (JPanel) ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer.getComponent(c);//the given spell level
			
			//determine maximum spells checked per spell level
			int checkLimit = (getSpellsPerDay(classLevel)[c] + bonusSpellsArray[getAttributeScore()-10][c]);
			int availableSpellCount = ShowSpell.thisCaster.thisList.thisDisplay.getAvailableSpellCount(c);
			int displayMultiplier = ShowSpell.thisCaster.thisList.thisDisplay.getDisplayMultiplier(); 
			
			ArrayList randomList = new ArrayList();
			
			//checkbox selection code
			//pick distinct random spell numbers from 1 to availableSpellCount
			for (int i = 1; i <= checkLimit && i <= availableSpellCount; i++){				
				int randomNumber;
				do {
					
					// The loop stops at availableSpellCount, so an unused number remains. Rounding
					// gives 0 to n, and mapping 0 to n makes 1 to n equally likely. With n = 4, both [0, 0.5)
					// and [3.5, 4) give 4.
					randomNumber = (int)Math.round(Math.random() * availableSpellCount);
					
					if (randomNumber == 0) randomNumber = availableSpellCount;
				}
				while (randomList.contains(new Integer(randomNumber))); 
				
				randomList.add(new Integer(randomNumber));
				}
			
			for (int s = 1; s <= availableSpellCount; s++) {
				// With a multiplier of 2, spell 3 is component 6.
				JPanel thisLabel = (JPanel) thisLevel.getComponent(s * displayMultiplier);
				if (randomList.contains(new Integer(s))) {
					JCheckBox thisCheckBox = (JCheckBox) thisLabel.getComponent(0);
					thisCheckBox.doClick();
				}
				}
		}
	}
	
	public void setClassLevel(byte inputLevel) {
		classLevel = inputLevel;

	}
	
	public void setSpellsKnown() {
		spellsKnown = spellsKnownArray.length > getClassLevel() ? spellsKnownArray[getClassLevel()] : null;
	}

	/*test limits on the number of spells allowed to be checked among the JCheckBoxes   */
	//shows a warning when more spells are checked than the limit for the spell level
	public void testCheckLimit(byte levelTotal, byte spellLevel) {
	    // Only a count above the limit shows a warning. An equal count passes.
	    int checkLimit = (getSpellsPerDay(classLevel)[spellLevel]
			 + bonusSpellsArray[getAttributeScore()-10][spellLevel]);	
		
		//determine if limit reached
		if (levelTotal > checkLimit){
			JOptionPane.showMessageDialog(null, 
					"You are allowed to know "
					+ checkLimit + " Level "
					+ spellLevel + " spells.\n\nYou currently have "
					+ levelTotal + " spells checked.\n ", 
					"Limit Exceeded", JOptionPane.WARNING_MESSAGE);	
		}
	}
	
}
