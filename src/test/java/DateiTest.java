/*
 * Exercises Datei on real list files in a JUnit temporary folder: each test writes lines of the
 * form "foreign|German#counter", or "task§word|results#counter" for the later types, builds Datei
 * with a list type, steps with makeNext and checks the getters, counters and saved text.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DateiTest {
	/**
	 * Fixtures are written and read back in code page 850, so the umlauts in both input and
	 * expected lines are encoded alike.
	 */
	private static final Charset CP850=Charset.forName("Cp850");

	@Rule
	public TemporaryFolder ordner=new TemporaryFolder();

	/**
	 * Each call creates a new, uniquely named file, so a test that builds several lists never
	 * reuses one.
	 */
	private String liste( String... zeilen ) throws Exception {
		File f=ordner.newFile();
		Files.write(f.toPath(), Arrays.asList(zeilen), CP850);
		return f.getPath();
	}

	private List<String> lies( String dateiname ) throws Exception {
		return Files.readAllLines(new File(dateiname).toPath(), CP850);
	}

	@Test
	public void typ1und2InDateiReihenfolge() throws Exception {
		for ( int dtyp=1; dtyp<=2; dtyp++ ) {
			// Types 1 and 2 return every entry in file order, including one whose counter is 0,
			// and makeNext turns false once the last line is passed.
			Datei d=new Datei(liste("bear|Bär#2","tree|Baum#0"), dtyp);
			assertTrue(d.makeNext(2));
			assertEquals("bear", d.getFremd());
			assertEquals("Bär", d.getDeutsch());
			assertEquals(2, d.getFehler());
			assertTrue(d.makeNext(2));
			assertEquals("Baum", d.getDeutsch());
			assertEquals(0, d.getFehler());
			assertFalse(d.makeNext(1));
		}
	}

	@Test
	public void typ3und4UeberspringenGelernte() throws Exception {
		for ( int dtyp=3; dtyp<=4; dtyp++ ) {
			// With counters 0, 1 and 2, types 3 and 4 skip house and cycle tree, mouse, tree; the
			// loop then lowers one counter per step, and 1+2=3 steps empty the list.
			Datei d=new Datei(liste("house|Haus#0","tree|Baum#1","mouse|Maus#2"), dtyp);
			assertTrue(d.makeNext(1));
			assertEquals("tree", d.getFremd());
			assertEquals("Baum", d.getDeutsch());
			assertTrue(d.makeNext(1));
			assertEquals("mouse", d.getFremd());
			assertTrue(d.makeNext(1));
			assertEquals("tree", d.getFremd());
			// The bound of 4 makes a list that never empties fail the count instead of looping
			// forever.
			int schritte=0;
			while ( schritte<4 && d.makeNext(2) ) {
				assertTrue(d.getFehler()>0);
				d.setFehler(false);
				schritte++;
			}
			assertEquals(3, schritte);
			assertFalse(d.makeNext(1));
		}
	}

	@Test
	public void typ5bis7ZerlegenAufgaben() throws Exception {
		// § ends the task, and | separates the word from up to three results; type 6 is then
		// checked on a line with only two results.
		String zeile="Mehrzahl§Löwe|Löwin|Löwen|Löwinnen#2";
		for ( int dtyp : new int[] { 5, 7 } ) {
			Datei d=new Datei(liste(zeile), dtyp);
			assertTrue(d.makeNext(1));
			assertEquals(Arrays.asList("Mehrzahl","Löwe","Löwin","Löwen","Löwinnen"), Arrays.asList(
				d.getAufgabe(), d.getWort(), d.getErgebnis(), d.getErgebnis2(), d.getErgebnis3()));
			assertEquals(2, d.getFehler());
		}
		Datei d=new Datei(liste("Artikel§Tier|das|Tiere#1"), 6);
		assertTrue(d.makeNext(1));
		assertEquals(Arrays.asList("Artikel","Tier","das","Tiere"), Arrays.asList(
			d.getAufgabe(), d.getWort(), d.getErgebnis(), d.getErgebnis2()));
		assertEquals(1, d.getFehler());
	}

	@Test
	public void nachschlagenInBeideRichtungen() throws Exception {
		// Lookup works in both directions and gives the empty string when nothing matches.
		Datei d=new Datei(liste("house|Haus#2","tree|Baum#1","mouse|Maus#0"), 3);
		assertEquals("Baum", d.getEintragZuFremd("tree"));
		assertEquals("mouse", d.getEintragZuDeutsch("Maus"));
		assertEquals("", d.getEintragZuFremd("xyz"));
		assertEquals("", d.getEintragZuDeutsch("Hund"));
	}

	@Test
	public void fehlerZaehlenUndZuruecksetzen() throws Exception {
		// Trace: house starts at 2, true raises it to 3, and two falses bring it to 1, which is
		// what the saved first line shows.
		String name=liste("house|Haus#2","tree|Baum#0","ohne Zähler");
		Datei d=new Datei(name, 1);
		d.makeNext(1);
		d.setFehler(true);
		assertEquals(3, d.getFehler());
		d.setFehler(false);
		d.setFehler(false);
		d.saveDatei(name, false);
		assertEquals("house|Haus#1", lies(name).get(0));
		// The given digit replaces every counter, while the line without # is saved unchanged.
		d.resetFehler('5');
		d.saveDatei(name, false);
		assertEquals(Arrays.asList("house|Haus#5","tree|Baum#5","ohne Zähler"), lies(name));
	}

	@Test
	public void speichernUeberschreibenUndAnhaengen() throws Exception {
		Datei d=new Datei(liste("bear|Bär#1","Mehrzahl§Löwe|Löwin|Löwen|x#2"), 1);
		String ziel=new File(ordner.getRoot(), "neu.txt").getPath();
		// Saving twice with false still leaves two lines, so false overwrites; true then appends
		// the same two lines, giving four.
		assertTrue(d.saveDatei(ziel, false));
		assertTrue(d.saveDatei(ziel, false));
		assertEquals(Arrays.asList("bear|Bär#1","Mehrzahl§Löwe|Löwin|Löwen|x#2"), lies(ziel));
		assertTrue(d.saveDatei(ziel, true));
		assertEquals(4, lies(ziel).size());
		// A directory as the target makes saveDatei return false.
		assertFalse(d.saveDatei(ordner.getRoot().getPath(), false));
	}

	@Test
	public void fehlendeDateiUndUnbekannterTyp() throws Exception {
		// A missing file and the unknown type 8 both just yield no entry.
		assertFalse(new Datei(new File(ordner.getRoot(), "fehlt.txt").getPath(), 3).makeNext(1));
		assertFalse(new Datei(liste("house|Haus#2"), 8).makeNext(1));
	}

	@Test
	public void zaehlerKeineZahl() throws Exception {
		// A non-numeric counter reads as 0, stays "#x" when saved even after setFehler(true), and
		// counts as learned for type 3, so mouse follows house.
		String name=liste("house|Haus#2","tree|Baum#x","mouse|Maus#1");
		Datei d=new Datei(name, 1);
		d.makeNext(1);
		d.makeNext(1);
		assertEquals(0, d.getFehler());
		d.setFehler(true);
		d.saveDatei(name, false);
		assertEquals("tree|Baum#x", lies(name).get(1));
		d=new Datei(name, 3);
		d.makeNext(1);
		assertTrue(d.makeNext(1));
		assertEquals("mouse", d.getFremd());
	}

	@Test
	public void leerzeileUndNegativerZaehlerGeltenAlsGelernt() throws Exception {
		// The empty line and the counter -1 count as learned, so only c is asked, with counters 3,
		// 2 and 1.
		String name=liste("a|b#0","","e|f#-1","c|d#3");
		assertTrue(new Datei(name, 3).makeNext(2));
		Datei d=new Datei(name, 3);
		for ( int n=3; n>0; n-- ) {
			assertTrue(d.makeNext(1));
			assertEquals("c", d.getFremd());
			assertEquals(n, d.getFehler());
			d.setFehler(false);
		}
		assertFalse(d.makeNext(1));
	}
}
