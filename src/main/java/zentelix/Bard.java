package zentelix;

import javax.swing.JPanel;

//this is the Bard class for Spell Sorter

public class Bard extends CasterClass { //extends CasterClass abstract class allows access instance variables and methods of CasterClass
	
	//add other attributes for this CasterClass
	/*the number of spells the caster knows,
	 *indexed by class level and then by spell level   */
	private static byte[][] bardSpellsKnown = new byte[][]{
			{0},						//this is its own pseudo-level with no spells known
		{4},							//level 1 number of spells known
		{5, 2},							//level 2 number of spells known etc.
		{6, 3},
		{6, 3, 2},
		{6, 4, 3},
		{6, 4, 3},
		{6, 4, 4, 2},
		{6, 4, 4, 3},
		{6, 4, 4, 3},
		{6, 4, 4, 4, 2},
		{6, 4, 4, 4, 3},
		{6, 4, 4, 4, 3},
		{6, 4, 4, 4, 4, 2},
		{6, 4, 4, 4, 4, 3},
		{6, 4, 4, 4, 4, 3},
		{6, 5, 4, 4, 4, 4, 2},
		{6, 5, 5, 4, 4, 4, 3},
		{6, 5, 5, 5, 4, 4, 3},
		{6, 5, 5, 5, 5, 4, 4},
		{6, 5, 5, 5, 5, 5, 4},
			};
	/*the number of spells the caster can cast per day,
	 *indexed by class level and then by spell level   */
	private static byte[][] bardSpellsPerDay = new byte[][]{
			{0},						//this is its own pseudo-level with no spells per day
		{2},						  	//level 1 number of spells per day
		{3, 0},							//level 2 number of spells per day etc. 
		{3, 1},
		{3, 2, 0},
		{3, 3, 1},
		{3, 3, 2},
		{3, 3, 2, 0},
		{3, 3, 3, 1},
		{3, 3, 3, 2},
		{3, 3, 3, 2, 0},
		{3, 3, 3, 3, 1},
		{3, 3, 3, 3, 2},
		{3, 3, 3, 3, 2, 0},
		{4, 3, 3, 3, 3, 1},
		{4, 4, 3, 3, 3, 2},
		{4, 4, 4, 3, 3, 2, 0},
		{4, 4, 4, 4, 3, 3, 1},
		{4, 4, 4, 4, 4, 3, 2},
		{4, 4, 4, 4, 4, 4, 3},
		{4, 4, 4, 4, 4, 4, 4},	
			};
	private byte[][] spellsKnownArray;
	private byte[][] spellsPerDayArray;
	
	public Bard() {
		this("Bard", "Brd", bardSpellsKnown, bardSpellsPerDay);
	}
	
	//the constructor in CasterClass must be called via super(); a Sorcerer brings its own tables
	protected Bard(String className, String classAbrv, byte[][] spellsKnownArray, byte[][] spellsPerDayArray) {
		super(className, classAbrv, "Charisma");
		this.spellsKnownArray = spellsKnownArray;
		this.spellsPerDayArray = spellsPerDayArray;
	}
	
		
	public String getButton1() {
		return "All " + className + " Spells";
	}
	
	public String getButton2() {
		return "Spells Known Only";
	}

	//returns the spells known for the current class level
	//as the limit allowed per spell level
	public byte[] getCheckLimit(char phase, int classLevel) {
		// phase is not used, and bonus spells add nothing to the spells known.
		setSpellsKnown();
		return spellsKnown;
	}
	
	/*  Instructions for use of the Spell List   */
	public String getInstructions(char phase, byte spellLevel) {
		
		switch (phase){
			case 'A':
				// Spells known, then spells per day plus the bonus row at attributeScore - 10.
				setSpellsKnown();
				instructions = "Know " + spellsKnown[spellLevel] + " spells, cast "
				 + (getSpellsPerDay(classLevel)[spellLevel]
				 + bonusSpellsArray[getAttributeScore()-10][spellLevel]) + " per day";
				break;
			case 'C':
				instructions = "Spells Known";
				break;
		}		
		return instructions;
	}

	public byte getMaxSpellLevel() {
		// Counts levels including 0. Row {3, 2, 0} gives 3, which means levels 0 to 2.
		return maxSpellLevel = (byte) (spellsPerDayArray[classLevel].length);
	}
	
	public byte[] getSpellsPerDay(int i) {
		// i must be 0 to 20. The row is also stored in spellsPerDay.
		return spellsPerDay = spellsPerDayArray[i];
	}
	
	
	//creates a randomly chosen list of known spells for testing purposes
	public void selectRandomSpells(char phase) {
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;//the whole spell List
		setSpellsKnown();
		
		for(byte c = 0; c < thisList.getComponentCount(); c++) {//c represents the spell level
			checkRandomSpells(c, spellsKnown[c]);
		}
	}
	
	public void setClassLevel(byte inputLevel) {
		classLevel = inputLevel;

	}
	
	public void setSpellsKnown() {
		spellsKnown = spellsKnownArray[getClassLevel()];
	}

	/*test limits on the number of spells allowed to be checked among the JCheckBoxes   */
	//shows a warning when more spells are checked than are known at the spell level
	public void testCheckLimit(byte levelTotal, byte spellLevel) {
		setSpellsKnown();
		warnCheckLimit(spellsKnown[spellLevel], levelTotal, spellLevel);
	}
	
}
