package zentelix;

import java.util.ArrayList;

/**
 * Display format laid out as the one-line format, with each spell's text as the traditional
 * block of its fields.
 */
public class TraditionalFormat extends OneLineFormat {

	protected TraditionalFormat(char phase, String className, String classAbrv, byte classLevel,
			byte maxSpellLevel, byte[] checkLimit, ArrayList spellsForThisCaster) {
		super(phase, className, classAbrv, classLevel, maxSpellLevel, checkLimit, spellsForThisCaster);
	}

	// This runs during super(...), so it reads nothing but spellData.
	protected String getSpellText(String[] spellData) {
		return spellData[1]
			+ "\nLevel: " + spellData[2]
			+ "\nComponents: " + spellData[11] + " (" + spellData[12] + ")"
			+ "\nCasting Time: " + spellData[3]
			+ "\nRange: " + spellData[4]
			+ "\n" + spellData[5] + ": " + spellData[6]
			+ "\nDuration: " + spellData[7]
			+ "\nSaving Throw: " + spellData[8]
			+ "\nSpell Resistance: " + spellData[9]
			+ "\n" + spellData[10];
	}
}
