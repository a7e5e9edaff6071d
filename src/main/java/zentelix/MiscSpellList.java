package zentelix;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//this is the MiscSpellsList class for Spell Sorter

public class MiscSpellList extends CasterClass {
		
	//add other attributes for this CasterClass
	private byte[][] spellsKnownArray = new byte[][] {
		//leave array empty so user can obtain all available spells
	};
	

	public MiscSpellList() {
		
		//This class is used for spells or spell-like abilities
		//possessed by a monster or magic item.
		super("Miscellaneous", "null", "null");//default name, abrv & attr
		// The values passed to super() are assigned again to the fields below.
		className = "Miscellaneous";
		classAbrv = "null";
		attributeName = "null";
	
		//add components for this class to the panel
		//if this class has special components
		ShowSpell.controlPanel.removeAll();
		ShowSpell.thisCaster.buttonPanel.remove(randomButton);
		ShowSpell.controlPanel.setLayout(new GridLayout(1,1,0,0));
		ShowSpell.controlPanel.add(buttonPanel);
		// The old handler is removed before the new one is added. Otherwise one click would run
		// both handlers.
		firstButton.removeActionListener(firstButtonActionListener);
		firstButtonActionListener //event handler for button; use anonymous inner class
		= new ActionListener(){
			public void actionPerformed(ActionEvent event)
			{				
				if (ShowSpell.printOutMenuItem.isSelected())
				{
					// Phase 'A' disables the print-out item, so a selected print-out format is
					// switched to the one-line format before that.
					ShowSpell.displayFormat = 'O';
					ShowSpell.printOutMenuItem.setSelected(false);
					ShowSpell.oneLineMenuItem.setSelected(true);
				}
				
				ShowSpell.printOutMenuItem.setEnabled(false);
				// Each click builds a new SpellList, and phase is set to match it.
				thisList = new SpellList('A');
				phase = 'A'; //set current phase
				
				//displayPanel is in ShowSpell.class
				ShowSpell.displayPanel.removeAll();
				
				thisList.thisDisplay.displaySpellList();

				randomButton.setEnabled(true); //set randomButton to enabled
				
				// The second button is usable only while the checked spells list has entries.
				if (checkedSpellsList.isEmpty()) {
					secondButton.setEnabled(false);
				}
				else {
					secondButton.setEnabled(true);
				}
						
			}
			};
		firstButton.addActionListener(firstButtonActionListener);
		
		// The old handler is removed first so that only the phase 'C' handler runs.
		secondButton.removeActionListener(secondButtonActionListener);
		secondButtonActionListener //event handler for button; use anonymous inner class
		= new ActionListener(){
			public void actionPerformed(ActionEvent event)
			{
				ShowSpell.printOutMenuItem.setEnabled(true);
				thisList = new SpellList('C');
				phase = 'C'; //set to view the list of checked spells
				//displayPanel is in ShowSpell.class
				ShowSpell.displayPanel.removeAll();
				
				thisList.thisDisplay.displaySpellList();

				// Both buttons stay disabled until the first button is pressed again.
				secondButton.setEnabled(false);
				randomButton.setEnabled(false);
							
			}
			};
		secondButton.addActionListener(secondButtonActionListener);
	}
	

	/*  Instructions for use of the Spell List   */
	public String getInstructions(char phase, byte spellLevel) {
		
		switch (phase){
			case 'A':
				instructions = "Select a list of spells or spell-like abilities posessed by a monster or magic item.";
				break;
			case 'C':
				instructions = "";
				break;
		}		
		return instructions;
	}

	public byte getMaxSpellLevel() {
		// This always reports a single spell level, whatever the class level.
		return 1;
	}
	/*	removes the spells from the list in phases 'A' and 'B';
	 *additionally, it changes states of buttons as appropriate
	 *and tests checking limits */
	public void removeSpellsFromList(char phase, boolean isDomain, String spellName, byte spellLevel) {
		
		// Any phase other than 'A' or 'B' changes nothing.
		switch (phase) {
		case 'A':
			ShowSpell.thisCaster.checkedSpellsList.remove(spellName);
			if (ShowSpell.thisCaster.checkedSpellsList.size() == 0) {
				secondButton.setEnabled(false);
			}
		break;
		case 'B':
			ShowSpell.thisCaster.checkedSpellsList.remove(spellName);
			// The total is decremented before the test, so a warning reflects the count after
			// removal.
			levelTotal[spellLevel]--;
			testCheckLimit(levelTotal[spellLevel], spellLevel);
				
			if (ShowSpell.thisCaster.checkedSpellsList.size() == 0) {
				thirdButton.setEnabled(false);
			}
			break;
		}
	}
	
	public void setSpellsKnown() {
		spellsKnown = spellsKnownArray.length > getClassLevel() ? spellsKnownArray[getClassLevel()] : null;
	}
	
}
