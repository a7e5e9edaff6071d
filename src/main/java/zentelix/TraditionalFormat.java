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
		return new StringBuffer(spellData[1])
			.append("\nLevel: ").append(spellData[2])
			.append("\nComponents: ").append(spellData[11]).append(" (").append(spellData[12]).append(")")
			.append("\nCasting Time: ").append(spellData[3])
			.append("\nRange: ").append(spellData[4])
			.append("\n").append(spellData[5]).append(": ").append(spellData[6])
			.append("\nDuration: ").append(spellData[7])
			.append("\nSaving Throw: ").append(spellData[8])
			.append("\nSpell Resistance: ").append(spellData[9])
			.append("\n").append(spellData[10]).toString();
	}
}
