/*
 * Abstract window base for the spell list displays, which also acts as the printing source for
 * them. Subclasses fill spellListContainer and supply counts, the multiplier, scaling and paging,
 * since the versions here are empty or return zero. As a Pageable it hands back itself and the
 * shared ShowSpell.pf for every page, so each printed page is drawn by print(). wrapCenteredText
 * turns one line of spell text into several lines at its natural breaks.
 */
package zentelix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public abstract class DisplayFormat extends JFrame
implements Printable, Pageable{

	protected char currentPhase; //phase: 'A' = add spells; 'B' = remove spells; 'C' = Spells checked
	protected JPanel spellListContainer = 
		new JPanel(); 
	private JPanel spellLevelContainer; 
	
	private Font headerFont;
	private Font footerFont;
	private Font printFont1;
	private Font printFont2;
	
	private ArrayList pageBreakList = new ArrayList(0); //numbers on the pages, 
														//not the page index in 
														//the printing function
	
	protected boolean domainsExist = false; //tells whether domains exist or not
	protected int displayMultiplier = 0; //number of components per spell entry
	
	protected DisplayFormat() {
	}
	
	public void clearAllChecks(){
	}
	
	/**
	 * RepaintManager.currentManager returns a manager shared across components, so this setting
	 * stays in effect until enableDoubleBuffering is called.
	 */
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
		}
	
	public void displaySpellList() 
	{		
	}
	
	public static void enableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
		}
	
	public int getAvailableSpellCount(byte level) {
		return 0;
	}
	
	public int getDisplayMultiplier()
	{
		return 0;
	}
	
	public int getNumberOfPages() {
		return 0;
		}
	
	public ArrayList getPageBreak() {
		return pageBreakList;
	}
	
	/**
	 * pageIndex is ignored, so every page uses the same format.
	 */
	public PageFormat getPageFormat(int pageIndex) {
			return ShowSpell.pf;
			}

	/**
	 * Returning this sends each page request to this object's print method.
	 */
	public Printable getPrintable(int pageIndex) {
		return this;
	}
	
	public double getScale(PageFormat pgFormat) {
		return 0.0;
		}

	private class CheckBoxHandler implements ItemListener{
			
			public void itemStateChanged(ItemEvent event)
			{
				JOptionPane.showMessageDialog(null, "DATA = "+ event.getSource().getClass(), "Test",JOptionPane.PLAIN_MESSAGE );
			}
		}
	/**
	 * Each replaceAll works on the previous result, and the two unwrap steps must come last
	 * because they undo breaks made earlier. For example, "Close, Medium or Long (D)" becomes
	 * "Close,\nMedium or\nLong\n(D)" and then "Close,\nMedium or\nLong (D)".
	 */
	public String wrapCenteredText(String originalText)
	{
		String wrapParenthesis = originalText.replaceAll(" \\(",
			"\n\\(");
		String wrapOr = wrapParenthesis.replaceAll(" or ", " or\n");
		String wrapAnd = wrapOr.replaceAll(" and ", " and\n");
		
		String wrapComma = wrapAnd.replaceAll(", ", ",\n");
		String wrapSemiColon = wrapComma.replaceAll("; ", ";\n");
		String wrapPlus = wrapSemiColon.replaceAll(" \\+", "\n+");
		String unwrapD = wrapPlus.replaceAll("\n\\(D\\)", " \\(D\\)");
		//keep "(harmless, object)" on one line
		String unwrapHO = unwrapD.replaceAll("\n\\(harmless,\nobject\\)", "\n\\(harmless, object\\)");
		
	return unwrapHO;
	}

		
	//the base display format prints no pages
	public int print(Graphics g, PageFormat pgFormat, int pageIndex) 
	throws PrinterException {
		return Printable.NO_SUCH_PAGE;
	}
}
