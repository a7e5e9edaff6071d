/*
 * Checkbox action for phase A: decodes the box's name into level, spell name and domain flag, then
 * adds the spell to, or removes it from, the current caster's lists according to the box's new
 * state. The name comes from PrintFormat: an optional "d" for spells after a domain marker, one
 * level character, then the spell name as stored in the data.
 */
package zentelix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

class PrintFormatPhaseA extends AbstractAction
{

  private final PrintFormat printFormat;

  PrintFormatPhaseA(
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

    // domain checkboxes are named "d" + level + spell name
    if (checkedBox.getName().substring(0,1).equals("d"))
    {
      // For example, "d3Bless" gives level 3 and spell "Bless".
      thisLevel = Byte.parseByte(checkedBox.getName().substring(1,2));
      thisSpellName = checkedBox.getName().substring(2);
      isDomain = true;
    }
    else
    {
      thisLevel = Byte.parseByte(checkedBox.getName().substring(0,1));
      thisSpellName = checkedBox.getName().substring(1);
    }
    
    if (checkedBox.isSelected()) 
    {
      // add it to the spell list
      (ShowSpell.thisCaster).addSpellsToList('A', isDomain, thisSpellName, thisLevel);
    }
    else
    {   
      // remove it from spell list
      (ShowSpell.thisCaster).removeSpellsFromList('A', isDomain, thisSpellName, thisLevel);           
    }
    }
}
