/*
 * Checks spontaneous casters: each level header is followed by a "Know N spells, cast M per day"
 * line, and the second button reads Spells Known Only. It also checks that the known count is the
 * limit at each level, and that random fills every level up to that count.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpontaneousCasterTest extends WindowTest {

	static List<String> levelHeaders(String caster) {
		// Matches both the class level headers and the Know lines in display order, so each Know
		// line follows its own level.
		return labels().stream().filter(l -> l.matches("Level \\d " + caster + " spells|Know .*")).toList();
	}

	@Test
	public void bardChoosesTheSpellsKnown() throws Exception {
		CasterClass bard = newCaster("Bard", 4, 14);
		click(bard.firstButton);
		assertEquals(Arrays.asList("Level 0 Bard spells", "Know 6 spells, cast 3 per day",
				"Level 1 Bard spells", "Know 3 spells, cast 3 per day",
				"Level 2 Bard spells", "Know 2 spells, cast 1 per day"), levelHeaders("Bard"));
		check("Daze", "Charm Person", "Invisibility");
		assertEquals("Spells Known Only", bard.secondButton.getText());
		click(bard.secondButton);
		assertEquals(Arrays.asList("Daze", "Charm Person", "Invisibility"), spells(-1, false));
		assertTrue(labels().contains("Spells Known"));
	}

	@Test
	public void sorcererNeedsCharisma11ForFirstLevelSpells() throws Exception {
		CasterClass sorcerer = newCaster("Sorcerer", 1, 10);
		click(sorcerer.firstButton);
		// Charisma 10 shows level 0 only; 11 adds level 1.
		assertEquals(Arrays.asList("Level 0 Sorcerer spells", "Know 4 spells, cast 5 per day"), levelHeaders("Sorcerer"));
		newCaster("Sorcerer", 1, 11);
		// The value newCaster returned is not kept, so the new caster is read from
		// ShowSpell.thisCaster.
		click(ShowSpell.thisCaster.firstButton);
		assertEquals(Arrays.asList("Level 0 Sorcerer spells", "Know 4 spells, cast 5 per day",
				"Level 1 Sorcerer spells", "Know 2 spells, cast 3 per day"), levelHeaders("Sorcerer"));
	}

	@Test
	public void spellsKnownAreTheLimit() throws Exception {
		CasterClass bard = newCaster("Bard", 4, 14);
		click(bard.firstButton);
		check("Hold Person", "Invisibility");
		assertTrue(dialogs.isEmpty());
		check("Silence");
		assertEquals(1, dialogs.size());
		assertTrue(dialogs.get(0), dialogs.get(0).startsWith("Limit Exceeded: You are allowed to know 2 Level 2 spells."
				+ "\n\nYou currently have 3 spells checked."));

		// Random fills 6 + 3 + 2 = 11 known spells, and the dialog count stays at 1, so random
		// stays within each limit.
		click(bard.randomButton);
		assertEquals(6, spells(0, true).size());
		assertEquals(3, spells(1, true).size());
		assertEquals(2, spells(2, true).size());
		assertEquals(11, bard.checkedSpellsList.size());
		assertEquals(1, dialogs.size());
	}
}
