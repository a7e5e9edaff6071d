package zentelix;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Ranger extends CasterClass
{

  private byte[][] spellsKnownArray = new byte[0][];
  /**
   * One row per class level, 0 to 20. Index 0 of each row is level 0 spells, and the row length is
   * what getMaxSpellLevel returns; level 20 gives 5.
   */
  private byte[][] spellsPerDayArray =
  {
    {0},
    {0},
    {0},
    {0},
    {0, 0},
    {0, 0},
    {0, 1},
    {0, 1},
    {0, 1, 0},
    {0, 1, 0},
    {0, 1, 1},
    {0, 1, 1, 0},
    {0, 1, 1, 1},
    {0, 1, 1, 1},
    {0, 2, 1, 1, 0},
    {0, 2, 1, 1, 1},
    {0, 2, 2, 1, 1},
    {0, 2, 2, 2, 1},
    {0, 3, 2, 2, 1},
    {0, 3, 3, 3, 2},
    {0, 3, 3, 3, 3}
  };


  public Ranger()
  {
    super("Ranger", "Rgr", "Wisdom");
    className = "Ranger";
    classAbrv = "Rgr";
    attributeName = "Wisdom";
  }

  //should the caster know all spells
  public String getButton1()
  {
    return "All Ranger Spells";
  }

  //should the caster be limited to a number of prepared spells when creating a character, blank if not
  public String getButton2()
  {
    return "Prepared Spells Only";
  }

  public byte[] getCheckLimit(char phase, int classLevel)
  {
    byte checkLimit[] =
    {
      0
    };
    checkLimit = getSpellsPerDay(classLevel);

    return checkLimit;
  }

  public String getInstructions(char phase, byte spellLevel)
  {
    // Any phase other than 'A' or 'C' returns the previous instructions unchanged.
    switch (phase)
    {
      case 'A':
        {
          instructions = "Prepare "
                         + (getSpellsPerDay(classLevel)[spellLevel]
                            + bonusSpellsArray[getAttributeScore() - 10][spellLevel])
                         + " spells per day";
          break;
        }
      case 'C':
        instructions = "Spells Prepared";
        break;
    }

    return instructions;
  }

  public byte getMaxSpellLevel()
  {
    maxSpellLevel = (byte) spellsPerDayArray[classLevel].length;
    return maxSpellLevel;
  }

  //given the level as an int return a byte[] of the spells per day for that level
  //this will be above 0, index 0 - level 0 spells
  public byte[] getSpellsPerDay(int i)
  {
    // This returns the table row itself, so a caller that writes to it changes the table.
    spellsPerDay = spellsPerDayArray[i];
    return spellsPerDay;
  }

  public void selectRandomSpells(char phase)
  {

    CasterClass thisCaster = ShowSpell.thisCaster;
    JPanel         thisList  = thisCaster.thisList.thisDisplay.spellListContainer;
    for (byte c = 0; c < thisList.getComponentCount(); c++)
    {
      JPanel         thisLevel = (JPanel) thisCaster.thisList.thisDisplay.spellListContainer.getComponent(c);
      // Panel c holds spell level c + 1, since level 0 has no panel here. The bonus row is
      // attribute score minus 10, so a score of 14 reads row 4, and a score below 10 gives a
      // negative index.
      int    checkLimit = getSpellsPerDay(classLevel)[c + 1]
    + bonusSpellsArray[getAttributeScore() - 10][c + 1];
      int    availableSpellCount = thisCaster.thisList.thisDisplay.getAvailableSpellCount(c);
      int    displayMultiplier = thisCaster.thisList.thisDisplay.getDisplayMultiplier();
      //select spells randomly up to 'checkLimit'
      //make sure the random integer is not already in the list
      ArrayList randomList = new ArrayList();
      // The loop stops at the smaller of checkLimit and availableSpellCount, so an unused number
      // always remains and the retry loop below ends.
      for (int i = 1; i <= checkLimit && i <= availableSpellCount; i++)
      {
        while (true)
        {
          // Math.round gives 0 to availableSpellCount, and 0 is moved to the top, so picks are
          // always 1 to availableSpellCount.
          int randomNumber = (int) Math.round(Math.random() * availableSpellCount);
          if (randomNumber == 0)
          {
            randomNumber = availableSpellCount;  //if randomNumber was 0, make it availableSpellCount
          }
          if (! (randomList.contains(new Integer(randomNumber))))
          {
            randomList.add(new Integer(randomNumber));
            break;
          }
        }

      }
      //now select those entries
      JPanel thisLabel;
      JCheckBox      thisCheckBox;
      for (int s = 1; s <= availableSpellCount; s++)
      {

        //index to the label, rather than the checkbox

        thisLabel = (JPanel) thisLevel.getComponent(s * displayMultiplier);
        if (randomList.contains(new Integer(s)))
        {
          thisCheckBox = (JCheckBox) thisLabel.getComponent(0);
          // doClick fires the checkbox listeners just as a user click would.
          thisCheckBox.doClick();
        }

      }
    }

  }

  public void setClassLevel(byte inputLevel)
  {
    classLevel = inputLevel;
  }

/*
 Sets the spells known for the current class level.
*/
  public void setSpellsKnown()
  {
    spellsKnown = spellsKnownArray.length > getClassLevel() ? spellsKnownArray[getClassLevel()] : null;
  }

  //checkLimit is the maximum for the current class/level
  public void testCheckLimit(byte levelTotal, byte spellLevel)
  {
    int checkLimit = getSpellsPerDay(classLevel)[spellLevel]
        + bonusSpellsArray[getAttributeScore() - 10][spellLevel];
    //check limit against levelTotal, but must be of the same level
    // bonus spells are factored in here
    if (levelTotal > checkLimit)
    {
      JOptionPane.showMessageDialog(null,
                                    "You are allowed to know "
                                    + checkLimit + " Level "
                                    + spellLevel + " spells.\n\n"
                                    + "You currently have " +  levelTotal
                                    + " spells checked.\n ",
                                    "Limit Exceeded", JOptionPane.WARNING_MESSAGE);
    }
  }

}
