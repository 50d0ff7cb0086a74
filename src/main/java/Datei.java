/*
 * Holds a word list file as a list of text lines and steps through it one entry at a time,
 * splitting the current line into fields that the getters then expose. Lines are read and written
 * in the Cp850 encoding, and each line ends in '#' followed by a counter; an entry counts as
 * learned once that counter is below one or missing. makeNext picks the parse routine from the dtyp
 * given at construction and, for types 3 to 7, skips learned entries either in order or at random.
 * setFehler and resetFehler change the counters in memory only, and saveDatei writes them back to
 * a file.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

class Datei {
	private String deutsch="";
	private String fremd="";
	private String aufgabe="";
	private String wort="";
	private String ergebnis="";
	private String ergebnis2="";
	private String ergebnis3="";
	private boolean reihe=true;
	private boolean zufall=false;
	/**
	 * Raw lines of the file in file order; aktNummer is always an index into this list while it is
	 * in range.
	 */
	private Vector eintrag;
	/**
	 * Counter parsed from the current entry, or the value just written by setFehler; 0 when the
	 * line's number is not a valid integer.
	 */
	private int fehler;
	/**
	 * Index of the current entry: -1 before the first step, and eintrag.size()+1 once nothing
	 * unlearned is left, which makes the callers' bounds check fail.
	 */
	private int aktNummer;
	private int dtyp;

	public Datei( String dateiname, int dtyp ) {
		aktNummer=-1;
		eintrag=new Vector();
		this.dtyp=dtyp;
		try {
			// If opening or reading fails, the error is printed and the list keeps whatever lines
			// were read before it, so an unreadable file gives an empty list.
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream( dateiname ),"Cp850"));
			String s1=new String();
			while ((s1=br.readLine()) != null) eintrag.addElement(s1);
			br.close();
		} catch(IOException e) {System.out.println("Error: "+e);}
	}

	public boolean saveDatei( String dateiname, boolean append ) {
		boolean erf=true;
		try {
			BufferedWriter bw = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream( dateiname, append ),"Cp850"));
			for ( int i=0; i<eintrag.size(); i++ ) {
				String s=(String) eintrag.elementAt(i);
				bw.write( s, 0, s.length() );
			 	bw.newLine();
			}		  
			bw.close();
		} catch(IOException e) {
			System.out.println("Error: "+e);
			erf=false;
		}
		return erf;
	}

	/**
	 * Walks strictly in file order, ignoring both the counter and the random mode, and returns
	 * false once the last entry has been used, leaving aktNummer and the fields as they were. A
	 * line without '|' after its first character still returns true, with fremd and deutsch empty.
	 * Example: "house|Haus#2" gives fremd "house", deutsch "Haus", fehler 2.
	 */
	private boolean maketype1to2() {
		// aus der Form <fremdwort>|<deutsches Wort>#<fehlerindex>
		// werden die gesuchten Parameter erstellt.

		if ( aktNummer<eintrag.size()-1 ) {
			deutsch="";
			fremd="";
			aktNummer++;
			String s1=(String)eintrag.elementAt(aktNummer);
			int posi=s1.indexOf('|');
			if ( posi>0 ) {
				fremd=s1.substring(0,posi);
				s1=s1.substring(posi+1);
				posi=s1.indexOf('#');
				if ( posi>0 ) {
					deutsch=s1.substring(0,posi);
					s1=s1.substring(posi+1);
					try {
						Integer i1=new Integer(s1);
						fehler=i1.intValue();
					}
					catch (NumberFormatException e) {
						fehler=0;
					}
				}
			}
			return true;
		}
		else return false;
	}

	/**
	 * Unlike maketype1to2 it also clears fehler, and it lets nextNummer3to7 choose the entry, so
	 * learned entries are skipped and random order is possible.
	 */
	private boolean maketype3to4() {
		// aus der Form <fremdwort>|<deutsches Wort>#<fehlerindex>
		// werden die gesuchten Parameter erstellt.

		deutsch="";
		fremd="";
		fehler=0;
		if ( nextNummer3to7() < eintrag.size() ) {
			String s1=(String)eintrag.elementAt(aktNummer);
			int posi=s1.indexOf('|');
			if ( posi>0 ) {
				fremd=s1.substring(0,posi);
				s1=s1.substring(posi+1);
				posi=s1.indexOf('#');
				if ( posi>0 ) {
					deutsch=s1.substring(0,posi);
					s1=s1.substring(posi+1);
					try {
						Integer i1=new Integer(s1);
						fehler=i1.intValue();
					}
					catch (NumberFormatException e) {
						fehler=0;
					}
				}
			}
			return true;
		}
		else return false;
	}

	private boolean maketype5and7() {
		// aus der Form <Hauptwort>§<Loewe>|<Loewin>|<Loewen>#<fehlerindex> oder
		// <Hauptwort>§<Tier>|<das>|<sind>#<fehlerindex> werden die gesuchten Parameter erstellt.
		// Die Form Loewe/Loewin/Loewen bzw. Tier/das/sind wird dabei nicht beruecksichtigt.

		aufgabe="";
		wort="";
		ergebnis="";
		ergebnis2="";
		ergebnis3="";
		fehler=0;
		if ( nextNummer3to7() < eintrag.size() ) {
			String s1=(String)eintrag.elementAt(aktNummer);
			// Each delimiter must sit after at least one character; if one is missing or comes
			// first, parsing stops there and the later fields stay empty, yet the method still
			// returns true.
			int posi=s1.indexOf('§');
			if ( posi>0 ) {
				aufgabe=s1.substring(0,posi);
				s1=s1.substring(posi+1);
				posi=s1.indexOf('|');
				if ( posi>0 ) {
					wort=s1.substring(0,posi);
					s1=s1.substring(posi+1);
					posi=s1.indexOf('|');
					if ( posi>0 ) {
						ergebnis=s1.substring(0,posi);
					    s1=s1.substring(posi+1);
					    posi=s1.indexOf('|');
					    if ( posi>0 ) {
							ergebnis2=s1.substring(0,posi);
							s1=s1.substring(posi+1);
						    posi=s1.indexOf('#');
						    if ( posi>0 ) {
							    ergebnis3=s1.substring(0,posi);
							    s1=s1.substring(posi+1);
								    try {
									    Integer i1=new Integer(s1);
									    fehler=i1.intValue();
								    }
								    catch (NumberFormatException e) {
									    fehler=0;
								    }
							 }
						}
					}
				}
			}   
			return true;
		}
		else return false;
	}   

	/**
	 * Same layout as maketype5and7 but with two answer fields, so ergebnis3 is not cleared here
	 * and keeps the value from any earlier call.
	 */
	private boolean maketype6() {
		// aus der Form <Hauptwort>§<Loewe>|<Loewin>#<fehlerindex> oder 
		// <Hauptwort>§<Tier>|<das>#<fehlerindex> werden die gesuchten Parameter erstellt.
		// Die Form Loewe/Loewin bzw. Tier/das wird dabei nicht beruecksichtigt.

		aufgabe="";
		wort="";
		ergebnis="";
		ergebnis2="";
		fehler=0;
		if ( nextNummer3to7() < eintrag.size() ) {
			String s1=(String)eintrag.elementAt(aktNummer);
			int posi=s1.indexOf('§');
			if ( posi>0 ) {
				aufgabe=s1.substring(0,posi);
				s1=s1.substring(posi+1);
				posi=s1.indexOf('|');
				if ( posi>0 ) {
					wort=s1.substring(0,posi);
					s1=s1.substring(posi+1);
					posi=s1.indexOf('|');
					if ( posi>0 ) {
					    ergebnis=s1.substring(0,posi);
					    s1=s1.substring(posi+1);
					    posi=s1.indexOf('#');
					    if ( posi>0 ) {
						    ergebnis2=s1.substring(0,posi);
						    s1=s1.substring(posi+1);
							    try {
								    Integer i1=new Integer(s1);
								    fehler=i1.intValue();
							    }
							    catch (NumberFormatException e) {
								    fehler=0;
							    }
						 }
					}
				}
			}
			return true;
		}
		else return false;
	}     

