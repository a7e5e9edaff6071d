package zentelix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//this is the class template for the Cleric class

public class Cleric extends CasterClass {
	
	//add other attributes for this CasterClass
	protected JLabel domainLabel;
	//spellsKnownArray is empty for Cleric since Clerics can prepare any 
	//spell of an allowable spell level
	private byte[][] spellsKnownArray = new byte[][] {
		//leave array empty so user can obtain all available spells
	};
	/*the number of spells the caster can prepare per day,
	 *indexed by class level and then by spell level   */
	private byte[][] spellsPerDayArray = new byte[][]{
			{0},						//this is its own pseudo-level with no spells per day
		{3, 1},						  	//level 1 number of spells per day
		{4, 2},							//level 2 number of spells per day etc. 
		{4, 2, 1},
		{5, 3, 2},
		{5, 3, 2, 1},
		{5, 3, 3, 2},
		{6, 4, 3, 2, 1},
		{6, 4, 3, 3, 2},
		{6, 4, 4, 3, 2, 1},
		{6, 4, 4, 3, 3, 2},
		{6, 5, 4, 4, 3, 2, 1},
		{6, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 4, 4, 3, 2, 1},
		{6, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 4, 4, 4, 3, 2, 1},
		{6, 5, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 5, 5, 4, 4, 3, 2, 1},
		{6, 5, 5, 5, 5, 4, 4, 3, 3, 2},
		{6, 5, 5, 5, 5, 5, 4, 4, 3, 3},
		{6, 5, 5, 5, 5, 5, 4, 4, 4, 4},	
			};
	
	//the constructor in CasterClass must be called via super()
	public Cleric() {
		
		// The three values passed to super() are assigned again to the fields below, so these
		// fields hold the Cleric values once construction ends.
		super("Cleric", "Clr", "Wisdom");
		className = "Cleric";
		classAbrv = "Clr";
		attributeName = "Wisdom";
		
		//add components for this class to the panel
		//if this class has special components
		domainLabel = new JLabel("Domains: ");
		domainLabel.setForeground(Color.white);
		
		// The first item in the domain box is not a domain, so every list position is one higher
		// than the domain's index in selectedDomains.
		domainBox = new JComboCheckBox(ShowSpell.allSpells.getDomainNameCheckBoxes());
		
		domainBox.addActionListener(
				//use an anonymous inner class to handle checkbox selection
				new ActionListener(){
					public void actionPerformed(ActionEvent event)
					{
						//get the selected JCheckBox
						JCheckBox domainCheckBox = (JCheckBox) domainBox.getSelectedItem();
						
						//get domainBox selected index; remember that the first 
						//item is not in selected domains arrayList, so subtract 1
						Integer domainIndex = new Integer(domainBox.getSelectedIndex()-1);
						
						//determine whether domain is to be added or removed to the selectedDomains List
						if (domainCheckBox.isSelected()) {
							// domainIndex is an Integer, so this calls remove(Object) and removes
							// the matching index value, not the element at that position.
							selectedDomains.remove(domainIndex);
							// getClassSpells appends ten level lists to classSpells, so it must be
							// cleared first or every toggle would add another ten levels.
							classSpells.clear();
							classSpells = getClassSpells(classAbrv);
						}
						else {
							selectedDomains.add(domainIndex);
							classSpells.clear();
							classSpells = getClassSpells(classAbrv);
						}
					}
				}
			);
		
		// ShowSpell.thisCaster must already be set when a Cleric is built, or this line throws a
		// NullPointerException.
		ShowSpell.thisCaster.variablePanel.add(domainLabel);
		ShowSpell.thisCaster.variablePanel.add(domainBox);
		
	}
	
		
	public String getButton1() {
		return "All Cleric Spells";
	}
	
	public String getButton2() {
		return "Prepared Spells Only";
	}

