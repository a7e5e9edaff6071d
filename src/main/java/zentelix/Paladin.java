/*
 * Supplies the Paladin spell tables and rules: spells per day by class level, instruction text,
 * check limits, a limit warning, and random preparation. Counts combine the base table with the
 * bonusSpellsArray row for attribute score minus 10, using state inherited from CasterClass.
 * selectRandomSpells works on the list displayed through ShowSpell.thisCaster.thisList.thisDisplay
 * and clicks checkboxes, so the format's actions update the caster's lists.
 */
package zentelix;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Paladin extends CasterClass {

	/**
	 * Empty, so setSpellsKnown yields null for any class level of zero or more.
	 */
	private byte[][] spellsKnownArray = {
	};
	/**
	 * The row index is the class level (0 to 20) and the column is the spell level; the row length
	 * is the number of levels, e.g. level 14 {0,2,1,1,0} gives 5 levels and 2 first-level spells.
	 */
	private byte[][] spellsPerDayArray = {
			{0},
			{0},
			{0},
			{0},
			{0, 0},
			{0, 0},
			{0, 1},
			{0, 1},
			{0, 1, 0},
			{0, 1, 0},
			{0, 1, 1},
			{0, 1, 1, 0},
			{0, 1, 1, 1},
			{0, 1, 1, 1},
			{0, 2, 1, 1, 0},
			{0, 2, 1, 1, 1},
			{0, 2, 2, 1, 1},
			{0, 2, 2, 2, 1},
			{0, 3, 2, 2, 1},
			{0, 3, 3, 3, 2},
			{0, 3, 3, 3, 3},
	};

	public Paladin() {

		super("Paladin", "Pal", "Wisdom");
		className = "Paladin";
		classAbrv = "Pal";
		attributeName = "Wisdom";
	}

	public String getButton1() {
		return "All Paladin Spells";
	}

	public String getButton2() {
		return "Prepared Spells Only";
	}

	/**
	 * phase is ignored; the result is the table row itself, so writing into it changes the table.
	 */
	public byte[] getCheckLimit(char phase, int classLevel) {
		byte[] checkLimit = {0};
		checkLimit = getSpellsPerDay(classLevel);
		return checkLimit;
	}

	/**
	 * Phase 'A' reports base plus bonus for this level; phases other than 'A' and 'C' return the
	 * instructions field unchanged.
	 */
	public String getInstructions(char phase, byte spellLevel) {
		switch(phase) {
		case 'A': instructions = "Prepare "
		+ (getSpellsPerDay(classLevel)[spellLevel] + bonusSpellsArray[getAttributeScore()-10][spellLevel])
		+ " spells per day";
		break;
		case 'C': instructions = "Spells Prepared";
		break;
		default: break; 
		}
		return instructions;
	}

	public byte getMaxSpellLevel() {
		// Also stores the count in maxSpellLevel.
		return maxSpellLevel = (byte) spellsPerDayArray[classLevel].length;
	}

	public byte[] getSpellsPerDay(int i) {
		return spellsPerDay = spellsPerDayArray[i];
	}

	/**
	 * Treats level panel c as spell level c + 1 when reading limits, and ticks boxes with doClick
	 * so their actions run.
	 */
	public void selectRandomSpells(char phase) {
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;
		for (byte c = 0; c < thisList.getComponentCount(); c++) {
			JPanel thisLevel = (JPanel) ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer.getComponent(c);
			int checkLimit = getSpellsPerDay(classLevel)[c + 1] + bonusSpellsArray[getAttributeScore()-10][c + 1];
			int availableSpellCount = ShowSpell.thisCaster.thisList.thisDisplay.getAvailableSpellCount(c); 
			int displayMultiplier = ShowSpell.thisCaster.thisList.thisDisplay.getDisplayMultiplier();

			ArrayList randomList = new ArrayList();
			// This picks up to checkLimit distinct positions from 1 to availableSpellCount, never
			// more than are available, and a draw of 0 maps to the top position.
			for (int i = 1; i <= checkLimit && i <= availableSpellCount; i++) {
				int randomNumber;
				do {
					// Rounding yields 0 to n, with 0 and n each half as likely; mapping 0 to n
					// makes every position equally likely, e.g. for n = 4, 0 and 4 each have 1/8,
					// giving 4 a total of 1/4.
					randomNumber = (int) Math.round(Math.random() * availableSpellCount);
					if (randomNumber == 0) {
						randomNumber = availableSpellCount;
					}
				} while (randomList.contains(new Integer(randomNumber)) == true);
				randomList.add(new Integer ( randomNumber));	
			}
			for (int s = 1; s <= availableSpellCount; s++) {
				JPanel thisLabel = (JPanel) thisLevel.getComponent(s * displayMultiplier);
				if (randomList.contains(new Integer(s)) == true) {
					JCheckBox thisCheckBox =(JCheckBox) thisLabel.getComponent(0);
					// doClick toggles the box, so a chosen box that is already ticked is unticked.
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

	public void testCheckLimit(byte levelTotal, byte spellLevel) {
		// Only warns; the checked boxes stay as they are.
		int checkLimit = getSpellsPerDay(classLevel)[spellLevel] + bonusSpellsArray[getAttributeScore() - 10][spellLevel];
		if (levelTotal > checkLimit) {
			JOptionPane.showMessageDialog(null, 
					"You are allowed to know " + checkLimit + " Level "
					+ spellLevel + " spells.\n\n"
					+ "You currently have " + levelTotal + " spells checked.\n ", 
					"Limit Exceeded", JOptionPane.WARNING_MESSAGE);
		}
	}
}
