package zentelix;

//this is the Sorcerer class for Spell Sorter: a caster of spells known as the Bard, with its own tables

public class Sorcerer extends Bard {
	
	/*the number of spells the caster knows,
	 *indexed by class level and then by spell level   */
	private static byte[][] sorcererSpellsKnown = new byte[][]{
			{0},						//this is its own pseudo-level with no spells known
		{4, 2},							//level 1 number of spells known
		{5, 2},							//level 2 number of spells known etc.
		{5, 3},
		{6, 3, 1},
		{6, 4, 2},
		{7, 4, 2, 1},
		{7, 5, 3, 2},
		{8, 5, 3, 2, 1},
		{8, 5, 4, 3, 2},
		{9, 5, 4, 3, 2, 1},
		{9, 5, 5, 4, 3, 2},
		{9, 5, 5, 4, 3, 2, 1},
		{9, 5, 5, 4, 4, 3, 2},
		{9, 5, 5, 4, 4, 3, 2, 1},
		{9, 5, 5, 4, 4, 4, 3, 2},
		{9, 5, 5, 4, 4, 4, 3, 2, 1},
		{9, 5, 5, 4, 4, 4, 3, 3, 2},
		{9, 5, 5, 4, 4, 4, 3, 3, 2, 1},
		{9, 5, 5, 4, 4, 4, 3, 3, 3, 2},
		{9, 5, 5, 4, 4, 4, 3, 3, 3, 3},
			};
	/*the number of spells the caster can cast per day,
	 *indexed by class level and then by spell level   */
	private static byte[][] sorcererSpellsPerDay = new byte[][]{
			{0},						//this is its own pseudo-level with no spells per day
		{5, 3},						  	//level 1 number of spells per day
		{6, 4},							//level 2 number of spells per day etc. 
		{6, 5},
		{6, 6, 3},
		{6, 6, 4},
		{6, 6, 5, 3},
		{6, 6, 6, 4},
		{6, 6, 6, 5, 3},
		{6, 6, 6, 6, 4},
		{6, 6, 6, 6, 5, 3},
		{6, 6, 6, 6, 6, 4},
		{6, 6, 6, 6, 6, 5, 3},
		{6, 6, 6, 6, 6, 6, 4},
		{6, 6, 6, 6, 6, 6, 5, 3},
		{6, 6, 6, 6, 6, 6, 6, 4},
		{6, 6, 6, 6, 6, 6, 6, 5, 3},
		{6, 6, 6, 6, 6, 6, 6, 6, 4},
		{6, 6, 6, 6, 6, 6, 6, 6, 5, 3},
		{6, 6, 6, 6, 6, 6, 6, 6, 6, 4},
		{6, 6, 6, 6, 6, 6, 6, 6, 6, 6},	
			};
	
	public Sorcerer() {
		super("Sorcerer", "Sor/Wiz", sorcererSpellsKnown, sorcererSpellsPerDay);
	}
}
