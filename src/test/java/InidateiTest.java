/*
 * Checks Inidatei against seven-line settings files in the order x, y, kind, sequence, times, last
 * file, last directory: reading, a save-and-reload round trip, and defaults after bad input.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InidateiTest {
	@Rule
	public TemporaryFolder ordner=new TemporaryFolder();

	private String ini( String... zeilen ) throws Exception {
		File f=ordner.newFile();
		Files.write(f.toPath(), Arrays.asList(zeilen));
		return f.getPath();
	}

	@Test
	public void gueltigeDateiLesen() throws Exception {
		Inidatei i=new Inidatei(ini("10","20","6","2","7","liste.txt","daten/"));
		assertTrue(i.initSuccessful());
		assertEquals(10, i.getXpos());
		assertEquals(20, i.getYpos());
		assertEquals(6, i.getKind());
		assertEquals(2, i.getSequence());
		assertEquals('7', i.getTimes());
		assertEquals("liste.txt", i.getLastFile());
		assertEquals("daten/", i.getLastDirectory());
	}

	@Test
	public void aendernUndSpeichern() throws Exception {
		Inidatei i=new Inidatei(ini("10","20","6","2","7","liste.txt","daten/"));
		// Every field differs from the first file, so the reload matches only if all seven were
		// written.
		i.setXpos(2048);
		i.setYpos(1536);
		i.setKind(1);
		i.setSequence(1);
		i.setTimes('9');
		i.setLastFile("neu.txt");
		i.setLastDirectory("andere/");
		String ziel=new File(ordner.getRoot(), "neu.ini").getPath();
		i.saveInidatei(ziel);
		Inidatei j=new Inidatei(ziel);
		assertTrue(j.initSuccessful());
		assertEquals(Arrays.asList(2048,1536,1,1),
			Arrays.asList(j.getXpos(),j.getYpos(),j.getKind(),j.getSequence()));
		assertEquals('9', j.getTimes());
		assertEquals("neu.txt", j.getLastFile());
		assertEquals("andere/", j.getLastDirectory());
	}

	@Test
	public void ungueltigeDateiBehaeltVorgaben() throws Exception {
		// Kind 9, or one line missing, makes initSuccessful false and leaves the defaults kind 0,
		// sequence 1, times '5' and an empty last file.
		String[] falsch={ ini("10","20","9","2","7","liste.txt","daten/"),
			ini("10","20","6","2","7","liste.txt") };
		for ( String name : falsch ) {
			Inidatei i=new Inidatei(name);
			assertFalse(i.initSuccessful());
			assertEquals(0, i.getKind());
			assertEquals(1, i.getSequence());
			assertEquals('5', i.getTimes());
			assertEquals("", i.getLastFile());
		}
	}
}
