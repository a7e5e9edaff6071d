/*
 * Builds a printable Swing view of a caster's spells: one panel per qualifying spell level, each
 * holding a gray header row and then one row per spell with a checkbox and a wrapping description.
 * The constructor registers this object as the print job's Printable and fills spellListContainer.
 * If no level qualifies, it shows an error dialog and disables printing. For phases 'A' and 'B',
 * each checkbox action decodes the level and spell name from the box's name and adds the spell to,
 * or removes it from, the caster's lists. For printing, getPageBreak turns component heights into
 * pixel offsets that getNumberOfPages and print read, and print clears them after the last page so
 * the next job recomputes them.
 */
package zentelix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class OneLineFormat extends DisplayFormat {

	/**
	 * headerFont titles each level; printFont1 (bold or derived plain) is used for checkbox labels
	 * and header text; printFont2 is for descriptions; footerFont's size also reserves footer
	 * space in getPageBreak.
	 */
	private Font headerFont = new Font("Serif", Font.BOLD, 18);
	private Font printFont1 = new Font("Serif", Font.BOLD, 12);
	private Font printFont2 = new Font("Sans-Serif", Font.PLAIN, 12);
	private Font footerFont = new Font("DialogInput", Font.PLAIN, 8);
	protected char currentPhase;
	/**
	 * Reassigned for every qualifying level in the constructor, so afterwards it refers only to
	 * the last level panel built.
	 */
	private JPanel spellLevelContainer;
	/**
	 * Holds cumulative y offsets in unscaled panel pixels, starting at 0 and ending at the total
	 * height; each consecutive pair bounds one page, so the page count is size minus one.
	 */
	private ArrayList pageBreakList = new ArrayList(0);
	/**
	 * Set once any level contains a "Domain Spells" marker row; getAvailableSpellCount then
	 * subtracts domain rows for every level above 0.
	 */
	protected boolean domainsExist = false;

	/**
	 * phase chooses checkbox behaviour and initial checked state; spellsForThisCaster is indexed
	 * by spell level, and each element is a list of String[] rows whose element 0 is the spell
	 * name.
	 */
	protected OneLineFormat(char phase, String className, String classAbrv, byte classLevel, 
			byte maxSpellLevel, byte[] checkLimit, ArrayList spellsForThisCaster) {

		// Whichever format was constructed last is the one the print job will print.
		ShowSpell.printJob.setPrintable(this, ShowSpell.pf); //instantiates this particular format
		// Printing is re-enabled on each build; the empty-list branch at the end turns it off
		// again.
		ShowSpell.printMenuItem.setEnabled(true); //the error message later disables this

		spellListContainer.setBackground(Color.white); //get rid of default gray
		BoxLayout listContainerLayout = new BoxLayout(spellListContainer, BoxLayout.PAGE_AXIS);
		spellListContainer.setLayout(listContainerLayout);

		for (byte spellLevel = 0; spellLevel < maxSpellLevel; spellLevel++) {

			// A level is shown when classAbrv is the string "null", or when attribute score minus
			// 10 is at least the level and base plus bonus spells per day is above zero; for
			// example, a score of 13 uses bonus row 3 and allows levels 0 to 3, each still needing
			// a positive total.
			if (classAbrv.equals("null") == true
					|| (ShowSpell.thisCaster.getAttributeScore() - 10 >= spellLevel && 
						ShowSpell.thisCaster.getSpellsPerDay(classLevel)[spellLevel] +  
						ShowSpell.thisCaster.bonusSpellsArray[ShowSpell.thisCaster.getAttributeScore()-10][spellLevel] > 0)) {

				ArrayList spellsForThisLevel = new ArrayList();
				if (classAbrv.equals("null")) {
					// Without a class abbreviation every spell is kept in the first list.
					spellsForThisLevel = (ArrayList) spellsForThisCaster.get(0);
				} else {
					spellsForThisLevel = (ArrayList) spellsForThisCaster.get(spellLevel);
				}

				boolean startDomains = false;

				spellLevelContainer = new JPanel();
				spellLevelContainer.setBackground(Color.white);
				BoxLayout spellLayout = new BoxLayout(spellLevelContainer, BoxLayout.PAGE_AXIS);
				spellLevelContainer.setLayout(spellLayout);

				String levelLabelString = new String();
				if (classAbrv == "null") {
					levelLabelString = className + " spells ";
				} else {
					levelLabelString = " Level " + spellLevel + " " + className + " spells ";
				}
				JLabel levelLabel = new JLabel(levelLabelString);
				levelLabel.setFont(headerFont);
				// The label is exactly as wide as its text and twice the font size tall (36 for 18
				// pt); bottom alignment keeps the text on the lower edge of that space.
				levelLabel.setPreferredSize(new Dimension(levelLabel.getFontMetrics(headerFont).stringWidth(levelLabelString), headerFont.getSize() * 2) );
				levelLabel.setVerticalAlignment(JLabel.BOTTOM);

				String levelInstrString = new String(ShowSpell.thisCaster.getInstructions(phase, spellLevel));
				JLabel levelInstr = new JLabel(levelInstrString);
				levelInstr.setFont(printFont1.deriveFont(Font.PLAIN ));
				levelInstr.setPreferredSize(new Dimension(levelLabel.getFontMetrics(printFont1).stringWidth(levelInstrString), headerFont.getSize() * 2 ));
				levelInstr.setVerticalAlignment(JLabel.BOTTOM);

				//list the caster's barred schools in the header
				String barredSchools = new String();
				// If only the second school is set, the text starts with " & "; with neither set
				// the label is empty.
				if (ShowSpell.thisCaster.barredSchool1 != null) {
					barredSchools = "Barred Schools: " + ShowSpell.thisCaster.barredSchool1;			
				}
				if (ShowSpell.thisCaster.barredSchool2 != null) {
					barredSchools = barredSchools + " & " + ShowSpell.thisCaster.barredSchool2;
				}
				JLabel barredSchl = new JLabel(barredSchools);
				barredSchl.setFont(printFont1.deriveFont(Font.PLAIN));
				barredSchl.setPreferredSize(new Dimension(levelLabel.getFontMetrics(printFont1).stringWidth(barredSchools), headerFont.getSize() * 2 ));
				barredSchl.setVerticalAlignment(JLabel.BOTTOM);
				barredSchl.setHorizontalAlignment(JLabel.RIGHT);

				// Title sits at the left, instructions fill the centre, and barred schools are
				// pushed to the right.
				JPanel header = new JPanel(new BorderLayout());
				header.setBackground(Color.lightGray);
				header.add(levelLabel, BorderLayout.WEST);
				header.add(levelInstr, BorderLayout.CENTER);
				header.add(barredSchl, BorderLayout.EAST);
				header.setName("level header");

				// The header is always component 0 of a level panel; getPageBreak, clearAllChecks
				// and getAvailableSpellCount rely on that position, and its height is capped so
				// BoxLayout does not stretch it.
				spellLevelContainer.add(header);
				//limit the header height to its preferred height
				header.setMaximumSize(new Dimension( (int) header.getMaximumSize().getWidth(), (int) header.getPreferredSize().getHeight()));
				header.setAlignmentX(Component.LEFT_ALIGNMENT);

				for (int thisSpell = 0; thisSpell < spellsForThisLevel.size(); thisSpell++) {

					String[] spellData = (String[]) spellsForThisLevel.get(thisSpell);

					// A "Domain Spells" row is a marker, not a spell: it adds a domain sub-header,
					// and every later row of this level is named as a domain spell.
					if (spellData[0].equals("Domain Spells") == true) {

						domainsExist = true;
						startDomains = true;

						JLabel domainLabel = new JLabel("Level " + spellLevel + " Domain Spells", JLabel.LEFT);
						domainLabel.setFont(printFont1);

						JLabel domainInstr = new JLabel("  [Prepare 1 per day]", JLabel.LEFT);
						domainInstr.setFont(printFont1.deriveFont(Font.PLAIN ));

						JLabel domainNames = new JLabel("Domains: "
								+ ShowSpell.allSpells.getDomainNames(ShowSpell.thisCaster.selectedDomains) + " ", JLabel.RIGHT );
						domainNames.setFont( printFont1.deriveFont(Font.PLAIN ));
						// Widens the label by 5 percent, rounded up, so a 200-pixel label becomes
						// 210.
						domainNames.setPreferredSize( new Dimension((int) Math.ceil(domainNames.getPreferredSize().getWidth() * 1.05), (int) domainNames.getPreferredSize().getHeight()));
						JPanel domainHeader = new JPanel(new BorderLayout());
						domainHeader.setName("Domain Header");
						domainHeader.setBackground(Color.lightGray);
						domainHeader.add(domainLabel, BorderLayout.WEST);
						domainHeader.add(domainInstr, BorderLayout.CENTER);
						domainHeader.add(domainNames, BorderLayout.EAST);

						// This panel has no checkbox; clearAllChecks skips it by its name "Domain
						// Header".
						spellLevelContainer.add(domainHeader);
						domainHeader.setAlignmentX(Component.LEFT_ALIGNMENT);
						
					} else {

						JPanel spellLabel = new JPanel();
						spellLabel.setBackground(Color.white);
						BoxLayout spellLabelLayout = new BoxLayout(spellLabel, BoxLayout.LINE_AXIS);
						spellLabel.setLayout(spellLabelLayout);

						Action action;
						// Phase 'A' decodes names built as "d" + level + spell or level + spell,
						// reading the level as one character, so names carry levels 0 to 9; for
						// example, "d3Bless" gives level 3, spell "Bless", domain.
						switch (phase) {
						case 'A': 
							action = new AbstractAction() {
								public void actionPerformed(java.awt.event.ActionEvent event) {
									JCheckBox checkedBox = (JCheckBox) event.getSource();
									byte thisLevel = 0;
									String thisSpellName = null;
									boolean isDomain = false;
									if (checkedBox.getName().substring(0, 1).equals("d")) {
										thisLevel = Byte.parseByte(checkedBox.getName().substring(1, 2));
										thisSpellName = checkedBox.getName().substring(2);
										isDomain = true;
									} else {
										thisLevel = Byte.parseByte(checkedBox.getName().substring(0, 1));
										thisSpellName = checkedBox.getName().substring(1);
									}
									if (checkedBox.isSelected()) {
										ShowSpell.thisCaster.addSpellsToList('A', isDomain, thisSpellName, thisLevel);
									} else {
										ShowSpell.thisCaster.removeSpellsFromList('A', isDomain, thisSpellName, thisLevel);
									}
								}
							};
							break;
						// Phase 'B' treats every box as a non-domain spell and reads the first
						// character as the level.
						case 'B': 
							action = new AbstractAction() {
								public void actionPerformed(java.awt.event.ActionEvent event) {
									JCheckBox checkedBox = (JCheckBox) event.getSource();
									byte thisLevel = 0;
									String thisSpellName = null;
									boolean isDomain = false;
									thisLevel = Byte.parseByte(checkedBox.getName().substring(0, 1));
									thisSpellName = checkedBox.getName().substring(1);
									if (checkedBox.isSelected()) {
										ShowSpell.thisCaster.addSpellsToList('B', isDomain, thisSpellName, thisLevel);
									} else {
										ShowSpell.thisCaster.removeSpellsFromList('B', isDomain, thisSpellName, thisLevel);
									}
								}
							};
							break;
						// In phase 'C' and any other phase, clicking a box changes only its own
						// state.
						case 'C': 
							action = new AbstractAction() {
								public void actionPerformed(java.awt.event.ActionEvent e) {
								}
							};
							break;
						default:
							action = new AbstractAction() {
								public void actionPerformed(java.awt.event.ActionEvent e) {
								}
							};
							break;
						}

						// The action carries no name, so the text is set afterwards; the first
						// "~D~" marker is stripped for display, while the box name keeps the raw
						// spell string for the actions and list lookups.
						JCheckBox spellAction = new JCheckBox(action);
						spellAction.setText(spellData[0].replaceFirst("~D~", ""));
						spellAction.setFont(printFont1);
						spellAction.setAlignmentY(Component.TOP_ALIGNMENT);

						//the name encodes level and spell for the check box actions
						if (startDomains) {
							spellAction.setName("d" + spellLevel + spellData[0]);
						} else {
							spellAction.setName(spellLevel + spellData[0]);
						}
						spellAction.setBackground(Color.white);
						
						// Phase 'A' ticks spells found in the spellbook list for a Wizard or
						// specialist, and in the checked-spells list otherwise; phase 'B' ticks
						// checked spells only for a Wizard or specialist.
						switch(phase) {
						case 'A': 
							if (className == "Wizard" || ShowSpell.thisCaster.specialtySchool != null) {
								if(ShowSpell.thisCaster.checkedSpellBookList.contains(spellData[0])) {
									spellAction.setSelected(true);
								}
							} else {
								if (ShowSpell.thisCaster.checkedSpellsList.contains(spellData[0])) {
									spellAction.setSelected(true);
								}
							}
							break;
						case 'B': 
							if ((className == "Wizard" || ShowSpell.thisCaster.specialtySchool != null)
									&& ShowSpell.thisCaster.checkedSpellsList.contains(spellData[0])) {
								spellAction.setSelected(true);
							};
							break;
						default: break;
						}

						spellLabel.add(spellAction);
						spellAction.setAlignmentX(2.0F);
						// Widens the checkbox by 5 percent, rounded up, like the domain names
						// label.
						spellAction.setPreferredSize(new Dimension((int) Math.ceil(spellAction.getPreferredSize().getWidth() * 1.05), (int) spellAction.getPreferredSize().getHeight()) );

						// The text beside the box comes from getSpellText.
						JTextArea spellDescription = new JTextArea(getSpellText(spellData));
						// getSpellText is protected, so a subclass can supply a different
						// description from the same row.
						spellDescription.setBackground(Color.white);
						spellDescription.setFont(printFont2);
						spellDescription.setLineWrap(true);
						spellDescription.setWrapStyleWord(true);
						spellDescription.setMargin(new Insets(4, 0, 0, 0));
						spellDescription.setAlignmentY(Component.TOP_ALIGNMENT);

						spellLabel.add(spellDescription);
						spellLevelContainer.add(spellLabel);
						// Caps the row at its preferred height, computed with the text wrapped, so
						// BoxLayout does not stretch rows to fill the page.
						spellLabel.setMaximumSize(new Dimension( (int) spellLabel.getMaximumSize().getWidth(), (int) spellLabel.getPreferredSize().getHeight()));
						spellLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

					}
				}
				// Only qualifying levels are added, so a panel's index equals the number of
				// qualifying levels before it rather than always its spell level.
				spellListContainer.add(spellLevelContainer);
				spellListContainer.setAlignmentX(Component.LEFT_ALIGNMENT);
			}
		}

		// No level qualified: the error dialog is shown, the area turns gray, and printing is
		// disabled.
		if (spellListContainer.getComponentCount() == 0) {
			JOptionPane.showMessageDialog(null, 
					"The " + className + " you've described\n"
					+ "does not qualify for spell casting ability.\n\n"
					+ "Please increase the " + className + "'s\n"
					+ "Level or " + ShowSpell.thisCaster.getAttributeName() + " and try again.", 
					"Error", JOptionPane.ERROR_MESSAGE);
			spellListContainer.setBackground(Color.lightGray);
			ShowSpell.printMenuItem.setEnabled(false);
		}
	}
	/**
	 * Unchecks every spell row of the list held by ShowSpell.thisCaster, skipping header index 0
	 * and domain headers; setSelected fires no ActionEvent, so the caster's spell lists are not
	 * changed.
	 */
	public void clearAllChecks() {
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;
		for (int c = 0; c < thisList.getComponentCount(); c++) {
			JPanel thisLevel = (JPanel) ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer.getComponent(c);
			for (int s = 1; s < thisLevel.getComponentCount(); s++) {
				if(thisLevel.getComponent(s).getName() != "Domain Header" ) {
					JPanel thisLabel = (JPanel) thisLevel.getComponent(s);
					JCheckBox thisCheckBox =(JCheckBox) thisLabel.getComponent(0);
					thisCheckBox.setSelected(false);
				}
			}
		}
	}

	//element 10 of the spell data holds the description text
	protected String getSpellText(String[] spellData) {
		return spellData[10];
	}

	/**
	 * updateUI refreshes the panel so the newly added list appears.
	 */
	public void displaySpellList() {
		ShowSpell.displayPanel.add( spellListContainer, BorderLayout.CENTER);
		ShowSpell.displayPanel.updateUI();
	}

	/**
	 * Counts spell rows in the panel at index level: components minus the header, and for levels
	 * above 0 with domains present, minus one row per selected domain and the domain header; for
	 * example, 12 components with 2 domains gives 11 - 2 - 1 = 8.
	 */
	public int getAvailableSpellCount( byte level ) {
		JPanel thisLevel = (JPanel) ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer.getComponent( level );
		int availableSpellCount = thisLevel.getComponentCount() - 1;
		if (domainsExist && level != 0) {
			int domainCount = ShowSpell.thisCaster.selectedDomains.size();
			availableSpellCount = availableSpellCount - domainCount - 1;
		}
		return availableSpellCount;
	}

	/**
	 * Each spell takes one component, so row s sits at index s.
	 */
	public int getDisplayMultiplier() {
		return 1;
	}

	/**
	 * Computes the breaks on first use and reuses them until print clears them.
	 */
	public int getNumberOfPages() {

		int pageCount = 0;
		if (pageBreakList.isEmpty()) {
			pageCount = getPageBreak().size() - 1;
		} else {
			pageCount = pageBreakList.size() - 1;
		}
		return pageCount;
	}

	/**
	 * Needs laid-out components, since heights are read with getHeight; runningTotal is the
	 * absolute offset in the container and endPageAtPixel is the height used on the current page.
	 */
	public ArrayList getPageBreak() {

		int endPageAtPixel = 0;
		int runningTotal = 0;
		pageBreakList.add(new Integer(0));

		double scale = getScale(ShowSpell.pf);

		for (int c = 0; c < spellListContainer.getComponentCount(); c++) {

			JPanel thisLevel = (JPanel) spellListContainer.getComponent(c);

			// A header is added without a fit check, so it always joins the current page.
			endPageAtPixel += thisLevel.getComponent(0).getHeight(); //header panel
			runningTotal += thisLevel.getComponent(0).getHeight(); //header panel

			for (int s = 1; s < thisLevel.getComponentCount(); s++) {

				// The usable height is imageable height divided by scale, minus twice the footer
				// size (16 pixels for 8 pt); with a 684-pixel limit and 670 used, a 20-pixel row
				// starts a new page.
				if (endPageAtPixel + thisLevel.getComponent(s).getHeight() < 
						ShowSpell.pf.getImageableHeight() / scale - (2 * (footerFont.getSize()))) {

					endPageAtPixel += thisLevel.getComponent(s).getHeight();
					runningTotal += thisLevel.getComponent(s).getHeight();

				} else {

					pageBreakList.add(new Integer(runningTotal));
					endPageAtPixel = thisLevel.getComponent(s).getHeight();
					runningTotal += thisLevel.getComponent(s).getHeight();

				}
			}
			// After each level except the last, a page more than three-quarters full is ended so
			// the next level starts on a fresh page.
			if (endPageAtPixel > ShowSpell.pf.getImageableHeight() / scale / 4.0 * 3.0 && c + 1 != spellListContainer.getComponentCount()) {
				pageBreakList.add(new Integer(runningTotal));
				endPageAtPixel = 0;
			}
		}
		// The final entry is the total height, which closes the last page.
		pageBreakList.add(new Integer(runningTotal));
		return pageBreakList;
	}

	/**
	 * scaleX fits the display panel's width into the imageable width, e.g. 468 / 936 = 0.5; scaleY
	 * is the imageable height in points.
	 */
	public double getScale(PageFormat pgFormat) {
		int listWidth = ShowSpell.displayPanel.getWidth();
		double scaleX = ShowSpell.pf.getImageableWidth()/ listWidth ;
		double scaleY = ShowSpell.pf.getImageableHeight() ;
		double scale = Math.min(scaleX, scaleY);
		return scale;
	}

	/**
	 * Returns NO_SUCH_PAGE, clearing the breaks, when pageIndex is past the last page; otherwise
	 * it draws the footers in page coordinates before transforming for the list.
	 */
	public int print( Graphics g, PageFormat pgFormat, int pageIndex) throws PrinterException {

		if( pageIndex >= getNumberOfPages() ) {
			pageBreakList.clear();
			return NO_SUCH_PAGE;
		}

		Graphics2D g2D = (Graphics2D) g;

		double scale = getScale(ShowSpell.pf);

		String pageFooterText = "page " + (pageIndex + 1) + " of " + getNumberOfPages();
		g2D.setFont(footerFont);
		int pageFooterX = (int) (pgFormat.getImageableWidth() + pgFormat.getImageableX() - g2D.getFontMetrics(footerFont).stringWidth(pageFooterText));
		// The baseline is raised by the descent so descenders stay inside the imageable area.
		int pageFooterY = (int) (pgFormat.getImageableHeight() + pgFormat.getImageableY() - g2D.getFontMetrics(footerFont).getDescent());
		g2D.drawString(pageFooterText, pageFooterX, pageFooterY);

		String copyrightFooterText = "Spell Sorter Demo v. 1.0b \u00a92004 by Jane Example";
		g2D.setFont(footerFont);
		// The second footer sits at the left edge on the same baseline as the page number.
		int copyrightFooterX = (int) (pgFormat.getImageableX());
		int copyrightFooterY = (int) (pgFormat.getImageableHeight() + pgFormat.getImageableY() - g2D.getFontMetrics(footerFont).getDescent());
		g2D.drawString(copyrightFooterText, copyrightFooterX, copyrightFooterY);

		g2D.translate(pgFormat.getImageableX(), pgFormat.getImageableY());
		g2D.scale(scale, scale);
		// Shifts the content up by this page's start offset; for a page starting at 900 pixels,
		// content at 900 lands at the top.
		g2D.translate(0.0, -((Integer) pageBreakList.get(pageIndex)).intValue());
		g2D.clipRect(0, 0, spellListContainer.getWidth(), ((Integer) pageBreakList.get(pageIndex + 1)).intValue());

		// With double buffering off, the panel paints straight into the printer graphics instead
		// of an offscreen image.
		DisplayFormat.disableDoubleBuffering(ShowSpell.displayPanel);
		ShowSpell.displayPanel.paint(g2D);
		DisplayFormat.enableDoubleBuffering(ShowSpell.displayPanel);

		g2D.dispose();

		if (pageIndex + 1 == getNumberOfPages()) {
			// Clearing here makes the next print job recompute breaks from the current layout.
			pageBreakList.clear(); //reset the page breaks after the last page
		}

		System.gc(); 
		
		return PAGE_EXISTS;
	}
}