/**
 * Advances aktNummer and returns it; a result at or above eintrag.size() means every entry is
 * learned.
 */
private int nextNummer3to7() {
	// liefert den naechsten zu behandelnden Eintrag.
	// Die Vokabel darf dabei nicht auf den Modus 1 gelernt sein.

		int ergebnis=0;
		boolean forbidden=true;
		
		if ( reihe==true ) {
			aktNummer++;
			if (aktNummer<eintrag.size()) {
				// set aktNummer on the next unlearned vocabulary
				while ( aktNummer<eintrag.size() && gelernt3to7(aktNummer)==true ) aktNummer++;
			}
			// After running past the end, alleGelernt1to7 either signals completion or, as a side
			// effect, moves aktNummer back to the first unlearned entry. Example: with counters 0,
			// 3, 0 and aktNummer reaching 3, it sets aktNummer to 1, so the sequence wraps round.
			if (aktNummer>=eintrag.size() && alleGelernt1to7()==true ) aktNummer=eintrag.size()+1;
			ergebnis=aktNummer;
		}
		else {
			if ( alleGelernt1to7()==false ) {
				// Ends because alleGelernt1to7 has just found an entry with a positive counter,
				// and gelernt3to7 reports exactly such an entry as unlearned.
				while ( forbidden==true ) {
					aktNummer=(int)( Math.random()*eintrag.size() );
					forbidden=gelernt3to7(aktNummer);
				}
				ergebnis=aktNummer;
			}
			else {
				aktNummer=eintrag.size()+1;
				ergebnis=aktNummer;
			}
		}
		return ergebnis;
	}

