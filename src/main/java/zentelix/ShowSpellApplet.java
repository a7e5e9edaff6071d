package zentelix;

import javax.swing.JApplet;

/**
 *Description: Applet class for use with Spell Sorter Demo.
 */
public class ShowSpellApplet extends JApplet {

		public void init() {
		// Opens a separate frame. Its close operation is not set, so closing it only hides it.
		new ShowSpell();

    }

	public static void main(String[] args) {
		new ShowSpell();
    }
}
