/*
 * Builds and shows the main window of the spell sorter: a control strip on top, a scrolling
 * display panel in the centre, and File, Edit, View and Help menus whose listeners drive the rest
 * of the program. Choosing a class under File > New clears the display and calls showInfo, which
 * puts a new caster object into the static thisCaster field. The View items set the static
 * displayFormat letter and, once CasterClass.thisList exists, rebuild it as a new SpellList so the
 * display is redrawn in that layout. Print hands the current list's display to the shared
 * PrinterJob, and Page Setup edits the shared PageFormat.
 */
package zentelix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *Description: Main frame of the Spell Sorter Demo.
 */
public class ShowSpell extends JFrame {

	//variable declaration
	protected static CasterClass thisCaster;
	/**
	 * These fields are static, so other classes reach them as ShowSpell.name, as SpellList does
	 * with thisCaster and displayFormat; a second frame would overwrite the first one's values.
	 */
	protected static Container mainContainer;
	/**
	 * Letter naming the display layout: 'P' print out, 'O' one line, 'T' traditional, set by the
	 * View items. It starts as 'P' to match the View item selected at start, and SpellList treats
	 * any other letter like 'P'.
	 */
	protected static char displayFormat = 'P';
	protected static JPanel controlPanel;
	protected static JPanel displayPanel;
	/**
	 * Window size and position in pixels, computed in the constructor from the screen size; unlike
	 * most state here they belong to the instance.
	 */
	protected int windowWidth = 0;
	protected int windowHeight = 0;
	protected int horizontalMargin = 0;
	protected int verticalMargin = 0;
	/**
	 * Created once in the constructor and public, so other classes can reach it through the class
	 * name.
	 */
	public static SpellArray allSpells;

	//menu declaration
	protected static JMenu fileMenu;
	protected static JMenu newMenu;
	protected static JMenu editMenu;
	protected static JMenu helpMenu;
	protected static JMenu viewMenu;
	/**
	 * Filled in the constructor with one item per class name, in the same order, so index c holds
	 * the item for casterClasses[c].
	 */
	protected static JMenuItem[] casterClassItems;
	protected static JMenuItem openMenuItem;
	protected static JMenuItem saveMenuItem;
	protected static JMenuItem saveasMenuItem;
	protected static JMenuItem closeMenuItem;
	protected static JMenuItem printMenuItem;
	protected static JMenuItem exitMenuItem;
	protected static JMenuItem editSpellsMenuItem;
	protected static JMenuItem editClassesMenuItem;
	protected static JMenuItem editDomainsMenuItem;
	protected static JMenuItem editFeatsMenuItem;
	protected static JMenuItem aboutMenuItem;
	protected static JMenuItem pageSetupMenuItem;
	protected static JMenuItem instructionsMenuItem;
	protected static JMenuItem proMenuItem;
	protected static JMenuItem faqMenuItem;
	protected static JMenuItem licenseMenuItem;
	/**
	 * Installed look and feel list; the constructor applies entry 2 of it.
	 */
	private UIManager.LookAndFeelInfo looks[];
	//Menu bar to be used as a drop box for setting format of display
	protected static JCheckBoxMenuItem printOutMenuItem;
	protected static JCheckBoxMenuItem oneLineMenuItem;
	protected static JCheckBoxMenuItem traditionalFormatMenuItem;
	protected static JCheckBoxMenuItem onScreenMenuItem;
	//page format and print job used for printing
	protected static PageFormat pf = new PageFormat();
	protected static PrinterJob printJob = PrinterJob.getPrinterJob();

