package zentelix;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Used for any other phase; toggling changes no list.
 */
class PrintFormatDefault extends AbstractAction
{

  private final PrintFormat printFormat;

  PrintFormatDefault(PrintFormat printFormat)
  {
    this.printFormat = printFormat;
  }

  public void actionPerformed(
    ActionEvent event)
  {
    // no action takes place on checking boxes
  }
}
