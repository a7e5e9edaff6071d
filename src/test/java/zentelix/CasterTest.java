/*
 * Drives a fresh ShowSpell window in each test, through the WindowTest helpers, to check how
 * prepared casters build, check, random-fill, list and print their spells. A test makes a caster
 * with newCaster and clicks its firstButton to show the class spells. It ticks boxes with check,
 * then clicks secondButton to keep only the checked names. Results are read back through spells,
 * labels and the dialogs that WindowTest records. The caster and list on display live in static
 * ShowSpell and CasterClass fields between these calls, so each test's steps must run in the order
 * written.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CasterTest extends WindowTest {

	/** Shows all class spells, checks the first spell of each level and lists the checked ones. */
	static void prepareOneSpellALevel(String caster, int level, int score, int... levels) throws Exception {
		// newCaster only sets Level and score; firstButton must follow, since labels and spells
		// read the display held in CasterClass.thisList.
		CasterClass thisCaster = newCaster(caster, level, score);
		click(thisCaster.firstButton);
		List<String> checked = new java.util.ArrayList<String>();
		for (int spellLevel : levels) {
			assertTrue(caster + " " + spellLevel, labels().contains("Level " + spellLevel + " " + caster + " spells"));
			// spells(level, false) lists that level's boxes in display order, so get(0) is the
			// first one shown; a level with no boxes would throw here.
			String first = spells(spellLevel, false).get(0);
			check(first);
			checked.add(first);
		}
		// Counts only single-digit class level headers, so the levels passed are exactly the ones
		// shown: Druid 3 with 12 shows levels 0 to 2 and nothing higher.
		assertEquals(levels.length, labels().stream().filter(l -> l.matches("Level \\d " + caster + " spells")).count());
		click(thisCaster.secondButton);
		// The kept list equals checked, which runs in ascending level because levels are passed
		// ascending.
		assertEquals(checked, spells(-1, false));
		// One spell a level stays within every limit, so no dialog was recorded.
		assertTrue(dialogs.isEmpty());
	}

	@Test
	public void druidPreparesSpells() throws Exception {
		prepareOneSpellALevel("Druid", 3, 12, 0, 1, 2);
	}

	@Test
	public void rangerPreparesSpells() throws Exception {
		prepareOneSpellALevel("Ranger", 8, 14, 1, 2);
	}

	@Test
	public void paladinPreparesSpells() throws Exception {
		prepareOneSpellALevel("Paladin", 14, 14, 1, 2, 3);
	}

	@Test
	public void unqualifiedCastersGetAnError() throws Exception {
		click(newCaster("Paladin", 1, 18).firstButton); // no spells per day
		click(newCaster("Druid", 20, 9).firstButton);   // score too low
		// The closer thread in WindowTest records each error dialog as "title: message", so both
		// clicks ended in an error instead of a list.
		assertEquals(2, dialogs.size());
		assertTrue(dialogs.get(0).startsWith("Error: The Paladin you've described\ndoes not qualify"));
		assertTrue(dialogs.get(1).endsWith("Level or Wisdom and try again."));
		// Neither click built a list, and Print is expected to stay disabled.
		assertFalse(ShowSpell.printMenuItem.isEnabled());
	}

	/**
	 * The timeout turns a random fill that never ends into a failure after 60 seconds.
	 */
	@Test(timeout = 60000)
	public void randomEndsWhenALevelShowsFewerSpellsThanItsLimit() throws Exception {
		CasterClass druid = newCaster("Druid", 20, 30);
		click(druid.firstButton);
		click(druid.randomButton);
		// level 9: limit 4 + 1, 7 spells shown; level 8: limit 3 + 1; level 3: limit 5 + 2, 5 shown
		assertEquals(5, spells(9, true).size());
		// Level 3 shows fewer spells than its limit, so random checks every one of them.
		assertEquals(spells(3, false), spells(3, true));
		CasterClass paladin = newCaster("Paladin", 20, 30);
		click(paladin.firstButton);
		click(paladin.randomButton);
		assertEquals(spells(2, false), spells(2, true)); // limit 3 + 3, 4 shown
	}

	@Test
	public void preparedCastersKnowEverySpell() throws Exception {
		// The last item of the New menu makes a caster whose setSpellsKnown leaves spellsKnown
		// null, as it does for each prepared class in the loop.
		click(ShowSpell.newMenu.getItem(ShowSpell.newMenu.getItemCount() - 1));
		ShowSpell.thisCaster.setSpellsKnown();
		assertEquals(null, ShowSpell.thisCaster.spellsKnown);
		for (String caster : new String[] {"Cleric", "Druid", "Paladin", "Ranger", "Wizard"}) {
			newCaster(caster, 5, 12).setSpellsKnown();
			assertEquals(caster, null, ShowSpell.thisCaster.spellsKnown);
		}
	}

	@Test
	public void miscListListsEverySpellAndTheCheckedOnes() throws Exception {
		click(ShowSpell.newMenu.getItem(ShowSpell.newMenu.getItemCount() - 1));
		CasterClass misc = ShowSpell.thisCaster;
		click(misc.firstButton);
		// This caster shows its whole list under level 0, as many boxes as getWholeCasterList
		// returns for the key "null".
		assertEquals(ShowSpell.allSpells.getWholeCasterList("null").size(), spells(0, false).size());
		assertTrue(ShowSpell.oneLineMenuItem.isSelected());
		// Fireball is clicked twice, so it ends unchecked and only Heal stays.
		check("Fireball", "Heal", "Fireball");
		click(misc.secondButton);
		assertEquals(Arrays.asList("Heal"), spells(-1, false));
		// firstButton rebuilds the full list with Heal still ticked.
		click(misc.firstButton);
		assertEquals(Arrays.asList("Heal"), spells(-1, true));
		click(newCaster("Cleric", 3, 10).firstButton); // a new caster may use Print Out Format again
		click(ShowSpell.printOutMenuItem);
		assertTrue(CasterClass.thisList.thisDisplay instanceof PrintFormat);
	}

	@Test
	public void viewRebuildsTheListAndPrintPrintsIt() throws Exception {
		CasterClass cleric = newCaster("Cleric", 3, 12);
		click(cleric.firstButton);
		check("Bless", "Light");
		click(cleric.secondButton);
		// assertPagePrints runs once on the print-out view of the two kept spells and once more
		// after the View menu rebuilds the list in one-line form.
		assertPagePrints();
		click(ShowSpell.oneLineMenuItem);
		assertTrue(CasterClass.thisList.thisDisplay instanceof OneLineFormat);
		// The one-line view puts Light before Bless, not in the order they were ticked.
		assertEquals(Arrays.asList("Light", "Bless"), spells(-1, false));
		assertPagePrints();
		click(cleric.firstButton);
		click(ShowSpell.printOutMenuItem);
		assertTrue(CasterClass.thisList.thisDisplay instanceof PrintFormat);
		assertEquals(Arrays.asList("Light", "Bless"), spells(-1, true));
		// The full list is back, far longer than the two checked spells.
		assertTrue(spells(-1, false).size() > 20);
	}

	/** Page 0 of the list on display, printed through its Pageable into an image. */
	static void assertPagePrints() throws Exception {
		// The display object is itself the Pageable.
		Pageable pages = CasterClass.thisList.thisDisplay;
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		// Layout and printing run on the event thread; validate lays out the window before page 0
		// is drawn into g.
		int printed = edt(() -> {
			ShowSpell.displayPanel.getTopLevelAncestor().validate();
			return pages.getPrintable(0).print(g, pages.getPageFormat(0), 0);
		});
		assertEquals(Printable.PAGE_EXISTS, printed);
		// the print system asks for the page after the last, which does not exist
		assertEquals(Printable.NO_SUCH_PAGE, (int) edt(() -> pages.getPrintable(0).print(g, pages.getPageFormat(0), pages.getNumberOfPages())));
		// Counts non-white pixels; more than 2000 shows that page 0 drew real content rather than
		// a blank page.
		int inked = 0;
		for (int x = 0; x < 612; x++) {
			for (int y = 0; y < 792; y++) {
				if (page.getRGB(x, y) != Color.white.getRGB()) inked++;
			}
		}
		assertTrue("inked " + inked, inked > 2000);
	}
}
