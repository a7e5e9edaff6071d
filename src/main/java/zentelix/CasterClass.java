package zentelix;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//this is the abstract CasterClass for Spell Sorter; every caster and the misc list extend it

public abstract class CasterClass {

	//the spell list on display, built by the buttons and the View menu
	protected static SpellList thisList;

	protected String className;
	protected String classAbrv;
	protected String attributeName;
	protected String instructions;
	protected byte classLevel = 1;
	protected byte attributeScore = 10;
	protected byte maxSpellLevel;
	protected byte[] spellsPerDay;
	protected byte[] spellsKnown;
	protected byte[] levelTotal = new byte[10]; //spells checked at each spell level, 0 to 9
	//null unless a wizard sets them
	protected String barredSchool1;
	protected String barredSchool2;
	protected String specialtySchool;
	protected char phase; //'A' = all class spells; 'B' = spellbook; 'C' = checked spells
	protected ArrayList classSpells = new ArrayList(); //ten level lists, or one for the misc list
	protected ArrayList selectedDomains = new ArrayList(); //Integer domain indexes
	//names of the checked spells, "~D~" kept for domain spells
	protected ArrayList checkedSpellBookList = new ArrayList();
	protected ArrayList checkedSpellsList = new ArrayList();
	/*bonus spells per day, indexed by attribute score - 10 (scores 10 to 30)
	 *and then by spell level 0 to 9   */
	protected byte[][] bonusSpellsArray = new byte[][]{
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0},	//score 10
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0},	//score 11
		{0, 1, 0, 0, 0, 0, 0, 0, 0, 0},	//score 12
		{0, 1, 0, 0, 0, 0, 0, 0, 0, 0},	//score 13
		{0, 1, 1, 0, 0, 0, 0, 0, 0, 0},	//score 14
		{0, 1, 1, 0, 0, 0, 0, 0, 0, 0},	//score 15
		{0, 1, 1, 1, 0, 0, 0, 0, 0, 0},	//score 16
		{0, 1, 1, 1, 0, 0, 0, 0, 0, 0},	//score 17
		{0, 1, 1, 1, 1, 0, 0, 0, 0, 0},	//score 18
		{0, 1, 1, 1, 1, 0, 0, 0, 0, 0},	//score 19
		{0, 2, 1, 1, 1, 1, 0, 0, 0, 0},	//score 20
		{0, 2, 1, 1, 1, 1, 0, 0, 0, 0},	//score 21
		{0, 2, 2, 1, 1, 1, 1, 0, 0, 0},	//score 22
		{0, 2, 2, 1, 1, 1, 1, 0, 0, 0},	//score 23
		{0, 2, 2, 2, 1, 1, 1, 1, 0, 0},	//score 24
		{0, 2, 2, 2, 1, 1, 1, 1, 0, 0},	//score 25
		{0, 2, 2, 2, 2, 1, 1, 1, 1, 0},	//score 26
		{0, 2, 2, 2, 2, 1, 1, 1, 1, 0},	//score 27
		{0, 3, 2, 2, 2, 2, 1, 1, 1, 1},	//score 28
		{0, 3, 2, 2, 2, 2, 1, 1, 1, 1},	//score 29
		{0, 3, 3, 2, 2, 2, 2, 1, 1, 1},	//score 30
			};

	protected JPanel variablePanel;
	protected JPanel buttonPanel;
	protected JButton firstButton;
	protected JButton secondButton;
	protected JButton thirdButton;
	protected JButton randomButton;
	protected ActionListener firstButtonActionListener;
	protected ActionListener secondButtonActionListener;
	protected JComboCheckBox domainBox;

	/* Builds the caster's panels in ShowSpell.controlPanel. The subclass's own fields are not
	 * set yet while this runs, so nothing here may read them.   */
	public CasterClass(String className, String classAbrv, String attributeName) {
		this.className = className;
		this.classAbrv = classAbrv;
		this.attributeName = attributeName;
		ShowSpell.thisCaster = this;
		//a new caster has no list to print yet
		thisList = null;
		ShowSpell.printMenuItem.setEnabled(false);
		//the misc list's phase 'A' disables Print Out Format; a new caster may use it again
		ShowSpell.printOutMenuItem.setEnabled(true);
		classSpells = getClassSpells(classAbrv);

		//level and attribute score
		variablePanel = new JPanel();
		variablePanel.setBackground(Color.darkGray);
		JLabel levelLabel = new JLabel("Level");
		levelLabel.setForeground(Color.white);
		final JComboBox levelBox = new JComboBox();
		for (byte l = 1; l <= 20; l++) {
			levelBox.addItem(Byte.valueOf(l));
		}
		levelBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				setClassLevel(((Byte) levelBox.getSelectedItem()).byteValue());
			}
		});
		JLabel attributeLabel = new JLabel(attributeName);
		attributeLabel.setForeground(Color.white);
		final JComboBox attributeBox = new JComboBox();
		for (byte s = 3; s <= 30; s++) {
			attributeBox.addItem(Byte.valueOf(s));
		}
		attributeBox.setSelectedItem(Byte.valueOf(attributeScore));
		attributeBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				attributeScore = ((Byte) attributeBox.getSelectedItem()).byteValue();
			}
		});
		variablePanel.add(levelLabel);
		variablePanel.add(levelBox);
		variablePanel.add(attributeLabel);
		variablePanel.add(attributeBox);

		//the list buttons
		buttonPanel = new JPanel();
		buttonPanel.setBackground(Color.darkGray);
		firstButton = new JButton(getButton1());
		secondButton = new JButton(getButton2());
		secondButton.setEnabled(false);
		randomButton = new JButton("Random");
		randomButton.setEnabled(false);

		firstButtonActionListener //event handler for button; use anonymous inner class
		= new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				showSpellList('A');
				randomButton.setEnabled(true);
				// The second button is usable only while this phase's list has names.
				secondButton.setEnabled(!getPhaseList('A').isEmpty());
			}
		};
		firstButton.addActionListener(firstButtonActionListener);

		secondButtonActionListener //event handler for button; use anonymous inner class
		= new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				showSpellList('C');
				// The pressed button and Random stay disabled until an earlier phase is shown.
				((JButton) event.getSource()).setEnabled(false);
				randomButton.setEnabled(false);
			}
		};
		secondButton.addActionListener(secondButtonActionListener);

		randomButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				// Random replaces the checks of the phase on display.
				ArrayList phaseList = getPhaseList(phase);
				phaseList.clear();
				if (phaseList == checkedSpellsList) {
					levelTotal = new byte[10];
				}
				thisList.thisDisplay.clearAllChecks();
				selectRandomSpells(phase);
			}
		});
		buttonPanel.add(firstButton);
		buttonPanel.add(secondButton);
		buttonPanel.add(randomButton);

		ShowSpell.controlPanel.removeAll();
		// The misc list changes the layout, so it is set back for every caster.
		ShowSpell.controlPanel.setLayout(new GridLayout(2,1,0,0));
		ShowSpell.controlPanel.add(variablePanel);
		ShowSpell.controlPanel.add(buttonPanel);
	}

	public String getClassName() {
		return className;
	}

	public String getClassAbrv() {
		return classAbrv;
	}

	public byte getClassLevel() {
		return classLevel;
	}

	public byte getAttributeScore() {
		return attributeScore;
	}

	public String getAttributeName() {
		return attributeName;
	}

	//the attribute modifier used for save DCs; a score of 9 gives -1
	public int getAttributeBonus() {
		return (int) Math.floor((attributeScore - 10) / 2.0);
	}

	public abstract byte getMaxSpellLevel();

	public abstract String getInstructions(char phase, byte spellLevel);

	public abstract void setSpellsKnown();

	//button labels; the casters name their own class
	public String getButton1() {
		return "All Spells";
	}

	public String getButton2() {
		return "Checked Spells Only";
	}

	public byte[] getCheckLimit(char phase, int classLevel) {
		return spellsPerDay;
	}

	public byte[] getSpellsPerDay(int i) {
		return spellsPerDay;
	}

	public void setClassLevel(byte inputLevel) {
		classLevel = inputLevel;
	}

	//the misc list has no limits and no random button
	public void testCheckLimit(byte levelTotal, byte spellLevel) {
	}

	public void selectRandomSpells(char phase) {
	}

	/*the spells of this class in ten level lists, 0 to 9, without the barred schools;
	 *the misc list ("null") gets one list of every spell   */
	public ArrayList getClassSpells(String classAbrv) {
		ArrayList spellsForThisCaster = ShowSpell.allSpells.getWholeCasterList(classAbrv);

		if (classAbrv.equals("null")) {
			classSpells.add(spellsForThisCaster);
			return classSpells;
		}
		for (byte sl = 0; sl <= 9; sl++) { //sl is the spell level
			ArrayList levelSpells = new ArrayList();
			String abrvLvl = classAbrv + " " + sl;

			for (int s = 0; s < spellsForThisCaster.size(); s++) {
				String[] thisSpell = (String[]) spellsForThisCaster.get(s);
				if (thisSpell[2].indexOf(abrvLvl) != -1 && !isBarred(thisSpell[1])) {
					levelSpells.add(thisSpell);
				}
			}
			// This appends to the classSpells field, so callers must clear it before calling.
			classSpells.add(levelSpells);
		}
		return classSpells;
	}

	private boolean isBarred(String school) {
		return (barredSchool1 != null && school.startsWith(barredSchool1))
			|| (barredSchool2 != null && school.startsWith(barredSchool2));
	}

	/*the class list cut down to the checked names: the spellbook for phase 'B',
	 *the checked spells otherwise   */
	public ArrayList getCheckedSpells(char phase) {
		ArrayList checkedNames = (phase == 'B') ? checkedSpellBookList : checkedSpellsList;
		ArrayList checkedSpells = new ArrayList();

		for (int sl = 0; sl < classSpells.size(); sl++) {
			ArrayList levelSpells = (ArrayList) classSpells.get(sl);
			ArrayList checkedLevel = new ArrayList();
			// The "Domain Spells" marker is kept only ahead of a checked domain spell.
			String[] domainMarker = null;

			for (int s = 0; s < levelSpells.size(); s++) {
				String[] thisSpell = (String[]) levelSpells.get(s);
				if (thisSpell[0].equals("Domain Spells")) {
					domainMarker = thisSpell;
				}
				else if (checkedNames.contains(thisSpell[0])) {
					if (domainMarker != null) {
						checkedLevel.add(domainMarker);
						domainMarker = null;
					}
					checkedLevel.add(thisSpell);
				}
			}
			checkedSpells.add(checkedLevel);
		}
		return checkedSpells;
	}

	/*adds the spells to the list of the phase;
	 *additionally, it changes states of buttons as appropriate
	 *and tests checking limits */
	public void addSpellsToList(char phase, boolean isDomain, String spellName, byte spellLevel) {
		if (phase == 'A' || phase == 'B') {
			ArrayList phaseList = getPhaseList(phase);
			phaseList.add(spellName);
			// Domain spells do not count against the level's limit.
			if (phaseList == checkedSpellsList && !isDomain) {
				levelTotal[spellLevel]++;
				testCheckLimit(levelTotal[spellLevel], spellLevel);
			}
			getNextButton(phase).setEnabled(true);
		}
	}

	/*removes the spells from the list of the phase;
	 *additionally, it changes states of buttons as appropriate
	 *and tests checking limits */
	public void removeSpellsFromList(char phase, boolean isDomain, String spellName, byte spellLevel) {
		if (phase == 'A' || phase == 'B') {
			ArrayList phaseList = getPhaseList(phase);
			phaseList.remove(spellName);
			// The total is decremented before the test, so a warning reflects the count after
			// removal.
			if (phaseList == checkedSpellsList && !isDomain) {
				levelTotal[spellLevel]--;
				testCheckLimit(levelTotal[spellLevel], spellLevel);
			}
			getNextButton(phase).setEnabled(!phaseList.isEmpty());
			// A spell that leaves the spellbook leaves the prepared spells and their count too.
			if (phaseList == checkedSpellBookList && checkedSpellsList.contains(spellName)) {
				removeSpellsFromList('B', isDomain, spellName, spellLevel);
			}
		}
	}

	/*the list that checks fill in the phase: a spellbook keeper's phase 'A' fills the spellbook,
	 *everything else fills the checked spells   */
	private ArrayList getPhaseList(char phase) {
		if (phase == 'A' && (className == "Wizard" || specialtySchool != null)) {
			return checkedSpellBookList;
		}
		return checkedSpellsList;
	}

	//the button that shows the list the phase fills
	private JButton getNextButton(char phase) {
		return (phase == 'A') ? secondButton : thirdButton;
	}

	//builds the list of the phase and puts it in ShowSpell's display panel
	protected void showSpellList(char listPhase) {
		thisList = new SpellList(listPhase);
		phase = listPhase; //set current phase
		ShowSpell.displayPanel.removeAll();
		thisList.thisDisplay.displaySpellList();
	}

	/*checks at random up to checkLimit spells of the given level panel of the list on display,
	 *never more than the panel shows   */
	protected void checkRandomSpells(byte panel, int checkLimit) {
		JPanel thisLevel = (JPanel) thisList.thisDisplay.spellListContainer.getComponent(panel);
		int availableSpellCount = thisList.thisDisplay.getAvailableSpellCount(panel);
		int displayMultiplier = thisList.thisDisplay.getDisplayMultiplier();

		//pick distinct random spell numbers from 1 to availableSpellCount
		ArrayList randomList = new ArrayList();
		for (int i = 1; i <= checkLimit && i <= availableSpellCount; i++) {
			int randomNumber;
			do {
				randomNumber = (int) Math.round(Math.random() * availableSpellCount);
				if (randomNumber == 0) randomNumber = availableSpellCount;
			}
			while (randomList.contains(Integer.valueOf(randomNumber)));
			randomList.add(Integer.valueOf(randomNumber));
		}

		for (int s = 1; s <= availableSpellCount; s++) {
			if (randomList.contains(Integer.valueOf(s))) {
				// With a multiplier of 8, spell 3 is component 24.
				JPanel thisLabel = (JPanel) thisLevel.getComponent(s * displayMultiplier);
				// doClick fires the box action, just as a user click does.
				((JCheckBox) thisLabel.getComponent(0)).doClick();
			}
		}
	}

	//shows a warning when more spells are checked than the limit for the spell level
	protected void warnCheckLimit(int checkLimit, byte levelTotal, byte spellLevel) {
		if (levelTotal > checkLimit) {
			JOptionPane.showMessageDialog(null,
					"You are allowed to know "
					+ checkLimit + " Level "
					+ spellLevel + " spells.\n\nYou currently have "
					+ levelTotal + " spells checked.\n ",
					"Limit Exceeded", JOptionPane.WARNING_MESSAGE);
		}
	}
}
