/*
 * Builds the display object for one caster's spells, reading all caster data from the static
 * ShowSpell.thisCaster, so a caster must be set before construction. The phase letter picks which
 * spells go in, and ShowSpell.displayFormat picks which layout class receives them; the result is
 * kept in thisDisplay.
 */
package zentelix;

import java.util.ArrayList;

/**
 *Description: Used for spell lists.
 */
public class SpellList {

	//variable declaration
	protected char currentPhase;
	protected boolean domainsExist = false;
	protected DisplayFormat thisDisplay;
	
	protected SpellList(char phase) {
		String className = ShowSpell.thisCaster.getClassName();
		String classAbrv = ShowSpell.thisCaster.getClassAbrv();
		byte classLevel = ShowSpell.thisCaster.getClassLevel();
		byte maxSpellLevel = ShowSpell.thisCaster.getMaxSpellLevel();
		byte[] checkLimit = ShowSpell.thisCaster.getCheckLimit(phase,classLevel);
		ArrayList spellsForThisCaster = new ArrayList();
	
		// Phases 'B' and 'C' take the caster's checked spells for that letter, 'A' takes its whole
		// class spell list, and any other letter leaves the list empty.
		switch(phase) {
			case'B':
				spellsForThisCaster.clear();
				spellsForThisCaster = ShowSpell.thisCaster.getCheckedSpells('B');
				break;
			case'C':
				spellsForThisCaster.clear();
				//retrieve checked spells
				spellsForThisCaster = ShowSpell.thisCaster.getCheckedSpells('C');
				break;
			case'A':
				spellsForThisCaster.clear();
				//retrieve class spell list
				spellsForThisCaster = ShowSpell.thisCaster.classSpells;
				break;
			default:
				break;
		}
		
		// Any letter other than 'O', 'P' or 'T' falls back to the print out layout, the same as
		// 'P'.
		switch(ShowSpell.displayFormat) {
			case'O':
				thisDisplay = new OneLineFormat(phase, className, classAbrv, classLevel, maxSpellLevel,
													checkLimit, spellsForThisCaster);
				break;
			case'P':
				thisDisplay = new PrintFormat(phase, className, classAbrv, classLevel, maxSpellLevel,
													checkLimit, spellsForThisCaster);
				break;
			case'T':
				thisDisplay = new TraditionalFormat(phase, className, classAbrv, classLevel, maxSpellLevel,
													checkLimit, spellsForThisCaster);
				break;
			default:
				thisDisplay = new PrintFormat(phase, className, classAbrv, classLevel, maxSpellLevel,
													checkLimit, spellsForThisCaster);
				break;
		}
	}
}
