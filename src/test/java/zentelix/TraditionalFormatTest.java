/*
 * Checks the traditional view. Choosing it from the View menu makes the next list a
 * TraditionalFormat, with each spell shown as a text block of school, level, components, range and
 * effect. Checking a domain spell stores its name with a ~D~ prefix.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.Test;

public class TraditionalFormatTest extends WindowTest {

	@Test
	public void showsEachSpellAsItsTraditionalBlock() throws Exception {
		CasterClass cleric = newCaster("Cleric", 3, 14);
		edt(() -> { cleric.domainBox.setSelectedIndex(1); return null; });
		click(ShowSpell.traditionalFormatMenuItem); // before any list: the next list is traditional
		click(cleric.firstButton);
		assertTrue(CasterClass.thisList.thisDisplay instanceof TraditionalFormat);
		assertTrue(labels().containsAll(Arrays.asList("Level 1 Domain Spells", "Domains: Fire")));

		String block = all(CasterClass.thisList.thisDisplay.spellListContainer, JTextArea.class).stream()
				.map(JTextArea::getText).filter(t -> t.contains("Level: Fire 1, Sor/Wiz 1")).findFirst().get();
		assertEquals(String.join("\n", "Evocation [Fire]", "Level: Fire 1, Sor/Wiz 1", "Components: V, S (none)",
				"Casting Time: 1 standard action", "Range: 15 ft.", "Area: Cone-shaped burst", "Duration: Instantaneous",
				"Saving Throw: Reflex half", "Spell Resistance: Yes", "1d4/level fire damage (max 5d4)."), block);

		check("Bless", "Burning Hands");
		assertEquals(Arrays.asList("Bless", "~D~Burning Hands"), cleric.checkedSpellsList);
		// Bless counts toward level 1 but the prefixed domain spell does not, so the total is 1.
		assertEquals(1, cleric.levelTotal[1]);
	}
}
