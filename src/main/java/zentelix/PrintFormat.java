/*
 * Builds a printable, checkable table of a caster's spells and prints it page by page. The
 * constructor registers the object as the print job's Printable, then adds one panel per
 * qualifying spell level to spellListContainer. Each level panel holds a title row, seven column
 * headers and eight components per spell, with a single full-width header wherever a "Domain
 * Spells" marker appears. Each spell checkbox gets a phase-specific action and a name that encodes
 * level, spell and domain status, which the phase actions parse back. clearAllChecks,
 * getAvailableSpellCount and getPageBreak all walk these panels in steps of getDisplayMultiplier,
 * so the per-spell component order must stay fixed; printing measures page breaks from component
 * heights on first use and drops them after the last page.
 */
package zentelix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Extends DisplayFormat, from which spellListContainer and the helpers wrapCenteredText,
 * disableDoubleBuffering and enableDoubleBuffering are inherited.
 */
public class PrintFormat extends DisplayFormat {
  
  /**
   * Also fixes the level title row height: each header label asks for twice this size, 36 pixels.
   */
  private Font headerFont = new Font("Serif", Font.BOLD, 18);
  /**
   * Bold 12-point for column headers, spell names and domain labels; its plain variant is used for
   * the instruction, barred-school and domain detail labels.
   */
  private Font printFont1 = new Font("Serif", Font.BOLD, 12);
  /**
   * Small text for every spell cell: school, cast time, range, duration, save, resistance,
   * components and description.
   */
  private Font printFont2 = new Font("Serif", Font.PLAIN, 9);
  /**
   * Used for both footer lines; getPageBreak reserves twice its size, 16 pixels, at the bottom of
   * each page for them.
   */
  private Font footerFont = new Font("DialogInput", Font.PLAIN, 8);
  
  /**
   * Vertical offsets, in unscaled display pixels, where pages start; the first entry is 0 and the
   * last is the total height, so N pages need N + 1 entries. Filled on first use by
   * getNumberOfPages and emptied by print.
   */
  private ArrayList pageBreakList = new ArrayList(0);
  
  /**
   * Set when any level contains a "Domain Spells" marker; getAvailableSpellCount then subtracts
   * the selected domains.
   */
  protected boolean domainsExist = false;
  protected char currentPhase;
  /**
   * Rebuilt for each level in the constructor; once construction ends it refers to the last level
   * panel added.
   */
  private JPanel spellLevelContainer;

