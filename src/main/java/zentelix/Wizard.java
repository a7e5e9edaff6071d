package zentelix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

//this is the Wizard class for Spell Sorter

public class Wizard extends CasterClass { //extends CasterClass abstract class allows access instance variables and methods of CasterClass
	
	//add other attributes for this CasterClass
	private byte[][] spellsKnownArray = new byte[][] {
		//a wizard knows the spells of the spellbook
		//leave array empty so user can obtain all available spells
	};
	/*the number of spells the caster can prepare per day,
	 *indexed by class level and then by spell level   */
	private byte[][] spellsPerDayArray = new byte[][]{
			{0},						//this is its own pseudo-level with no spells per day
		{3, 1},						  	//level 1 number of spells per day
		{4, 2},							//level 2 number of spells per day etc. 
		{4, 2, 1},
		{4, 3, 2},
		{4, 3, 2, 1},
		{4, 3, 3, 2},
		{4, 4, 3, 2, 1},
		{4, 4, 3, 3, 2},
		{4, 4, 4, 3, 2, 1},
		{4, 4, 4, 3, 3, 2},
		{4, 4, 4, 4, 3, 2, 1},
		{4, 4, 4, 4, 3, 3, 2},
		{4, 4, 4, 4, 4, 3, 2, 1},
		{4, 4, 4, 4, 4, 3, 3, 2},
		{4, 4, 4, 4, 4, 4, 3, 2, 1},
		{4, 4, 4, 4, 4, 4, 3, 3, 2},
		{4, 4, 4, 4, 4, 4, 4, 3, 2, 1},
		{4, 4, 4, 4, 4, 4, 4, 3, 3, 2},
		{4, 4, 4, 4, 4, 4, 4, 4, 3, 3},
		{4, 4, 4, 4, 4, 4, 4, 4, 4, 4},	
			};
	//each specialist and, at the same index, the school of the specialty or of the barred combo
	private String[] specialtyNames = {"Generalist", "Abjurer", "Conjurer", "Diviner", "Enchanter",
			"Evoker", "Illusionist", "Necromancer", "Transmuter"};
	private String[] schoolNames = {"None", "Abjuration", "Conjuration", "Divination", "Enchantment",
			"Evocation", "Illusion", "Necromancy", "Transmutation"};
	
	//the constructor in CasterClass must be called via super()
	public Wizard() {
		
		// The values passed to super() are assigned again to the fields below.
		super("Wizard", "Sor/Wiz", "Intelligence");
		className = "Wizard";
		classAbrv = "Sor/Wiz";
		attributeName = "Intelligence";
		
		//add components for this class to the panel
		//a specialist is named for the specialty; a generalist is a Wizard
		final JComboBox specialtyBox = new JComboBox(specialtyNames);
		specialtyBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				int specialty = specialtyBox.getSelectedIndex();
				if (specialty == 0) {
					className = "Wizard";
					specialtySchool = null;
				}
				else {
					className = specialtyNames[specialty];
					specialtySchool = schoolNames[specialty];
				}
			}
		});
		
		//the barred schools leave the class spell list, rebuilt as Cleric does for domains
		final JComboBox barredBox1 = new JComboBox(schoolNames);
		final JComboBox barredBox2 = new JComboBox(schoolNames);
		ActionListener barredListener = new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				barredSchool1 = (barredBox1.getSelectedIndex() == 0) ? null : (String) barredBox1.getSelectedItem();
				barredSchool2 = (barredBox2.getSelectedIndex() == 0) ? null : (String) barredBox2.getSelectedItem();
				classSpells.clear();
				classSpells = getClassSpells(classAbrv);
			}
		};
		barredBox1.addActionListener(barredListener);
		barredBox2.addActionListener(barredListener);
		
		JLabel specialtyLabel = new JLabel("Specialty");
		specialtyLabel.setForeground(Color.white);
		JLabel barredLabel = new JLabel("Barred Schools");
		barredLabel.setForeground(Color.white);
		variablePanel.add(specialtyLabel);
		variablePanel.add(specialtyBox);
		variablePanel.add(barredLabel);
		variablePanel.add(barredBox1);
		variablePanel.add(barredBox2);
		
		//the third button shows the prepared spells with the phase 'C' handler,
		//and the second button shows the spellbook instead
		thirdButton = new JButton("Prepared Spells Only");
		thirdButton.setEnabled(false);
		thirdButton.addActionListener(secondButtonActionListener);
		buttonPanel.add(thirdButton, 2);
		
		// The old handler is removed first so that only the phase 'B' handler runs.
		secondButton.removeActionListener(secondButtonActionListener);
		secondButtonActionListener //event handler for button; use anonymous inner class
		= new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				showSpellList('B');
				randomButton.setEnabled(true);
				// The third button is usable only while spells are prepared.
				thirdButton.setEnabled(!checkedSpellsList.isEmpty());
			}
			};
		secondButton.addActionListener(secondButtonActionListener);
	}
	
		
	public String getButton1() {
		return "All Wizard Spells";
	}
	
	public String getButton2() {
		return "Spellbook Only";
	}

	//returns the spells per day for the given class level
	//as the limit allowed per spell level
	public byte[] getCheckLimit(char phase, int classLevel) {
		// phase is not used. The result is the table row itself without bonus spells.
		return getSpellsPerDay(classLevel);
	}
	
	/*  Instructions for use of the Spell List   */
	public String getInstructions(char phase, byte spellLevel) {
		
		switch (phase){
			case 'A':
				instructions = "Select spells for the spellbook";
				break;
			case 'B':
				// This is the base plus the bonus row at attributeScore - 10.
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
	
	
	//creates a randomly chosen spellbook or list of prepared spells for testing purposes
	public void selectRandomSpells(char phase) {
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;//the whole spell List
		
		for(byte c = 0; c < thisList.getComponentCount(); c++) {//c represents the spell level
			checkRandomSpells(c, getSpellsPerDay(classLevel)[c] + bonusSpellsArray[getAttributeScore()-10][c]);
		}
	}
	
	public void setClassLevel(byte inputLevel) {
		classLevel = inputLevel;

	}
	
	public void setSpellsKnown() {
		spellsKnown = spellsKnownArray.length > getClassLevel() ? spellsKnownArray[getClassLevel()] : null;
	}

	/*test limits on the number of spells allowed to be prepared among the JCheckBoxes   */
	public void testCheckLimit(byte levelTotal, byte spellLevel) {
		warnCheckLimit(getSpellsPerDay(classLevel)[spellLevel]
			 + bonusSpellsArray[getAttributeScore()-10][spellLevel], levelTotal, spellLevel);
	}
	
}
