/*
 * Walks a wizard through three phases. firstButton lists class spells for the spellbook,
 * secondButton shows only the book's spells with per-day limits for preparing, and thirdButton
 * shows the prepared ones. checkedSpellBookList holds the book, and unchecking a book spell also
 * drops it from the prepared spells. The specialist test sets a school and two barred schools in
 * the third to fifth combos of variablePanel before building the list.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class WizardTest extends WindowTest {

	@Test
	public void spellbookThenPreparedSpells() throws Exception {
		CasterClass wizard = newCaster("Wizard", 3, 14);
		click(wizard.firstButton);
		assertTrue(labels().containsAll(Arrays.asList("Level 0 Wizard spells", "Level 2 Wizard spells",
				"Select spells for the spellbook")));
		check("Magic Missile", "Shield", "Sleep", "Grease", "Web");
		assertTrue(dialogs.isEmpty());
		// Sorted so the check ignores the order in which the book keeps its names.
		assertEquals(Arrays.asList("Grease", "Magic Missile", "Shield", "Sleep", "Web"), wizard.checkedSpellBookList.stream().sorted().toList());

		click(wizard.secondButton); // phase B: the spellbook
		assertEquals(Arrays.asList("Grease", "Magic Missile", "Shield", "Sleep", "Web"), spells(-1, false));
		assertTrue(labels().containsAll(Arrays.asList("Prepare 4 spells per day", "Prepare 3 spells per day", "Prepare 2 spells per day")));
		// thirdButton starts disabled in this phase.
		assertFalse(wizard.thirdButton.isEnabled());
		check("Magic Missile", "Shield", "Sleep");
		assertTrue(dialogs.isEmpty());
		check("Grease");
		// Grease would be a fourth level 1 preparation against a limit of 3; the next click
		// unchecks it again.
		assertTrue(dialogs.get(0), dialogs.get(0).startsWith("Limit Exceeded: You are allowed to know 3 Level 1 spells."));
		check("Grease");

		click(wizard.thirdButton); // phase C: the prepared spells
		assertEquals(Arrays.asList("Magic Missile", "Shield", "Sleep"), spells(-1, false));
		click(wizard.secondButton);
		assertEquals(Arrays.asList("Magic Missile", "Shield", "Sleep"), spells(-1, true));
		click(wizard.firstButton);
		assertEquals(Arrays.asList("Grease", "Magic Missile", "Shield", "Sleep", "Web"), spells(-1, true).stream().sorted().toList());
		check("Shield"); // out of the spellbook, so out of the prepared spells and their count
		click(wizard.secondButton);
		check("Grease");
		// With Shield gone, Grease is only the third level 1 preparation, so no new warning
		// appears.
		assertEquals(1, dialogs.size()); // only the earlier warning
		click(wizard.thirdButton);
		assertEquals(Arrays.asList("Grease", "Magic Missile", "Sleep"), spells(-1, false));

		click(wizard.secondButton);
		click(wizard.randomButton); // prepares 3 first-level spells of the 4 in the book
		assertEquals(3, spells(1, true).size());
		assertEquals(Arrays.asList("Web"), spells(2, true));
		// The book keeps its 4 spells: Grease, Magic Missile, Sleep and Web.
		assertEquals(4, wizard.checkedSpellBookList.size());
	}

	@Test
	public void specialistWithBarredSchools() throws Exception {
		CasterClass wizard = newCaster("Wizard", 5, 14);
		List<JComboBox> combos = all(wizard.variablePanel, JComboBox.class);
		edt(() -> {
			// Combos 0 and 1 are the Level and score set by newCaster; 2 to 4 are the specialist
			// school and the two barred schools.
			combos.get(2).setSelectedItem("Evoker");
			combos.get(3).setSelectedItem("Enchantment");
			combos.get(4).setSelectedItem("Illusion");
			return null;
		});
		click(wizard.firstButton);
		List<String> labels = labels();
		assertTrue(labels.containsAll(Arrays.asList("Level 0 Evoker spells", "Level 3 Evoker spells",
				"Barred Schools: Enchantment & Illusion")));
		List<String> shown = spells(-1, false);
		assertTrue(shown.containsAll(Arrays.asList("Fireball", "Magic Missile", "Web")));
		for (String barred : new String[] {"Daze", "Sleep", "Invisibility", "Ghost Sound", "Hold Person", "Major Image"}) {
			assertFalse(barred, shown.contains(barred));
		}
		check("Fireball", "Magic Missile");
		assertTrue(wizard.checkedSpellBookList.containsAll(Arrays.asList("Fireball", "Magic Missile")));
		click(wizard.secondButton);
		// The book view puts Magic Missile before Fireball, which is neither alphabetical nor the
		// order they were ticked.
		assertEquals(Arrays.asList("Magic Missile", "Fireball"), spells(-1, false));
	}
}