  /**
   * phase picks the checkbox action and which caster list pre-checks the boxes.
   * spellsForThisCaster holds one list of String[] rows per level, except when classAbrv is
   * "null", where only index 0 is read, for every level. Each spell row is read at indices 0 to
   * 12, so it needs at least 13 fields.
   */
  protected PrintFormat(char phase, String className, String classAbrv, byte classLevel, byte maxSpellLevel, byte[] checkLimit, ArrayList spellsForThisCaster) {
    // From here on the print menu prints this object, and the page format ShowSpell.pf also drives
    // getScale and getPageBreak.
    ShowSpell.printJob.setPrintable(this, ShowSpell.pf);
    ShowSpell.printMenuItem.setEnabled(true);

    // Each level panel becomes one row of this grid, placed at the row equal to the current child
    // count.
    spellListContainer.setBackground(Color.white);
    GridBagLayout listContainerLayout = new GridBagLayout();
    GridBagConstraints listConstraints = new GridBagConstraints();
    spellListContainer.setLayout(listContainerLayout);

    for (byte spellLevel = 0; spellLevel < maxSpellLevel; spellLevel++) {              
       // A level is shown when the attribute score minus 10 reaches the level and daily plus bonus
       // spells for it are above zero; score 14 allows levels 0 to 4, each still needing a
       // positive total. The attribute test runs first, so the bonus table is indexed only when
       // score - 10 is at least the level, never negative. The "null" abbreviation skips both
       // tests.
       if (classAbrv.equals("null") || ((ShowSpell.thisCaster.getAttributeScore() - 10 >= spellLevel) && (ShowSpell.thisCaster.getSpellsPerDay(classLevel)[spellLevel] + ShowSpell.thisCaster.bonusSpellsArray[ShowSpell.thisCaster.getAttributeScore() - 10][spellLevel]) > 0)) {
     
         // get spells for this level only
         ArrayList spellsForThisLevel = new ArrayList();
         if (classAbrv.equals("null")) {
           spellsForThisLevel = (ArrayList)spellsForThisCaster.get(0);
         } else {
           spellsForThisLevel = (ArrayList)spellsForThisCaster.get(spellLevel);
         }
         // Turns true at the domain marker; every later spell in this level gets a "d"-prefixed
         // checkbox name.
         boolean startDomains = false;
         
         spellLevelContainer = new JPanel();
         spellLevelContainer.setBackground(Color.white);
         GridBagLayout spellLayout = new GridBagLayout();
         spellLevelContainer.setLayout(spellLayout);
         GridBagConstraints constraints = new GridBagConstraints();
         
         // put level title bar on top
         constraints.anchor = GridBagConstraints.PAGE_START;
         // This constraints object is reused for every cell of the level panel, so values left by
         // one cell carry over to the next unless it resets them.
         constraints.fill = GridBagConstraints.BOTH;
         
         String levelLabelString = new String();
         if (classAbrv == "null") {
           levelLabelString = className + " spells ";
         } else {
           levelLabelString = (" Level " + spellLevel + " " + className + " spells ");
         }
         JLabel levelLabel = new JLabel(levelLabelString);
         levelLabel.setFont(headerFont);
         // Preferred width is the exact text width in the header font and height twice the font
         // size, so the three header labels share a 36-pixel row.
         levelLabel.setPreferredSize(new Dimension(levelLabel.getFontMetrics(headerFont).stringWidth(levelLabelString), headerFont.getSize()*2));
         levelLabel.setVerticalAlignment(SwingConstants.BOTTOM);
       
       // Per-level instructions for the current phase come from the caster.
       String levelInstrString = new String(ShowSpell.thisCaster.getInstructions(phase, spellLevel));
         JLabel levelInstr = new JLabel(levelInstrString);
         levelInstr.setFont(printFont1.deriveFont(Font.PLAIN));
         levelInstr.setPreferredSize(new Dimension(levelLabel.getFontMetrics(printFont1).stringWidth(levelInstrString), headerFont.getSize()*2));
         levelInstr.setVerticalAlignment(SwingConstants.BOTTOM);

       // Stays empty when no barred school is set, leaving the east label with zero width.
       String barredSchools = new String();
         if (ShowSpell.thisCaster.barredSchool1 != null) {
           barredSchools = ("Barred Schools: " + ShowSpell.thisCaster.barredSchool1);
         }
         if (ShowSpell.thisCaster.barredSchool2 != null) {
           barredSchools = (barredSchools + " & " + ShowSpell.thisCaster.barredSchool2);
         }
       JLabel barredSchl = new JLabel(barredSchools);
       barredSchl.setFont(printFont1.deriveFont(Font.PLAIN));
       barredSchl.setPreferredSize(new Dimension(levelLabel.getFontMetrics(printFont1).stringWidth(barredSchools), headerFont.getSize()*2));
       barredSchl.setVerticalAlignment(SwingConstants.BOTTOM);
           barredSchl.setHorizontalAlignment(SwingConstants.RIGHT);
       
         // BorderLayout pins the title left and barred schools right, with the instructions taking
         // the space between.
         JPanel header = new JPanel(new BorderLayout());
         header.setBackground(Color.white);
         header.add(levelLabel, BorderLayout.WEST);
         header.add(levelInstr, BorderLayout.CENTER);
       header.add(barredSchl, BorderLayout.EAST);
       // This header is child 0 of every level panel; getPageBreak reads its height as the title
       // row's height.
       header.setName("level header");
         constraints.gridx = 0;
         constraints.gridy = 0;
         // Spans all seven columns of the spell grid.
         constraints.gridwidth = 7;
         constraints.weightx = 1.0d;
         spellLayout.setConstraints(header, constraints);
         spellLevelContainer.add(header);
         
         // setup the label row
         // Spells (name)
         JLabel headNameL = new JLabel("Spell", SwingConstants.CENTER); 
         // Column headers become children 1 to 7; getPageBreak takes child 1's height as the whole
         // header row's.
         JPanel headNameP = new JPanel();
           headNameP.setName("column headers");
           headNameL.setFont(printFont1);
           headNameP.setBackground(Color.lightGray);
           headNameP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headNameP.add(headNameL);
           // Minimum size is pinned to the preferred size so GridBagLayout won't shrink a header
           // below its text when space is short.
           headNameP.setMinimumSize(headNameP.getPreferredSize());
           constraints.gridx = 0;
           constraints.gridy = 1;
           constraints.gridwidth = 1;
           constraints.weightx = 1.0d;
           constraints.anchor = GridBagConstraints.CENTER;
           spellLayout.setConstraints(headNameP, constraints);
           spellLevelContainer.add(headNameP);
           // Cast Time
           JLabel headTimeL = new JLabel("Cast Time", SwingConstants.CENTER); 
           JPanel headTimeP = new JPanel();
           headTimeL.setFont(printFont1);
           headTimeP.setBackground(Color.lightGray);
           headTimeP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headTimeP.add(headTimeL);
           headTimeP.setMinimumSize(headTimeP.getPreferredSize());
           constraints.gridx = 1;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headTimeP, constraints);
           spellLevelContainer.add(headTimeP);
           // Range
           JLabel headRangeL = new JLabel("Range", SwingConstants.CENTER); 
           JPanel headRangeP = new JPanel();
           headRangeL.setFont(printFont1);
           headRangeP.setBackground(Color.lightGray);
           headRangeP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headRangeP.add(headRangeL);
           headRangeP.setMinimumSize(headRangeP.getPreferredSize());
           constraints.gridx = 2;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headRangeP, constraints);
           spellLevelContainer.add(headRangeP);
           // Duration
           JLabel headDurationL = new JLabel("Duration", SwingConstants.CENTER); 
           JPanel headDurationP = new JPanel();
           headDurationL.setFont(printFont1);
           headDurationP.setBackground(Color.lightGray);
           headDurationP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headDurationP.add(headDurationL);
           headDurationP.setMinimumSize(headDurationP.getPreferredSize());
           constraints.gridx = 3;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headDurationP, constraints);
           spellLevelContainer.add(headDurationP);
           // Save DC
           JLabel headSaveL = new JLabel("Save DC " + (10 + spellLevel + ShowSpell.thisCaster.getAttributeBonus()), SwingConstants.CENTER); 
           // The DC in the label above is 10 + level + attribute bonus; level 3 with a bonus of 2
           // shows "Save DC 15".
           JPanel headSaveP = new JPanel();
           headSaveL.setFont(printFont1);
           headSaveP.setBackground(Color.lightGray);
           headSaveP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headSaveP.add(headSaveL);
           headSaveP.setMinimumSize(headSaveP.getPreferredSize());
           constraints.gridx = 4;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headSaveP, constraints);
           spellLevelContainer.add(headSaveP);
           // Resist
           JLabel headResistL = new JLabel("Resist", SwingConstants.CENTER); 
           JPanel headResistP = new JPanel();
           headResistL.setFont(printFont1);
           headResistP.setBackground(Color.lightGray);
           headResistP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headResistP.add(headResistL);
           headResistP.setMinimumSize(headResistP.getPreferredSize());
           constraints.gridx = 5;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headResistP, constraints);
           spellLevelContainer.add(headResistP);
           // Components
           JLabel headComponentsL = new JLabel("Components", SwingConstants.CENTER); 
           JPanel headComponentsP = new JPanel();
           headComponentsL.setFont(printFont1);
           headComponentsP.setBackground(Color.lightGray);
           headComponentsP.setBorder(BorderFactory.createLineBorder(Color.gray));
           headComponentsP.add(headComponentsL);
           headComponentsP.setMinimumSize(headComponentsP.getPreferredSize());
           constraints.gridx = 6;
           constraints.weightx = 1.0d;
           spellLayout.setConstraints(headComponentsP, constraints);
           spellLevelContainer.add(headComponentsP);
           
           // scroll through spells to show in down the panel
         for (int thisSpell = 0; thisSpell < spellsForThisLevel.size(); thisSpell++) {                   
          // Index 0 of each row is either the spell name or the "Domain Spells" marker.
          String spellData[] = (String[])spellsForThisLevel.get(thisSpell);
           
          // add domain header, if class is ClericDomain
            if (spellData[0].equals("Domain Spells")) {
            // The flag stays set for the object's lifetime, while startDomains is local to this
            // level.
            domainsExist = true;
            startDomains = true;
            JLabel domainLabel = new JLabel("Level " + spellLevel + " Domain Spells", SwingConstants.LEFT);
              domainLabel.setFont(printFont1);
            JLabel domainInstr = new JLabel("  [Prepare 1 per day]", SwingConstants.LEFT);
              domainInstr.setFont(printFont1.deriveFont(Font.PLAIN));
            // Lists the caster's selected domains by name, looked up in the shared spell data.
            JLabel domainNames = new JLabel("Domains: " + ShowSpell.allSpells.getDomainNames(ShowSpell.thisCaster.selectedDomains), SwingConstants.LEFT);
              domainNames.setFont(printFont1.deriveFont(Font.PLAIN));
            JPanel domainHeader = new JPanel(new BorderLayout());
              domainHeader.setName("Domain Header");
              domainHeader.setBackground(Color.lightGray);
              domainHeader.setBorder(BorderFactory.createLineBorder(Color.gray));
              domainHeader.add(domainLabel, BorderLayout.WEST);
              domainHeader.add(domainInstr, BorderLayout.CENTER);
              domainHeader.add(domainNames, BorderLayout.EAST);
              constraints.gridx = 0;
              // The domain header takes the marker's own row pair but adds one component instead
              // of eight. Index walks over the children step back seven to undo this.
              constraints.gridy = (thisSpell*2) + 2;
              constraints.gridwidth = 7;
              constraints.weightx = 1.0d;
              spellLayout.setConstraints(domainHeader, constraints);
            spellLevelContainer.add(domainHeader);                    
          } // end of domain title
          else {   
              
          // add spell label panel to hold name and school
            JPanel spellLabel = new JPanel();
              spellLabel.setBackground(Color.white);
              spellLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
              GridBagLayout spellLabelLayout = new GridBagLayout();
              spellLabel.setLayout(spellLabelLayout);
              GridBagConstraints labelConstraints = new GridBagConstraints();
              // The label panel's own grid: checkbox across the top row, school text below it.
              labelConstraints.fill = GridBagConstraints.BOTH;
            
              // instantiate the Action to be taken
              Action action;
              // Each checkbox gets a fresh action bound to this PrintFormat; phases other than A,
              // B and C get an action that does nothing.
              switch (phase) {
                case 'A':
                action = new PrintFormatPhaseA(this);
                break;
                case 'B':
                action = new PrintFormatPhaseB(this);
                break;
                case 'C':
                action = new PrintFormatPhaseC(this);
                break;
                default:
                action = new PrintFormatDefault(this);
                break;
              } // end of instantiating Action switch
              
              // add spell name checkbox
              JCheckBox spellAction = new JCheckBox(action);
                // The visible text drops the first "~D~" tag, but the name set below keeps
                // spellData[0] as is, so the phase actions see the tag.
                spellAction.setText(spellData[0].replaceFirst("~D~", ""));
                spellAction.setFont(printFont1);
                // The name encodes level and spell for the phase actions: level 2 "Light" becomes
                // "2Light", or "d2Light" after a domain marker.
                if (startDomains) {
                spellAction.setName("d" + spellLevel + spellData[0]);
                } else {
                spellAction.setName(spellLevel + spellData[0]);
                }
                spellAction.setBackground(Color.white);
              
                // set this item checked, if it's in the list
                switch (phase) {
                  // Phase A pre-checks from the spell-book list for wizards or specialists and
                  // from the checked-spells list otherwise; phase B pre-checks from the
                  // checked-spells list only for wizards or specialists; other phases start
                  // unchecked.
                  case 'A':
                    if ((className == "Wizard") || (ShowSpell.thisCaster.specialtySchool != null)) {
                      if (ShowSpell.thisCaster.checkedSpellBookList.contains(spellData[0])) {
                        spellAction.setSelected(true);
                      }
                    } else {
                      if (ShowSpell.thisCaster.checkedSpellsList.contains(spellData[0])) {
                        spellAction.setSelected(true);
                      }
                    }
                    break;
                  case 'B':
                    if ((className == "Wizard") || (ShowSpell.thisCaster.specialtySchool != null)) {
                      if (ShowSpell.thisCaster.checkedSpellsList.contains(spellData[0])) {
                        spellAction.setSelected(true);
                      }
                    }
                    break;

                }
                // The checkbox must stay child 0 of the label panel, because clearAllChecks reads
                // getComponent(0).
                labelConstraints.gridx = 0;
                labelConstraints.gridy = 0;
                labelConstraints.gridwidth = 2;
                labelConstraints.gridheight = 1;
                labelConstraints.weightx = 1.0d;
                spellLabelLayout.setConstraints(spellAction, labelConstraints);
                spellLabel.add(spellAction);
              
                // add placeholder checkbox
                JCheckBox placeHolder = new JCheckBox();
                  // Hidden and disabled, so it can't be clicked; GridBagLayout skips invisible
                  // children when laying out.
                  placeHolder.setBackground(Color.white);
                  placeHolder.setEnabled(false);
                  placeHolder.setVisible(false);
                labelConstraints.gridx = 0;
                labelConstraints.gridy = 1;
                labelConstraints.gridwidth = 1;
                labelConstraints.gridheight = 1;
                labelConstraints.weightx = 0.0d;
                spellLabelLayout.setConstraints(placeHolder, labelConstraints);
                spellLabel.add(placeHolder);
                
                // add spell school row
                JTextArea spellSchool = new JTextArea(spellData[1]);
                  spellSchool.setBackground(Color.white);
                  spellSchool.setFont(printFont2);
                  spellSchool.setLineWrap(true);
                  spellSchool.setWrapStyleWord(true);
                  // A 20-pixel left margin indents the school under the spell name.
                  spellSchool.setMargin(new Insets(0,20,0,0));
               labelConstraints.gridx = 1;
               labelConstraints.gridy = 1;
               labelConstraints.ipady = 1;
               labelConstraints.gridwidth = 1;
               labelConstraints.gridheight = 1;
               labelConstraints.weightx = 0.0d;
               spellLabelLayout.setConstraints(spellSchool, labelConstraints);
               spellLabel.add(spellSchool);
              
               // add spell label (spell name X school)
               constraints.gridx = 0;
               // Each spell owns grid rows 2 + 2i and 3 + 2i below the two header rows, so spell 0
               // takes rows 2-3 and spell 1 rows 4-5. This label spans both and is the spell's
               // first child, at index 8 + 8i when no domain header comes before it; getPageBreak
               // counts its height as the spell's.
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 2;
               constraints.weightx = 0.0d;
               constraints.anchor = GridBagConstraints.WEST;
               spellLayout.setConstraints(spellLabel, constraints);
               spellLevelContainer.add(spellLabel);
              
               // add cast time
               String castString = spellData[3].replaceAll(" standard ", " std. ");
               // The word " standard " is shortened, so "1 standard action" becomes "1 std.
               // action"; only matches with a space on each side change.
               JTextField castingTime = new JTextField(castString);
                 castingTime.setBackground(Color.white);
                 castingTime.setBorder(BorderFactory.createLineBorder(Color.gray));
                 castingTime.setFont(printFont2);
                 castingTime.setHorizontalAlignment(JTextField.CENTER);
               constraints.gridx = 1;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
               spellLayout.setConstraints(castingTime, constraints);
               spellLevelContainer.add(castingTime);
              
               // add range
               String thisRange;
               // Named range bands grow with class level; any other range text is shown as given.
               if (spellData[4].equals("Close")) {
                 // Close = 25 + 5·(level/2) ft with integer halving. Level 8 gives 25 + 20 = 45.
                 thisRange = ("Close: " + (25 + (5*(classLevel/2))) + "ft");
               } else if (spellData[4].equals("Medium")) {
                 // Medium is 100 ft plus 10 per level: level 5 gives 150 ft.
                 thisRange = ("Med.: " + (100 + (10*classLevel)) + "ft");
               } else if (spellData[4].equals("Long")) {
                 // Long is 400 ft plus 40 per level: level 5 gives 600 ft.
                 thisRange = ("Long: " + (400 + (40*classLevel)) + "ft");
               } else {
                 thisRange = spellData[4];
               }
               JTextField range = new JTextField(thisRange);
                 range.setBackground(Color.white);
                 range.setBorder(BorderFactory.createLineBorder(Color.gray));
                 range.setFont(printFont2);
                 range.setHorizontalAlignment(JTextField.CENTER);
               constraints.gridx = 2;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
               spellLayout.setConstraints(range, constraints);
               spellLevelContainer.add(range);

               // add duration
              StyledDocument durationDoc = new DefaultStyledDocument();
              // Centering the default style of this pane's own document centers every paragraph in
              // it, as a JTextField cannot across several lines.
              Style durationStyle = durationDoc.getStyle(StyleContext.DEFAULT_STYLE);
            StyleConstants.setAlignment(durationStyle, StyleConstants.ALIGN_CENTER);
              JTextPane duration = new JTextPane(durationDoc);
                duration.setBackground(Color.white);
                duration.setFont(printFont2);
              duration.setText(wrapCenteredText(spellData[7]));
            // Capping the maximum height at the preferred height stops BoxLayout from stretching
            // the pane taller than its text when the grid row is taller; the width stays open.
            Dimension durationDimension = new Dimension((int)duration.getMaximumSize().getWidth(), (int)duration.getPreferredSize().getHeight());
            duration.setMaximumSize(durationDimension);
            // The wrapping panel carries the cell border and white fill and fills the grid cell,
            // while the pane inside keeps its own height.
            JPanel durationPanel = new JPanel();
            BoxLayout durationLayout = new BoxLayout(durationPanel, BoxLayout.X_AXIS);
            durationPanel.setLayout(durationLayout);
            durationPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
            durationPanel.setBackground(Color.white);
            durationPanel.add(duration);
               constraints.gridx = 3;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
            spellLayout.setConstraints(durationPanel, constraints);
               spellLevelContainer.add(durationPanel);                

               // add saving throw
              StyledDocument savingDoc = new DefaultStyledDocument();
              // The saving-throw and resistance cells repeat the duration cell's build, reading
              // spellData[8] and spellData[9].
              Style savingStyle = savingDoc.getStyle(StyleContext.DEFAULT_STYLE);
            StyleConstants.setAlignment(savingStyle, StyleConstants.ALIGN_CENTER);
              JTextPane savingThrow = new JTextPane(savingDoc);
                savingThrow.setBackground(Color.white);
                savingThrow.setFont(printFont2);
              savingThrow.setText(wrapCenteredText(spellData[8]));
            Dimension savingDimension = new Dimension((int)savingThrow.getMaximumSize().getWidth(), (int)savingThrow.getPreferredSize().getHeight());
            savingThrow.setMaximumSize(savingDimension);
            JPanel savingThrowPanel = new JPanel();
            BoxLayout savingLayout = new BoxLayout(savingThrowPanel, BoxLayout.X_AXIS);
            savingThrowPanel.setLayout(savingLayout);
            savingThrowPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
            savingThrowPanel.setBackground(Color.white);
           savingThrowPanel.add(savingThrow);
               constraints.gridx = 4;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
            spellLayout.setConstraints(savingThrowPanel, constraints);
               spellLevelContainer.add(savingThrowPanel);                

               // add sp. resist amount
              StyledDocument resistanceDoc = new DefaultStyledDocument();
              Style resistanceStyle = resistanceDoc.getStyle(StyleContext.DEFAULT_STYLE);
            StyleConstants.setAlignment(resistanceStyle, StyleConstants.ALIGN_CENTER);
              JTextPane resistance = new JTextPane(resistanceDoc);
                resistance.setBackground(Color.white);
                resistance.setFont(printFont2);
              resistance.setText(wrapCenteredText(spellData[9]));
            Dimension resistanceDimension = new Dimension((int)resistance.getMaximumSize().getWidth(), (int)resistance.getPreferredSize().getHeight());
            resistance.setMaximumSize(resistanceDimension);
            JPanel resistancePanel = new JPanel();
            BoxLayout resistanceLayout = new BoxLayout(resistancePanel, BoxLayout.X_AXIS);
            resistancePanel.setLayout(resistanceLayout);
            resistancePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
            resistancePanel.setBackground(Color.white);
            resistancePanel.add(resistance);
               constraints.gridx = 5;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
            spellLayout.setConstraints(resistancePanel, constraints);
               spellLevelContainer.add(resistancePanel);                

               // add spell components
               JTextArea spellComponents = new JTextArea(spellData[11] + " (" + spellData[12] + ")");
                 // Components and their detail in parentheses, spanning both rows of the spell in
                 // the last column.
                 spellComponents.setBackground(Color.white);
                 spellComponents.setLineWrap(true);
                 spellComponents.setWrapStyleWord(true);
                 spellComponents.setBorder(BorderFactory.createLineBorder(Color.gray));
                 spellComponents.setFont(printFont2);
               constraints.gridx = 6;
               constraints.gridy = (thisSpell*2) + 2;
               constraints.gridwidth = 1;
               constraints.gridheight = 2;
               constraints.weightx = 1.0d;
               spellLayout.setConstraints(spellComponents, constraints);
               spellLevelContainer.add(spellComponents);                
              
               // add description row
               JTextArea oneLineDescription = new JTextArea(spellData[5] + ": " + spellData[6] + " - " + spellData[10]);
                 // The spell's second row: fields 5, 6 and 10 joined as "a: b - c", spanning
                 // columns 1 to 5 under the cast time to resistance cells.
                 oneLineDescription.setBackground(Color.white);
                 oneLineDescription.setLineWrap(true);
                 oneLineDescription.setWrapStyleWord(true);
                 oneLineDescription.setBorder(BorderFactory.createLineBorder(Color.gray));
                 oneLineDescription.setAlignmentY(JTextArea.CENTER_ALIGNMENT);
                 oneLineDescription.setFont(printFont2);
               constraints.gridx = 1;
               constraints.gridy = (thisSpell*2) + 3;
               constraints.gridwidth = 5;
               constraints.gridheight = 1;
               constraints.weightx = 1.0d;
               spellLayout.setConstraints(oneLineDescription, constraints);
               spellLevelContainer.add(oneLineDescription);
          
        } // end of else to add spell row (domain = false)
      } // end of loop thru spell list
      
      // Level panels stretch across the width and stick to the top of their row.
      listConstraints.fill = GridBagConstraints.HORIZONTAL;
      listConstraints.anchor = GridBagConstraints.PAGE_START;
      listConstraints.weightx = 1.0d;
      // Extra vertical space goes to the panel of the top loop level or of the level equal to the
      // attribute score minus 10, so panels added before it stay packed at the top.
      if ((spellLevel == (maxSpellLevel - 1)) || (ShowSpell.thisCaster.getAttributeScore() - 10 == spellLevel)) {
        listConstraints.weighty = 1.0d;
      } else {        
        listConstraints.weighty = 0.0d;
      }
      listConstraints.gridx = 0;
      // Using the child count as gridy stacks levels in the order added, with no gaps for skipped
      // levels.
      listConstraints.gridy = spellListContainer.getComponentCount();
         listContainerLayout.setConstraints(spellLevelContainer, listConstraints);
      spellListContainer.add(spellLevelContainer);
      
      } // end of if and loop to add spell level
    } // end of outer for loop (add spells to level JPanel)
      
    // When no level qualified, the user is told and the print menu is switched off, though this
    // object stays the job's Printable.
    if (spellListContainer.getComponentCount() == 0) {
      JOptionPane.showMessageDialog(null, "The " + className + " you've described\ndoes not qualify for spell casting ability.\n\nPlease increase the " + className + "'s\nLevel or " + ShowSpell.thisCaster.getAttributeName() + " and try again.", "Error", JOptionPane.ERROR_MESSAGE);
      spellListContainer.setBackground(Color.lightGray);
      ShowSpell.printMenuItem.setEnabled(false);
    }
  }

  /**
   * Unchecks every spell checkbox in the list reached through CasterClass.thisList.thisDisplay
   * rather than this object's own field. setSelected fires no action event, so the phase actions
   * don't run and the caster's spell lists stay as they are.
   */
  public void clearAllChecks()
  {
    for (int c = 0; c < (CasterClass.thisList.thisDisplay.spellListContainer).getComponentCount(); c++)
    { 
      JPanel thisLevel = ((JPanel) ((CasterClass.thisList.thisDisplay.spellListContainer).getComponent(c)));
      // Starts at index 8, past the title and seven column headers, and jumps one spell (eight
      // children) at a time to each spell's label panel.
      for (int s = getDisplayMultiplier(); s < thisLevel.getComponentCount(); s += getDisplayMultiplier())
      {
        if (thisLevel.getComponent(s).getName() == "Domain Header")
        {
          s -= getDisplayMultiplier() - 1; // re-align grid since domains add another row horizontally  
        }
        else
        {
          // Child 0 of a label panel is the spell checkbox; the hidden placeholder and school text
          // follow it.
          JPanel thisLabel = ((JPanel) thisLevel.getComponent(s));
          JCheckBox thisCheckBox = ((JCheckBox) thisLabel.getComponent(0));
          thisCheckBox.setSelected(false);
        }
      }
    }
  }
  
  /**
   * The list must be laid out on screen before getPageBreak runs, because that reads component
   * heights, which are zero until layout.
   */
  public void displaySpellList() 
  {
       ShowSpell.displayPanel.add(spellListContainer, BorderLayout.CENTER);                 
       ShowSpell.displayPanel.updateUI(); 
  }
  
  /**
   * level is used as a component index. Count = children / 8 - 1, e.g. 8 headers + 3 spells · 8 =
   * 32 → 3. A domain header adds one child, which the division drops. Above level 0 each selected
   * domain is then subtracted as one domain spell.
   */
  public int getAvailableSpellCount(byte level) 
  {
    int availableSpellCount;
    // The index matches the level only when every lower level was added by the constructor.
    JPanel thisLevel = ((JPanel) ((CasterClass.thisList.thisDisplay.spellListContainer).getComponent(level)));
    availableSpellCount = (thisLevel.getComponentCount() / getDisplayMultiplier()) - 1;
    if (domainsExist && level != 0)
    {
      // For example, 8 header children + 1 domain header + 5 spells of 8 gives 49 / 8 - 1 = 5, and
      // two selected domains leave 3.
      int domainCount = ShowSpell.thisCaster.selectedDomains.size();
      availableSpellCount -= domainCount;             
    }
    
    return availableSpellCount;
  }
  
  /**
   * Children per spell, and also the size of the title-plus-column-headers block; every index walk
   * in this class steps by it.
   */
  public int getDisplayMultiplier()
  {
    return 8;
  }
  
  /**
   * The break list is built on first use and reused until print clears it; [0, 1200, 2100] means 2
   * pages.
   */
  public int getNumberOfPages()
  {
    int pageCount = 0;
    
    // get pagecount from precalculated pages
    if (pageBreakList.isEmpty()) {
        pageCount = getPageBreak().size() - 1;
    } else {
        pageCount = pageBreakList.size() - 1;
    }
    
    return pageCount;
  }
  
  /**
   * Appends to pageBreakList, so it needs the list empty when called; getNumberOfPages only calls
   * it then.
   */
  public ArrayList getPageBreak() 
{
    int endPageAtPixel = 0;
    int runningTotal = 0;
    
    pageBreakList.add(new Integer(0));
    
    // Offsets stay in unscaled display pixels, so the usable page height is converted by dividing
    // by the scale.
    double scale = getScale(ShowSpell.pf);
        
    // make sure we judge page positions based on scaled sizes
    for (int c = 0; c < spellListContainer.getComponentCount(); c++) {
        JPanel thisLevel = ((JPanel)spellListContainer.getComponent(c));
            
        // Title and column-header heights are added without a fit test.
        endPageAtPixel += thisLevel.getComponent(0).getHeight();  
        runningTotal += thisLevel.getComponent(0).getHeight(); // level header
        endPageAtPixel += thisLevel.getComponent(1).getHeight();
        runningTotal += thisLevel.getComponent(1).getHeight(); // column headers
        
        // Each step lands on a spell's two-row label panel, whose height covers both rows of the
        // spell.
        for (int s= getDisplayMultiplier(); s < thisLevel.getComponentCount(); s += getDisplayMultiplier()) {  
          // Usable height is imageable height / scale minus 16 pixels for the footer: 648 points
          // at scale 0.5 gives 1296 - 16 = 1280 display pixels.
          if ((endPageAtPixel + thisLevel.getComponent(s).getHeight()) < ((ShowSpell.pf.getImageableHeight() / scale) - (footerFont.getSize()*2))) {
            endPageAtPixel += thisLevel.getComponent(s).getHeight(); 
            runningTotal += thisLevel.getComponent(s).getHeight();
          } else {
            // When the spell doesn't fit, the new page starts at this spell's top, and the spell's
            // height opens the new page's count.
            pageBreakList.add(new Integer(runningTotal));
            endPageAtPixel = thisLevel.getComponent(s).getHeight();
            runningTotal += thisLevel.getComponent(s).getHeight();
          }
          // A domain header is measured like a spell, then the index moves back so the next step
          // lands on the following spell's label.
          if (thisLevel.getComponent(s).getName() == "Domain Header") {
            s -= getDisplayMultiplier() - 1;
          }
        } // end of for loop to look for page breaks        
        
        // If more than three quarters of the page is used after a level, the next level starts a
        // new page; at 1296 usable pixels that threshold is 972. The last level never triggers
        // this, so no empty trailing page is added.
        if ((endPageAtPixel > ((ShowSpell.pf.getImageableHeight() / scale) / 4 * 3)) && (c + 1 != spellListContainer.getComponentCount())) {
          pageBreakList.add(new Integer(runningTotal));
          endPageAtPixel = 0;
        }
    } // end of for loop to look for page breaks        

    // Closing offset: the total height, which ends the last page.
    pageBreakList.add(new Integer(runningTotal));
    return pageBreakList;
}
  
  /**
   * Fits the display panel's width to the page's imageable width: 468 points over a 936-pixel
   * panel gives 0.5, and min(0.5, 648) keeps 0.5.
   */
  public double getScale(PageFormat pgFormat)
  {
    int listWidth = ShowSpell.displayPanel.getWidth();
    double scaleX = ShowSpell.pf.getImageableWidth() / listWidth;
    double scaleY = ShowSpell.pf.getImageableHeight();
    double scale = Math.min(scaleX, scaleY);
    return scale;
  }
   
  /**
   * The print system calls this per page index, possibly more than once for a page; the break list
   * is built on the first call through getNumberOfPages.
   */
  public int print(Graphics g, PageFormat pgFormat, int pageIndex) throws PrinterException 
{
    // An out-of-range index ends the job, and the cache is dropped so a later job measures again.
    if (pageIndex >= getNumberOfPages()) 
    {
         pageBreakList.clear();
        return Printable.NO_SUCH_PAGE;
    } 
    else 
    {
        Graphics2D g2D = (Graphics2D) g;

    // calculate page scale
    double scale = getScale(ShowSpell.pf);

    // draw page footer
      String pageFooterText = "page " + (pageIndex + 1) + " of " + getNumberOfPages();
      // Footers are drawn before the transform below, so they use page coordinates at full size.
      g2D.setFont(footerFont);
      // Right-aligned: the text's right edge meets the imageable area's right edge, with the
      // baseline one descent above the bottom.
      int pageFooterX = (int)(pgFormat.getImageableWidth() + pgFormat.getImageableX() - g2D.getFontMetrics(footerFont).stringWidth(pageFooterText));
      int pageFooterY = (int)(pgFormat.getImageableHeight() + pgFormat.getImageableY() - g2D.getFontMetrics(footerFont).getDescent());
      g2D.drawString(pageFooterText, pageFooterX, pageFooterY);
    
    // draw copyright footer
      String copyrightFooterText = "Spell Sorter Demo v. 1.0b \u00a92004 by Jordan Q. Rivers";
    g2D.setFont(footerFont);
    // The second footer starts at the imageable left edge on the same baseline.
    int copyrightFooterX = (int)(pgFormat.getImageableX());
    int copyrightFooterY = (int)(pgFormat.getImageableHeight() + pgFormat.getImageableY() - g2D.getFontMetrics(footerFont).getDescent());
    g2D.drawString(copyrightFooterText, copyrightFooterX, copyrightFooterY);

    // translate to imageable area of page
      g2D.translate(pgFormat.getImageableX(), pgFormat.getImageableY());
      // Scaling comes after the move to the imageable origin, so the offsets below are in display
      // pixels.
      g2D.scale(scale, scale);
      // Shifting up by this page's start offset puts it at the top of the area; page index 1 of
      // [0, 1200, 2100] shifts up 1200 display pixels.
      g2D.translate(0, -((Integer)pageBreakList.get(pageIndex)).intValue());
    // The clip runs from y 0 to this page's end offset, so nothing past the next break is drawn,
    // while rows above the start sit off the top of the page. The panel is then painted with
    // double buffering off, straight into this graphics.
    g2D.clipRect(0, 0, spellListContainer.getWidth(), ((Integer)pageBreakList.get(pageIndex + 1)).intValue());

    // disable double buffering
        disableDoubleBuffering(ShowSpell.displayPanel);
    
    // repaint each component to Frame's panel
      ShowSpell.displayPanel.paint(g2D);
    
    // re-enable double buffering
        enableDoubleBuffering(ShowSpell.displayPanel);
    
    // end printing 
    g2D.dispose();
      // After the last page the cache is dropped, so the next job measures the current layout
      // again.
      if ((pageIndex + 1) == getNumberOfPages())
      {
        // clear the pages after last one is printed
         pageBreakList.clear();
      }

    // Requests a garbage collection after each printed page.
    System.gc();

        return Printable.PAGE_EXISTS;
    }
}

} // end of PrintFormat class