private boolean gelernt3to7( int num ) {
	// liefert die Information, ob die Vokabel auf Modus 1 gelernt wurde.
	    
		boolean gelernt=true;
		String s1=(String)eintrag.elementAt(num);
		int posi=s1.indexOf('#');
		if ( posi>0 ) {
			s1=s1.substring(posi+1);
			int fehler;
			try {
				Integer i1=new Integer(s1);
				fehler=i1.intValue();
			}
			catch ( NumberFormatException e ) {
				fehler=0;
			}
			if ( fehler>0 ) gelernt=false;
		}
		return gelernt;
	}    

	private boolean alleGelernt1to7() {
		// liefert die Meldung, ob alle Vokabeln auf dem Grad 1 gelernt sind
		// und gleichzeitig, bis zu welcher Nummer die Vokabel gelernt ist (aktNummer)
		int i;
		int fehler=0;

		i=0;
		// Stops at the first entry whose counter is positive; i has already moved past it by then,
		// hence i-1 below.
		while ( i<eintrag.size() && fehler<=0 ) {
			String s1=(String)eintrag.elementAt(i);
			fehler=s1.indexOf('#');
			if ( fehler>0 ) {
				s1=s1.substring(fehler+1);
				try {
					Integer i1=new Integer(s1);
					fehler=i1.intValue();
					}
				catch ( NumberFormatException e ) {
					fehler=0;
				}
			}
			i++;
		}
		if ( fehler>0 ) {
			aktNummer=i-1;
			return false;
		}
		else return true;
	}

/**
 * reihenfolge 1 selects ordered and 2 random stepping; any other value keeps the previous mode. An
 * unknown dtyp leaves erf false, so the call reports no entry.
 */
public boolean makeNext( int reihenfolge ) {
	// Hauptmethode, die aus dem eintrag[i] die Werte der gesuchten Parameter liefern laesst

	boolean erf=false;

	if ( reihenfolge==1 ) {
		reihe=true;
		zufall=false;
	}
	else if ( reihenfolge==2 ) {
		reihe=false;
		zufall=true;
	}
	switch ( dtyp ) {
		case 1:
			erf=maketype1to2();
			break;
		case 2:
			erf=maketype1to2();
			break;
		case 3:
			erf=maketype3to4();
			break;
		case 4:
			erf=maketype3to4();
			break;
		case 5:
			erf=maketype5and7();
			break;
		case 6:
			erf=maketype6();
			break;
		case 7:
			erf=maketype5and7();
			break;
	}
	if ( erf==false ) return false;
	else return true;
	}

public String getDeutsch() {
	return deutsch;
}

public String getFremd() {
	return fremd;
}

public String getAufgabe() {
	return aufgabe;
}

public String getWort() {
	return wort;
}

public String getErgebnis() {
	return ergebnis;
}

public String getErgebnis2() {
	return ergebnis2;
}

public String getErgebnis3() {
	return ergebnis3;
}

/**
 * Restarts from the first entry and scans with maketype1to2, so it also moves aktNummer; matching
 * is exact and case-sensitive, and if nothing matches, "" is returned.
 */
public String getEintragZuFremd( String s ) {
	aktNummer=-1;
	int found=0;

	while ( found==0 && maketype1to2()==true ) {
		if ( s.compareTo(fremd)==0 ) found=1;
	}
	if ( found==0 ) return "";
	return deutsch;
}

/**
 * Same scan as getEintragZuFremd, matching on deutsch and returning fremd, or "" if nothing
 * matches.
 */
public String getEintragZuDeutsch(String s) {
	aktNummer=-1;
	int found=0;

	while ( found==0 && maketype1to2()==true ) {
		if ( s.compareTo(deutsch)==0 ) found=1;
	}
	if ( found==0 ) return "";
	return fremd;
}

public int getFehler() {
	return fehler;
}

/**
 * Acts on the entry chosen by the last makeNext, so it needs aktNummer in range. true adds one to
 * the counter and false subtracts one, and the new number replaces the old one in the line;
 * example "house|Haus#2" with false becomes "house|Haus#1". A non-numeric counter leaves the line
 * and fehler unchanged.
 */
public void setFehler( boolean b ) { 
	String s=(String)eintrag.elementAt(aktNummer);
	int posi=s.indexOf('#');
	if ( posi>0 ) {
		String s1=s.substring(posi+1);
		try {
			Integer i1=new Integer(s1);
			if ( b==true )	fehler=i1.intValue()+1;
			else fehler=i1.intValue()-1;
			Integer i2=new Integer(fehler);
			s1=s.substring(0,posi+1);
			s1=s1.concat(i2.toString());
			eintrag.setElementAt(s1,aktNummer);
		}	
		catch ( NumberFormatException e ) {
			// invalid value: the line and fehler stay as they are
		}
	}
}

/**
 * In every line with '#' after its first character, everything after that '#' becomes the single
 * character num; other lines stay as they are. Example: "house|Haus#0" with '5' becomes
 * "house|Haus#5".
 */
public void resetFehler( char num ) {
	  
	for ( int i=0; i<eintrag.size(); i++ ) {
		String s=(String)eintrag.elementAt(i);
		int posi=s.indexOf('#');
		if ( posi>0 ) {
			s=s.substring(0,posi);
			s=s.concat("#"+num);
			eintrag.setElementAt(s,i);
		}
	}
}
}