	//returns the spells per day for the given class level
	//as the limit allowed per spell level
	public byte[] getCheckLimit(char phase, int classLevel) {
		// phase is not used, and the limit is the base row without bonus spells. The returned
		// array is the table row itself, so changing it changes spellsPerDayArray.
		byte[] checkLimit = {0};
		
		checkLimit = getSpellsPerDay(classLevel);
		return checkLimit;
	}
	
	
	/*  Instructions for use of the Spell List   */
	public String getInstructions(char phase, byte spellLevel) {
		
		switch (phase){
			case 'A':
				// The limit is base plus bonus. For example, at class level 3 (row {4, 2, 1}) and
				// spell level 2, the base is 1 and the bonus row adds to it. An attribute score
				// below 10 gives a negative bonus row index. A phase other than 'A' or 'C' returns
				// the previous instructions unchanged.
				instructions = "Prepare " + (getSpellsPerDay(classLevel)[spellLevel]
				 + bonusSpellsArray[getAttributeScore()-10][spellLevel]) + " spells per day";
				break;
			case 'C':
				instructions = "Spells Prepared";
				break;
		}		
		return instructions;
	}

	public byte getMaxSpellLevel() {
		// This counts levels including level 0. Class level 3 (row {4, 2, 1}) gives 3, which means
		// spell levels 0 to 2. It also stores the result in maxSpellLevel.
		return maxSpellLevel = (byte) (spellsPerDayArray[classLevel].length);
	}
	
	public byte[] getSpellsPerDay(int i) {
		// i must be 0 to 20, since row 0 is a level with no spells. The row is also stored in
		// spellsPerDay.
		return spellsPerDay = spellsPerDayArray[i];
	}
	
	
	//creates a randomly prepared list of spells for testing purposes
	public void selectRandomSpells(char phase) {
		//set temporary variables
		JPanel thisList = ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer;//the whole spell List
		
		// c indexes the spells-per-day row, so the container must not hold more level panels than
		// that row has entries.
		for(byte c = 0; c < thisList.getComponentCount(); c++) {//c represents the spell level
			//set temporary variables
			JPanel thisLevel = (JPanel) ShowSpell.thisCaster.thisList.thisDisplay.spellListContainer.getComponent(c);//the given spell level
			
			//determine maximum spells checked per spell level
			int checkLimit = (getSpellsPerDay(classLevel)[c] + bonusSpellsArray[getAttributeScore()-10][c]);
			int availableSpellCount = ShowSpell.thisCaster.thisList.thisDisplay.getAvailableSpellCount(c);
			int displayMultiplier = ShowSpell.thisCaster.thisList.thisDisplay.getDisplayMultiplier(); 
			
			ArrayList randomList = new ArrayList();
			
			//checkbox selection code
			//pick distinct random spell numbers from 1 to availableSpellCount
			// The loop stops at the smaller of checkLimit and availableSpellCount, so an unused
			// number always remains and the retry loop below ends.
			for (int i = 1; i <= checkLimit && i <= availableSpellCount; i++){				
				int randomNumber;
				do {
					
					// Math.round gives 0 to n, and 0 is mapped to n. With n = 4, the range [0,
					// 0.5) and the range [3.5, 4) both give 4, so each of 1 to 4 gets an equal
					// width of 1.
					randomNumber = (int)Math.round(Math.random() * availableSpellCount);
					
					if (randomNumber == 0) randomNumber = availableSpellCount;
				}
				while (randomList.contains(new Integer(randomNumber))); 
				
				randomList.add(new Integer(randomNumber));
				}
			
			// This uses the same rounding, giving 1 to size. With no domains it stays 0, and
			// because x starts at 1 no domain spell is clicked.
			int randomDomain = (int) Math.round(Math.random() * selectedDomains.size());
			if (randomDomain == 0) randomDomain = selectedDomains.size();
			
			for (int s = 1; s <= availableSpellCount; s++) {
				// Spell entries start at component displayMultiplier. With a multiplier of 2,
				// spell 3 is component 6.
				JPanel thisLabel = (JPanel) thisLevel.getComponent(s * displayMultiplier);
				if (randomList.contains(new Integer(s))) {
					JCheckBox thisCheckBox = (JCheckBox) thisLabel.getComponent(0);
					// doClick fires the checkbox listeners the same way a user click does.
					thisCheckBox.doClick();
				}
			}
				//start domain selection code
				//after the "Domain Header" component, click the randomly chosen domain spell
				boolean checkRandomDomain = false;
				int x = 1;

				for (int s = displayMultiplier; s < thisLevel.getComponentCount(); s += displayMultiplier) {
					
					// This compares before x is incremented, so the x-th entry after the header is
					// the one clicked.
					if (checkRandomDomain && x == randomDomain) {
						JPanel thisLabel = (JPanel) thisLevel.getComponent(s);
					JCheckBox thisCheckBox = (JCheckBox) thisLabel.getComponent(0);
					thisCheckBox.doClick();
				}
					if (checkRandomDomain) { x++;
					}
					// If the header is component 6 and the multiplier is 2, s becomes 5, and the
					// next step reads component 7, the first domain entry.
					if (thisLevel.getComponent(s).getName() == "Domain Header") {
						//the header takes a single component, so realign s to the next entry
						s -= displayMultiplier - 1;
						checkRandomDomain = true;						
					}
				}
		}
	}
	
