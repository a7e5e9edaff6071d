/*
 * Checkbox action for phase C that does nothing when a box is toggled, so only the box's own state
 * changes.
 */
package zentelix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PrintFormatPhaseC extends AbstractAction
{

  private final PrintFormat printFormat;

  PrintFormatPhaseC(
    PrintFormat printFormat)
  {
    super();
    this.printFormat = printFormat;
  }

  public void actionPerformed(
    ActionEvent event)
    {
        // no action
    }
}
