/*
 * Checks the main window's frame: the menu bar order, the items that start disabled, and a
 * placement one eighth of the screen in from the top left. It also checks the Help items that open
 * web pages or dialogs, Page Setup, the applet start, and File > Exit. Opened pages are read back
 * from a log file named by the XDG_OPEN_LOG variable, one URL per line.
 */
package zentelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ShowSpellTest extends WindowTest {

	@Test
	public void opensCentredWithItsMenus() throws Exception {
		JMenuItem[] bar = {ShowSpell.fileMenu, ShowSpell.editMenu, ShowSpell.viewMenu, ShowSpell.helpMenu};
		for (int m = 0; m < bar.length; m++) {
			assertEquals(bar[m], window.getJMenuBar().getMenu(m));
		}
		assertEquals(Arrays.asList("File", "Edit", "View", "Help"),
				Arrays.asList(bar[0].getText(), bar[1].getText(), bar[2].getText(), bar[3].getText()));
		assertTrue(all(window, JLabel.class).stream().anyMatch(l -> "To begin, click File > New".equals(l.getText())));
		for (JMenuItem off : new JMenuItem[] {ShowSpell.openMenuItem, ShowSpell.saveMenuItem, ShowSpell.printMenuItem,
				ShowSpell.editSpellsMenuItem, ShowSpell.editDomainsMenuItem, ShowSpell.onScreenMenuItem}) {
			assertFalse(off.getText(), off.isEnabled());
		}
		Dimension screen = window.getToolkit().getScreenSize();
		// One eighth of the screen, rounded: a 1920 by 1080 screen gives x 240 and y 135.
		assertEquals(Math.round(screen.width * .125), window.getX());
		assertEquals(Math.round(screen.height * .125), window.getY());
	}

	@Test
	public void helpOpensPagesAndDialogs() throws Exception {
		File log = new File(System.getenv("XDG_OPEN_LOG"));
		// Deleting the log first means only the lines from these three clicks are counted.
		log.delete();
		click(ShowSpell.instructionsMenuItem);
		click(ShowSpell.faqMenuItem);
		click(ShowSpell.proMenuItem);
		// Polls up to 100 times at 100 ms, about 10 seconds, until three URLs are logged.
		for (int wait = 0; wait < 100 && (!log.exists() || Files.readAllLines(log.toPath()).size() < 3); wait++) {
			Thread.sleep(100);
		}
		List<String> urls = Files.readAllLines(log.toPath());
		// Sorting makes the check independent of the order the pages were logged.
		urls.sort(null);
		assertEquals(Arrays.asList("http://www.spellsorter.example/SpellSorter/",
				"http://www.spellsorter.example/SpellSorter/Demo/FAQ.html",
				"http://www.spellsorter.example/SpellSorter/Demo/Instructions.html"), urls);

		click(ShowSpell.licenseMenuItem);
		click(ShowSpell.aboutMenuItem);
		assertEquals(2, dialogs.size());
		// The license dialog's message is a component, so its recorded text starts with the scroll
		// pane's class name.
		assertTrue(dialogs.get(0).startsWith("Open Game License: javax.swing.JScrollPane"));
		assertTrue(dialogs.get(1).startsWith("About Spell Sorter Demo: Spell Sorter Demo\nversion: 1.0 beta"));
	}

	@Test
	public void pageSetupOpensItsDialog() throws Exception {
		click(ShowSpell.pageSetupMenuItem);
		// the JDK's Page Setup dialog where a printer is set, its no-printer message elsewhere
		assertEquals(1, dialogs.size());
	}

	@Test
	public void appletStartOpensTheWindow() throws Exception {
		// init runs on the event thread, and its window is found as the ancestor of the static
		// mainContainer, which now sits in it rather than in the test's window.
		ShowSpell applet = edt(() -> {
			new ShowSpellApplet().init();
			return (ShowSpell) SwingUtilities.getWindowAncestor(ShowSpell.mainContainer);
		});
		assertTrue(applet != window && applet.isShowing());
		assertEquals("Spell Sorter Demo", applet.getTitle());
		// Disposed here because closeWindow disposes only window.
		edt(() -> { applet.dispose(); return null; });
	}

	@Test
	public void exitEndsTheProgram() throws Exception {
		// Exit runs in a separate JVM with the same class path so that ending the program does not
		// end the test run; exit value 0 shows the menu ended it before ExitByMenu's own exit 3.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), ExitByMenu.class.getName()).inheritIO().start();
		program.waitFor();
		assertEquals(0, program.exitValue());
	}

	/** Starts the program as its main does and chooses File > Exit; 3 if it is still running. */
	public static class ExitByMenu {
		public static void main(String[] args) throws Exception {
			// Both steps use invokeAndWait, so the click comes after the window is built.
			SwingUtilities.invokeAndWait(() -> ShowSpell.main(args));
			SwingUtilities.invokeAndWait(() -> ShowSpell.exitMenuItem.doClick());
			// If Exit does not end the JVM, it exits with 3 after 30 seconds and the test fails.
			Thread.sleep(30000);
			System.exit(3);
		}
	}
}
