package zentelix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * A new window for each test, Swing work on the event thread, and a thread that records
 * ("title: message", the message empty for a dialog that is no message) and closes every dialog,
 * since modal dialogs block.
 */
public abstract class WindowTest {

	static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
	ShowSpell window;

	static {
		Thread closer = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(() -> {
						for (Window shown : Window.getWindows()) {
							if (shown instanceof JDialog && shown.isShowing()) {
								JOptionPane pane = find(shown, JOptionPane.class);
								dialogs.add(((JDialog) shown).getTitle() + ": " + (pane == null ? "" : pane.getMessage()));
								shown.dispose();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	@Before
	public void openWindow() throws Exception {
		ShowSpell.displayFormat = 'P'; // as at the program's start
		window = edt(() -> new ShowSpell());
		dialogs.clear();
	}

	@After
	public void closeWindow() throws Exception {
		edt(() -> { window.dispose(); return null; });
	}

	static <T> T edt(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	static void click(AbstractButton button) throws Exception {
		edt(() -> { button.doClick(); return null; });
	}

	/** File > New > name, then the Level and attribute combos of the caster's panel. */
	static CasterClass newCaster(String name, int level, int score) throws Exception {
		for (JMenuItem item : ShowSpell.casterClassItems) {
			if (item.getText().equals(name)) click(item);
		}
		List<JComboBox> combos = all(ShowSpell.thisCaster.variablePanel, JComboBox.class);
		edt(() -> {
			combos.get(0).setSelectedItem(Byte.valueOf((byte) level));
			combos.get(1).setSelectedItem(Byte.valueOf((byte) score));
			return null;
		});
		return ShowSpell.thisCaster;
	}

	static <T> T find(Component in, Class<T> type) {
		List<T> found = all(in, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Every component of the type below in, in display order. */
	static <T> List<T> all(Component in, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(in)) found.add(type.cast(in));
		if (in instanceof Container) {
			for (Component child : ((Container) in).getComponents()) found.addAll(all(child, type));
		}
		return found;
	}

	/** The spell check boxes of the list on display. */
	static List<JCheckBox> spellBoxes() {
		List<JCheckBox> boxes = new ArrayList<JCheckBox>();
		for (JCheckBox box : all(CasterClass.thisList.thisDisplay.spellListContainer, JCheckBox.class)) {
			if (box.getName() != null) boxes.add(box);
		}
		return boxes;
	}

	/** Names on the list's boxes; with level >= 0 only that level's, with checked only the checked. */
	static List<String> spells(int level, boolean checked) {
		List<String> names = new ArrayList<String>();
		for (JCheckBox box : spellBoxes()) {
			String name = box.getName().replaceFirst("^d", "");
			if ((level < 0 || name.charAt(0) == '0' + level) && (!checked || box.isSelected())) names.add(box.getText());
		}
		return names;
	}

	static void check(String... names) throws Exception {
		for (String name : names) {
			for (JCheckBox box : spellBoxes()) {
				if (box.getText().equals(name)) {
					click(box);
					break;
				}
			}
		}
	}

	/** The text of every label in the list on display. */
	static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (JLabel label : all(CasterClass.thisList.thisDisplay.spellListContainer, JLabel.class)) texts.add(label.getText().trim());
		return texts;
	}
}