	/**
	 *Description: Constructor
	 */
	public ShowSpell() {
		// Sets the title only; the frame is sized, placed and made visible at the very end, after
		// the menus are attached.
		super("Spell Sorter Demo");
		// The window takes three quarters of the screen in each direction.
		windowWidth = (int) Math.round(getToolkit().getScreenSize().width * 0.75);
		windowHeight = (int) Math.round(getToolkit().getScreenSize().height * 0.75);
		horizontalMargin = (int) Math.round(getToolkit().getScreenSize().width * (.125));
		// Each margin is an eighth of its screen dimension. On a 1280x1024 screen that is 160 and
		// 128, so the window is centred: 160 + 960 + 160 = 1280 and 128 + 768 + 128 = 1024.
		verticalMargin = (int) Math.round(getToolkit().getScreenSize().height * (.125));

		// If fewer than three looks are installed, the index in the next line throws, the catch
		// prints the trace and the frame keeps its default look.
		this.looks = UIManager.getInstalledLookAndFeels();
		try {
			UIManager.setLookAndFeel(this.looks[2].getClassName());
			// Refreshes the components created so far so they take on the look just set.
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//set imageable area with 1/2 inch margins
		Paper paper = pf.getPaper();
		// Units are points of 1/72 inch, so 36 is half an inch; on the default letter sheet of 612
		// by 792 points this gives 36 + 540 + 36 = 612 across and 36 + 720 + 36 = 792 down.
		paper.setImageableArea(36, 36, 540, 720);
		// getPaper returns a copy, so the new imageable area only takes effect once the paper is
		// set back on pf.
		pf.setPaper(paper);

		mainContainer = getContentPane();
		//set size of container to same as JFrame
		mainContainer.setSize(mainContainer.getMaximumSize());
		// Control strip goes to the north and the scrolling display fills the centre.
		mainContainer.setLayout(new BorderLayout());

		controlPanel = new JPanel();
		//color the pane
		controlPanel.setBackground(Color.lightGray);
		// Two equal rows stacked in one column with no gaps; the panel starts empty here.
		controlPanel.setLayout(new GridLayout(2,1,0,0));
		controlPanel.setVisible(true);

		displayPanel = new JPanel();
		//color the pane
		displayPanel.setBackground(Color.lightGray);
		// Holds the logo in the centre and the start hint at the bottom until a menu action clears
		// it with removeAll.
		displayPanel.setLayout(new BorderLayout());
		displayPanel.setVisible(true);

		//create and place center spell sorter logo
		ImageIcon logo = new ImageIcon("logoblue2.gif");
		// The image file name is resolved against the working directory; if the file is missing
		// the label shows no image but the frame still builds.
		JLabel iconLabel = new JLabel(logo, SwingConstants.CENTER);
		displayPanel.add(iconLabel, BorderLayout.CENTER);
		JLabel openingInstructions = new JLabel("To begin, click File > New",SwingConstants.LEFT);
		displayPanel.add(openingInstructions, BorderLayout.SOUTH);

		// Wrapping displayPanel in a scroll pane, rather than adding it directly, lets long spell
		// lists scroll.
		JScrollPane displayScroll = new JScrollPane(displayPanel);

		//setup scrollpane so as speed up the scroll rate
		JScrollBar scrollBar = displayScroll.getVerticalScrollBar();
		// Each arrow click or wheel step now moves 10 pixels instead of the default of 1.
		scrollBar.setUnitIncrement(10);

		mainContainer.add(controlPanel, BorderLayout.NORTH);
		mainContainer.add(displayScroll, BorderLayout.CENTER);

		// One SpellArray is created here for the whole run of the frame.
		allSpells = new SpellArray();

		//build the menus
		fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');
		//must create here because method need access from actionListeners
		final String[] casterClasses = {"Bard", "Cleric", "Druid", "Paladin", "Ranger", "Sorcerer", "Wizard"};
		newMenu = new JMenu("New");
		casterClassItems = new JMenuItem[casterClasses.length];
		for(int c=0;c<casterClasses.length;c++) {
			// Each listener captures its own final copy, so the Wizard item still passes "Wizard"
			// to showInfo after the loop has moved on.
			final String selectedClass = casterClasses[c];
			casterClassItems[c] = new JMenuItem(selectedClass);
			newMenu.add(casterClassItems[c]);
			casterClassItems[c].addActionListener(
				new ActionListener() {
					//menuItem[c] does not refer to the correct thing inside this option
					//so need to set literal value, and thus one instance of this for each caster class
					public void actionPerformed(ActionEvent evt) {
						// Clearing first removes the logo or the previous list before showInfo
						// installs a new caster; repaint shows the emptied panel at once.
						displayPanel.removeAll();
						displayPanel.repaint();
						showInfo(selectedClass);
					}
				}
			);
		}
		newMenu.addSeparator();
		// Placed after the separator; it passes the marker string "miscSpellList", which showInfo
		// maps to MiscSpellList rather than to a class name.
		JMenuItem miscSpellList = new JMenuItem("Misc Spell List");
		newMenu.add(miscSpellList);
		miscSpellList.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					displayPanel.removeAll();
					displayPanel.repaint();
					showInfo("miscSpellList");
				}
			}
		);
		fileMenu.add(newMenu);

		openMenuItem = new JMenuItem("Open...");
		openMenuItem.setAccelerator(KeyStroke.getKeyStroke('O', Event.CTRL_MASK));
		// Open, Close, Save and Save As are all built disabled.
		openMenuItem.setEnabled(false);
		fileMenu.add(openMenuItem);
		closeMenuItem = new JMenuItem("Close");
		closeMenuItem.setEnabled(false);
		fileMenu.add(closeMenuItem);
		fileMenu.addSeparator();
		saveMenuItem = new JMenuItem("Save");
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke('S', Event.CTRL_MASK));
		saveMenuItem.setEnabled(false);
		fileMenu.add(saveMenuItem);
		saveasMenuItem = new JMenuItem("Save As...");
		saveasMenuItem.setEnabled(false);
		fileMenu.add(saveasMenuItem);
		fileMenu.addSeparator();
		pageSetupMenuItem = new JMenuItem("Page Setup...");
		pageSetupMenuItem.setEnabled(true);
		fileMenu.add(pageSetupMenuItem);
		pageSetupMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The paper is read and set back unchanged before the dialog opens.
					Paper paper = pf.getPaper();
					pf.setPaper(paper);
					//show dialog to set page characteristics
					pf = printJob.pageDialog(pf);
					displayPanel.repaint();
				}
			}
		);
		printMenuItem = new JMenuItem("Print...");
		printMenuItem.setAccelerator(KeyStroke.getKeyStroke('P', Event.CTRL_MASK));
		// Print starts disabled, since at start there is no list to print.
		printMenuItem.setEnabled(false);
		fileMenu.add(printMenuItem);
		printMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The current list's display is passed as the Pageable, so it supplies the
					// page count, page formats and painting; this needs CasterClass.thisList to be
					// non-null.
					printJob.setPageable(CasterClass.thisList.thisDisplay);
					//show dialog to print
					if (printJob.printDialog()) {
						try {
							printJob.print();
						}
						catch (PrinterException pe) {
							// A printing failure is reported in a modal error box instead of
							// escaping the listener.
							JOptionPane.showMessageDialog
								(null, "Print Error", "Printer Error", JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
		);
		fileMenu.addSeparator();
		exitMenuItem = new JMenuItem("Exit");
		fileMenu.add(exitMenuItem);
		exitMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// dispose releases the window before exit ends the virtual machine with status
					// 0.
					dispose();
					System.exit(0);
				}
			}
		);

		editMenu = new JMenu("Edit");
		editMenu.setMnemonic('E');
		editSpellsMenuItem = new JMenuItem("Add/Edit Spells...");
		// All four Edit items are built disabled.
		editSpellsMenuItem.setEnabled(false);
		editMenu.add(editSpellsMenuItem);
		editClassesMenuItem = new JMenuItem("Add/Edit Classes...");
		editClassesMenuItem.setEnabled(false);
		editMenu.add(editClassesMenuItem);
		editDomainsMenuItem = new JMenuItem("Add/Edit Domains...");
		editDomainsMenuItem.setEnabled(false);
		editMenu.add(editDomainsMenuItem);
		editFeatsMenuItem = new JMenuItem("Add/Edit Feats...");
		editFeatsMenuItem.setEnabled(false);
		editMenu.add(editFeatsMenuItem);

		viewMenu = new JMenu("View");
		viewMenu.setMnemonic('V');
		// Grouping the four check items makes them mutually exclusive, so selecting one clears the
		// others.
		ButtonGroup formatGroup = new ButtonGroup();
		printOutMenuItem = new JCheckBoxMenuItem("Print Out Format");
		printOutMenuItem.setEnabled(true);
		// Selected at start to agree with the initial displayFormat of 'P'.
		printOutMenuItem.setSelected(true);
		viewMenu.add(printOutMenuItem);
		formatGroup.add(printOutMenuItem);
		printOutMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The letter must be set before the SpellList is built, because its
					// constructor reads displayFormat to pick the layout class. The rebuild runs
					// only once a list exists, and it dereferences thisCaster, so a list must
					// never exist without a caster.
					displayFormat = 'P';
					if (CasterClass.thisList != null) {
						displayPanel.removeAll();
						displayPanel.repaint();
						// A new SpellList built from the caster's current phase replaces the old
						// one, and displaySpellList then draws it into the cleared panel.
						CasterClass.thisList = new SpellList(thisCaster.phase);
						CasterClass.thisList.thisDisplay.displaySpellList();
					}
				}
			}
		);
		oneLineMenuItem = new JCheckBoxMenuItem("One Line Format");
		oneLineMenuItem.setEnabled(true);
		oneLineMenuItem.setSelected(false);
		viewMenu.add(oneLineMenuItem);
		formatGroup.add(oneLineMenuItem);
		oneLineMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Same steps as the print out item, with 'O' selecting the one line layout.
					displayFormat = 'O';
					if (CasterClass.thisList != null) {
						displayPanel.removeAll();
						displayPanel.repaint();
						CasterClass.thisList = new SpellList(thisCaster.phase);
						CasterClass.thisList.thisDisplay.displaySpellList();
					}
				}
			}
		);
		traditionalFormatMenuItem= new JCheckBoxMenuItem("Traditional Format");
		traditionalFormatMenuItem.setEnabled(true);
		traditionalFormatMenuItem.setSelected(false);
		viewMenu.add(traditionalFormatMenuItem);
		formatGroup.add(traditionalFormatMenuItem);
		traditionalFormatMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Same steps again, with 'T' selecting the traditional layout.
					displayFormat = 'T';
					if (CasterClass.thisList != null) {
						displayPanel.removeAll();
						displayPanel.repaint();
						CasterClass.thisList = new SpellList(thisCaster.phase);
						CasterClass.thisList.thisDisplay.displaySpellList();
					}
				}
			}
		);
		//on screen format is shown but left disabled
		onScreenMenuItem = new JCheckBoxMenuItem("On Screen Format");
		onScreenMenuItem.setEnabled(false);
		onScreenMenuItem.setSelected(false);
		viewMenu.add(onScreenMenuItem);
		formatGroup.add(onScreenMenuItem);

		helpMenu = new JMenu("Help");
		helpMenu.setMnemonic('H');
		instructionsMenuItem = new JMenuItem("Instructions");
		instructionsMenuItem.setEnabled(true);
		helpMenu.add(instructionsMenuItem);
		instructionsMenuItem.addActionListener
			(
			new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Opens the instructions page through BrowserControl.displayURL; the FAQ and
					// Pro items below work the same way with their own pages.
					BrowserControl.displayURL("http://www.spellsorter.example/SpellSorter/Demo/Instructions.html");
				}
			}
		);
		faqMenuItem = new JMenuItem("FAQ");
		faqMenuItem.setEnabled(true);
		helpMenu.add(faqMenuItem);
		faqMenuItem.addActionListener
			(
			new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					BrowserControl.displayURL("http://www.spellsorter.example/SpellSorter/Demo/FAQ.html");
				}
			}
		);
		proMenuItem = new JMenuItem("Get Spell Sorter Pro");
		proMenuItem.setEnabled(true);
		helpMenu.add(proMenuItem);
		proMenuItem.addActionListener
			(
			new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					BrowserControl.displayURL("http://www.spellsorter.example/SpellSorter/");
				}
			}
		);
		helpMenu.addSeparator();
		licenseMenuItem = new JMenuItem("Open Game License");
		licenseMenuItem.setEnabled(true);
		helpMenu.add(licenseMenuItem);
		licenseMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The icon file is loaded from the working directory on each click, and the
					// license scroll pane from getOGL is the dialog's message.
					ImageIcon d20Icon = new ImageIcon("d20Icon.gif");
					JOptionPane.showMessageDialog(null, getOGL(),
					"Open Game License", JOptionPane.PLAIN_MESSAGE, d20Icon);
				}
			}
		);
		helpMenu.addSeparator();
		aboutMenuItem = new JMenuItem("About Spell Sorter Demo");
		aboutMenuItem.setEnabled(true);
		helpMenu.add(aboutMenuItem);
		aboutMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Shows a fixed text box with version and credits; it needs no program state.
					JOptionPane.showMessageDialog(null,
					"Spell Sorter Demo"+
					"\nversion: 1.0 beta"+
					"\nreleased: Nov 8, 2004"+
					"\n\n\u00a92004 by Sam Example"+
					"\n\nSPECIAL THANX TO: Alex Doe, Blair Roe, Casey Poe, Dana Loe," +
					"\nEvan Moe, Frankie Noe and my wife Jordan.",
					"About Spell Sorter Demo", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		);
		// The bar is set on the frame first and the menus are added after it, left to right in
		// this order.
		JMenuBar bar = new JMenuBar();
		setJMenuBar(bar);
		bar.add(fileMenu);
		bar.add(editMenu);
		bar.add(viewMenu);
		bar.add(helpMenu);
		
		// Size and location are set last so the frame appears with all menus and panels in place;
		// placing it at the margins centres it.
		setSize(windowWidth, windowHeight);
		setLocation(horizontalMargin, verticalMargin);
		setVisible(true);
	}

	/**
	 *Description: Scroll pane containing the Open Game License.
	 */
	public JScrollPane getOGL() {
		// The license is one concatenated literal; each blank line between clauses comes from a
		// separate "\n" piece.
		String ogl = "THIS LICENSE IS APPROVED FOR GENERAL USE. PERMISSION TO DISTRIBUTE THIS LICENSE IS MADE BY WIZARDS OF THE COAST!\n"+
		 "\n"+
		"OPEN GAME LICENSE Version 1.0a\n"+
		"\n"+
		"The following text is the property of Wizards of the Coast, Inc. and "+
		"is Copyright 2000 Wizards of the Coast, Inc (\"Wizards\"). All Rights "+
		"Reserved.\n"+
		""+
		"\n"+
		"1. Definitions: (a)\"Contributors\" "+
		"means the copyright and/or trademark owners who have contributed Open Game Content; "+
		"(b)\"Derivative Material\" means copyrighted material including derivative works "+
		"and translations (including into other computer languages), potation, "+
		"modification, correction, addition, extension, upgrade, improvement, "+
		"compilation, abridgment or other form in which an existing work may "+
		"be recast, transformed or adapted; (c) \"Distribute\" means to reproduce, "+
		"license, rent, lease, sell, broadcast, publicly display, transmit or "+
		"otherwise distribute; (d)\"Open Game Content\" means the game mechanic "+
		"and includes the methods, procedures, processes and routines to the "+
		"extent such content does not embody the Product Identity and is an "+
		"enhancement over the prior art and any additional content clearly "+
		"identified as Open Game Content by the Contributor, and means any "+
		"work covered by this License, including translations and derivative "+
		"works under copyright law, but specifically excludes Product Identity. "+
		"(e) \"Product Identity\" means product and product line names, logos and "+
		"identifying marks including trade dress; artifacts; creatures characters; "+
		"stories, storylines, plots, thematic elements, dialogue, incidents, "+
		"language, artwork, symbols, designs, depictions, likenesses, formats, "+
		"poses, concepts, themes and graphic, photographic and other visual or "+
		"audio representations; names and descriptions of characters, spells, "+
		"enchantments, personalities, teams, personas, likenesses and special "+
		"abilities; places, locations, environments, creatures, equipment, magical "+
		"or supernatural abilities or effects, logos, symbols, or graphic designs; "+
		"and any other trademark or registered trademark clearly identified as "+
		"Product identity by the owner of the Product Identity, and which "+
		"specifically excludes the Open Game Content; (f) \"Trademark\" means the "+
		"logos, names, mark, sign, motto, designs that are used by a Contributor "+
		"to identify itself or its products or the associated products contributed "+
		"to the Open Game License by the Contributor (g) \"Use\", \"Used\" or \"Using\" "+
		"means to use, Distribute, copy, edit, format, modify, translate and "+
		"otherwise create Derivative Material of Open Game Content. (h) \"You\" "+
		"or \"Your\" means the licensee in terms of this agreement.\n"+
		"\n"+
		"2. The License: This License applies to any Open Game Content that "+
		"contains a notice indicating that the Open Game Content may only be "+
		"Used under and in terms of this License. You must affix such a notice "+
		"to any Open Game Content that you Use. No terms may be added to or "+
		"subtracted from this License except as described by the License "+
		"itself. No other terms or conditions may be applied to any Open Game "+
		"Content distributed using this License.\n"+
		"\n"+
		"3.Offer and Acceptance: By Using the Open Game Content You indicate "+
		"Your acceptance of the terms of this License.\n"+
		"\n"+
		"4. Grant and Consideration: In consideration for agreeing to use this "+
		"License, the Contributors grant You a perpetual, worldwide, royalty-free, "+
		"non-exclusive license with the exact terms of this License to Use, the "+
		"Open Game Content.\n"+
		"\n"+
		"5.Representation of Authority to Contribute: If You are contributing "+
		"original material as Open Game Content, You represent that Your "+
		"Contributions are Your original creation and/or You have sufficient "+
		"rights to grant the rights conveyed by this License.\n"+
		"\n"+
		"6.Notice of License Copyright: You must update the COPYRIGHT NOTICE portion "+
		"of this License to include the exact text of the COPYRIGHT NOTICE of "+
		"any Open Game Content You are copying, modifying or distributing, and "+
		"You must add the title, the copyright date, and the copyright holder's "+
		"name to the COPYRIGHT NOTICE of any original Open Game Content you Distribute.\n"+
		"\n"+
		"7. Use of Product Identity: You agree not to Use any Product Identity, "+
		"including as an indication as to compatibility, except as expressly licensed "+
		"in another, independent Agreement with the owner of each element of that "+
		"Product Identity. You agree not to indicate compatibility or co-adaptability "+
		"with any Trademark or Registered Trademark in conjunction with a work containing "+
		"Open Game Content except as expressly licensed in another, independent "+
		"Agreement with the owner of such Trademark or Registered Trademark. The use "+
		"of any Product Identity in Open Game Content does not constitute a challenge "+
		"to the ownership of that Product Identity. The owner of any Product Identity "+
		"used in Open Game Content shall retain all rights, title and interest in and "+
		"to that Product Identity.\n"+
		"\n"+
		"8. Identification: If you distribute Open Game Content You must clearly "+
		"indicate which portions of the work that you are distributing are Open "+
		"Game Content.\n"+
		"\n"+
		"9. Updating the License: Wizards or its designated Agents may publish "+
		"updated versions of this License. You may use any authorized version of "+
		"this License to copy, modify and distribute any Open Game Content originally "+
		"distributed under any version of this License.\n"+
		"\n"+
		"10 Copy of this License: You MUST include a copy of this License with every "+
		"copy of the Open Game Content You Distribute.\n"+
		"\n"+
		"11. Use of Contributor Credits: You may not market or advertise the Open "+
		"Game Content using the name of any Contributor unless You have written "+
		"permission from the Contributor to do so.\n"+
		"\n"+
		"12 Inability to Comply: If it is impossible for You to comply with any "+
		"of the terms of this License with respect to some or all of the Open "+
		"Game Content due to statute, judicial order, or governmental regulation "+
		"then You may not Use any Open Game Material so affected.\n"+
		"\n"+
		"13 Termination: This License will terminate automatically if You fail to "+
		"comply with all terms herein and fail to cure such breach within 30 days "+
		"of becoming aware of the breach. All sublicenses shall survive the "+
		"termination of this License.\n"+
		"\n"+
		"14 Reformation: If any provision of this License is held to be "+
		"unenforceable, such provision shall be reformed only to the extent "+
		"necessary to make it enforceable.\n"+
		"\n"+
		"15 COPYRIGHT NOTICEOpen Game License v 1.0 "+
		"Copyright 2000, Wizards of the Coast, Inc.";

		//Create the text area holding the license text
		JTextArea oglTextArea = new JTextArea(ogl);
		// Wrapping at word boundaries keeps each long clause readable within the fixed column
		// width.
		oglTextArea.setLineWrap(true);
		oglTextArea.setWrapStyleWord(true);

		// Twenty rows by 75 columns sets the text area's preferred size, which in turn sizes the
		// dialog; the scroll pane shows the rest of the text.
		oglTextArea.setRows(20);
		oglTextArea.setColumns(75);
		// Read-only, so the license cannot be altered in the dialog.
		oglTextArea.setEditable(false);
		oglTextArea.setBorder(BorderFactory.createLineBorder(Color.gray));
		JScrollPane oglScrollPane = new JScrollPane(oglTextArea);

		// A new text area and scroll pane are built on every call, so each dialog gets its own.
		return oglScrollPane;
	}

	/**
	 *Description: Main method to display frame.
	 *@param args
	 */
	public static void main(String[] args) {
    	// The constructor has already shown the frame; from this point closing the window also
    	// ends the program.
    	ShowSpell demo = new ShowSpell();
    	demo.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

	/**
	 *Description: Method to display contents of a spell list.
	 *@param selectedClass spellcaster name
	 */
	public void showInfo(String selectedClass) {

		// Names are matched exactly, case included; any string not listed leaves thisCaster as it
		// was before the call.
		if (selectedClass.equals("miscSpellList")) thisCaster = new MiscSpellList();
		else if (selectedClass.equals("Bard")) thisCaster = new Bard();
	    else if (selectedClass.equals("Cleric")) thisCaster = new Cleric();
	    else if (selectedClass.equals("Druid")) thisCaster = new Druid();
	    else if (selectedClass.equals("Paladin")) thisCaster = new Paladin();
	    else if (selectedClass.equals("Ranger")) thisCaster = new Ranger();
	    else if (selectedClass.equals("Sorcerer")) thisCaster = new Sorcerer();
	    else if (selectedClass.equals("Wizard")) thisCaster = new Wizard();

	    // show makes the frame visible and brings it forward; the chosen caster stays in
	    // thisCaster for other classes to read.
	    show();
    }

}
