package zentelix;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 *Description: Combo box whose items are check boxes; choosing an item flips its check box.
 * The first item is a prompt and can't be chosen.
 */
public class JComboCheckBox extends JComboBox {

	public JComboCheckBox(JCheckBox[] items) {
		super(items);
		//paint each item as the check box it is
		setRenderer(new ListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				JCheckBox checkBox = (JCheckBox) value;
				checkBox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
				checkBox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
				return checkBox;
			}
		});
		// Swing calls the listener added last first, so a listener that a caller adds later
		// sees the box as it was before the click.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				JCheckBox checkBox = (JCheckBox) getSelectedItem();
				checkBox.setSelected(!checkBox.isSelected());
			}
		});
	}

	public void setSelectedItem(Object anObject) {
		if (anObject != getItemAt(0)) {
			super.setSelectedItem(anObject);
		}
	}
}
