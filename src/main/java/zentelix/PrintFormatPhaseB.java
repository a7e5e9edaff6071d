/*
 * Checkbox action for phase B: reads the level from the first character of the box's name and the
 * spell name from the rest, then adds or removes the spell in the caster's lists with phase 'B'.
 * It never flags a spell as a domain spell.
 */
package zentelix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

class PrintFormatPhaseB extends AbstractAction
{

  private final PrintFormat printFormat;

  PrintFormatPhaseB(
    PrintFormat printFormat)
  {
    super();
    this.printFormat = printFormat;
  }

  public void actionPerformed(
    ActionEvent event)
    {
    JCheckBox checkedBox = (JCheckBox)event.getSource();
    
    byte thisLevel = 0;
    String thisSpellName = null;
    boolean isDomain = false;

    // For example, "2Light" gives level 2 and spell "Light".
    thisLevel = Byte.parseByte(checkedBox.getName().substring(0,1));
    thisSpellName = checkedBox.getName().substring(1);
    
    if (checkedBox.isSelected()) 
    {
      // add it to the spell list
      (ShowSpell.thisCaster).addSpellsToList('B', isDomain, thisSpellName, thisLevel);
    }
    else
    {   
      // remove it from spell list
      (ShowSpell.thisCaster).removeSpellsFromList('B', isDomain, thisSpellName, thisLevel);           
    }
    }
}