	public void setClassLevel(byte inputLevel) {
		classLevel = inputLevel;

	}
	
	public void setSpellsKnown() {
		spellsKnown = spellsKnownArray.length > getClassLevel() ? spellsKnownArray[getClassLevel()] : null;
	}

	/*test limits on the number of spells allowed to be checked among the JCheckBoxes   */
	//shows a warning when more spells are checked than the limit for the spell level
	public void testCheckLimit(byte levelTotal, byte spellLevel) {
	    // Reaching the limit exactly gives no warning. Only a count above it does.
	    int checkLimit = (getSpellsPerDay(classLevel)[spellLevel]
			 + bonusSpellsArray[getAttributeScore()-10][spellLevel]);	
		
		//determine if limit reached
		if (levelTotal > checkLimit){
			JOptionPane.showMessageDialog(null, 
					"You are allowed to know "
					+ checkLimit + " Level "
					+ spellLevel + " spells.\n\nYou currently have "
					+ levelTotal + " spells checked.\n ", 
					"Limit Exceeded", JOptionPane.WARNING_MESSAGE);	
		}
		
	}
	/*end of test   */
	
	
	public ArrayList getClassSpells(String classAbrv) {
		//get list of spells for this caster class
		ArrayList spellsForThisCaster = 
			ShowSpell.allSpells.getWholeCasterList(classAbrv);
		
		// This one-element row is added to a level list to mark where its domain entries begin.
		String[] startDomains = new String[1];
		startDomains[0] = "Domain Spells";
		//get cleric-specific spells for each domain
		//domains can only be added, and thus used, for level 1-9
		//cross-referenced by the relative domain number in the 
		//domainNameList
		
		for (byte sl = 0; sl <= 9; sl++) { //sl is the spell level
			
			// The loop always builds ten level lists, 0 to 9, whatever the class level.
			ArrayList levelSpells = new ArrayList();
			
			// For spell level 3 this gives "Clr 3", which must appear in field [2] of a spell row.
			String abrvLvl = classAbrv + " " + sl;
			
			for (int s = 0; s < spellsForThisCaster.size(); s++) {
				String[] thisSpell = (String[]) spellsForThisCaster.get(s);
				
					if (thisSpell[2].indexOf(abrvLvl) != -1) {
						levelSpells.add(thisSpell);
					}
			}
			// Level 0 never gets domain entries, and no header is added when no domain is
			// selected.
			if (sl > 0 && selectedDomains.size() > 0) {
				levelSpells.add(startDomains);
				for (int d = 0; d < selectedDomains.size(); d++) {
					
					Integer domainIndex = (Integer) selectedDomains.get(d);
					int thisIndex = domainIndex.intValue();
					
					ArrayList domainSpells = ShowSpell.allSpells.
					getDomainSpellList(thisIndex);
					// The domain list must hold an entry for every spell level up to 9.
					String[] returnedSpell = (String[]) domainSpells.get(sl);
					// The "~D~" prefix is written into this new array, not into returnedSpell.
					String[] thisSpell = new String[returnedSpell.length]; 

					//domain spells are marked with a "~D~" prefix
					thisSpell[0] = "~D~" + returnedSpell[0];
					for (int part = 1; part < returnedSpell.length; part++) {
						thisSpell[part] = returnedSpell[part];
					}
					levelSpells.add(thisSpell);
				}
			}

			// This appends to the classSpells field, not to a local list, so callers must clear it
			// before calling.
			classSpells.add(levelSpells);
		}		
		
		return classSpells;	
	}

}
