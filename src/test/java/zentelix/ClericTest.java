/*
 * Checks the cleric list that firstButton builds: its level headers, per-day limits, save DCs and
 * close range for a given Level and Wisdom, and the Limit Exceeded warning. It also checks the
 * domain spells that domainBox adds and removes, and random filling. Domain choices are made on
 * the event thread through edt before firstButton, so the next list includes them.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class ClericTest extends WindowTest {

	@Test
	public void preparesSpellsWithinTheLimit() throws Exception {
		CasterClass cleric = newCaster("Cleric", 5, 14);
		click(cleric.firstButton);

		List<String> labels = labels();
		// Keeps only the class headers; domain headers use other words and are filtered out.
		assertEquals(Arrays.asList("Level 0 Cleric spells", "Level 1 Cleric spells", "Level 2 Cleric spells",
				"Level 3 Cleric spells"), labels.stream().filter(l -> l.matches("Level \\d Cleric spells")).toList());
		for (String header : new String[] {"Prepare 5 spells per day", "Prepare 4 spells per day",
				"Prepare 3 spells per day", "Prepare 1 spells per day", "Save DC 12", "Save DC 15"}) {
			assertTrue(header, labels.contains(header));
		}
		// Close range at level 5: 25 + 5 * 2 feet, a whole number
		assertTrue(all(CasterClass.thisList.thisDisplay.spellListContainer, JTextField.class).stream()
				.anyMatch(f -> f.getText().equals("Close: 35ft")));

		// Four first-level checks fit the limit. The fifth, Sanctuary, raises the warning yet
		// stays checked, as the kept list shows.
		check("Bless", "Bane", "Command", "Divine Favor");
		assertTrue(dialogs.isEmpty());
		check("Sanctuary");
		assertEquals(1, dialogs.size());
		assertTrue(dialogs.get(0), dialogs.get(0).startsWith("Limit Exceeded: You are allowed to know 4 Level 1 spells."));

		click(cleric.secondButton);
		// The kept list is alphabetical, not in ticking order.
		assertEquals(Arrays.asList("Bane", "Bless", "Command", "Divine Favor", "Sanctuary"), spells(-1, false));
	}

	@Test
	public void domainsAddAndLeaveTheirSpells() throws Exception {
		CasterClass cleric = newCaster("Cleric", 3, 12);
		// Selecting index 1 and then 2 turns on Fire and then Healing; selecting an index again,
		// as below, turns that domain off.
		edt(() -> { cleric.domainBox.setSelectedIndex(1); cleric.domainBox.setSelectedIndex(2); return null; });
		click(cleric.firstButton);
		assertTrue(labels().containsAll(Arrays.asList("Level 1 Domain Spells", "Level 2 Domain Spells", "Domains: Fire, Healing")));
		assertFalse(labels().contains("Level 0 Domain Spells"));
		List<String> level1 = spells(1, false);
		// Each chosen domain adds one spell at the end of level 1, one spell for each of the two
		// domains.
		assertEquals(Arrays.asList("Burning Hands", "Cure Light Wounds"), level1.subList(level1.size() - 2, level1.size()));

		edt(() -> { cleric.domainBox.setSelectedIndex(1); return null; }); // Fire unchecked
		click(cleric.firstButton);
		assertTrue(labels().contains("Domains: Healing"));
		level1 = spells(1, false);
		assertEquals(Arrays.asList("Shield of Faith", "Cure Light Wounds"), level1.subList(level1.size() - 2, level1.size()));
		// With Fire off, Produce Flame no longer shows at level 2.
		assertFalse(spells(2, false).contains("Produce Flame"));
	}

	@Test(timeout = 60000)
	public void randomChecksTheLimitAtEachLevel() throws Exception {
		CasterClass cleric = newCaster("Cleric", 20, 11);
		// Turns on domains 1 to 5 in turn.
		for (int domain = 1; domain <= 5; domain++) {
			final int index = domain;
			edt(() -> { cleric.domainBox.setSelectedIndex(index); return null; });
		}
		click(cleric.firstButton);
		check("Bless");
		click(cleric.randomButton);

		// level 0: 6 of 8 orisons, level 1: 5 of 11 spells and one domain spell
		assertEquals(6, spells(0, true).size());
		List<String> level1 = spells(1, true);
		assertEquals(6, level1.size());
		// checkedSpellsList holds 12 names, 6 orisons and 6 at level 1, yet levelTotal[1] is 5, so
		// the domain spell is left out of the level total.
		assertEquals(6, cleric.checkedSpellsList.size() - 6);
		assertEquals(5, cleric.levelTotal[1]);
		assertTrue(dialogs.isEmpty());
	}
}
