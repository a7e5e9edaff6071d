package zentelix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JCheckBox;

/**
 *Description: Every spell and domain, read from spells.txt and domains.txt beside this class.
 * A spell is a String[] of 13 fields; a domain is a String[] of its name and its spells for
 * levels 1 to 9.
 */
public class SpellArray {

	private ArrayList spells = readRows("spells.txt");
	private ArrayList domains = readRows("domains.txt");

	//one String[] per line, split on tabs
	private static ArrayList readRows(String fileName) {
		ArrayList rows = new ArrayList();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					SpellArray.class.getResourceAsStream(fileName), "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.length() > 0) {
					rows.add(line.split("\t"));
				}
			}
			reader.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return rows;
	}

	//the spells whose levels (field 2) name the abbreviation; every spell for "null"
	public ArrayList getWholeCasterList(String abrv) {
		ArrayList casterList = new ArrayList();
		for (int s = 0; s < spells.size(); s++) {
			String[] thisSpell = (String[]) spells.get(s);
			if (abrv.equals("null") || thisSpell[2].indexOf(abrv) != -1) {
				casterList.add(thisSpell);
			}
		}
		return casterList;
	}

	//a prompt box, then one box per domain in file order
	public JCheckBox[] getDomainNameCheckBoxes() {
		JCheckBox[] domainBoxes = new JCheckBox[domains.size() + 1];
		domainBoxes[0] = new JCheckBox("Domains");
		for (int d = 0; d < domains.size(); d++) {
			domainBoxes[d + 1] = new JCheckBox(((String[]) domains.get(d))[0]);
		}
		return domainBoxes;
	}

	//row 0 holds the domain's name alone, rows 1 to 9 its spells of those levels
	public ArrayList getDomainSpellList(int index) {
		String[] domain = (String[]) domains.get(index);
		ArrayList domainSpells = new ArrayList();
		domainSpells.add(new String[] {domain[0]});
		for (int sl = 1; sl < domain.length; sl++) {
			for (int s = 0; s < spells.size(); s++) {
				String[] thisSpell = (String[]) spells.get(s);
				if (thisSpell[0].equals(domain[sl])) {
					domainSpells.add(thisSpell);
				}
			}
		}
		return domainSpells;
	}

	//the names of the selected domains, joined by ", "
	public String getDomainNames(ArrayList selectedDomains) {
		StringBuffer domainNames = new StringBuffer();
		for (int d = 0; d < selectedDomains.size(); d++) {
			if (d > 0) {
				domainNames.append(", ");
			}
			int domainIndex = ((Integer) selectedDomains.get(d)).intValue();
			domainNames.append(((String[]) domains.get(domainIndex))[0]);
		}
		return domainNames.toString();
	}
}
