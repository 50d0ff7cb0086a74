/*
 * Example caller: reads the settings file named as its argument, asks the unlearned entries of the
 * last word list on standard input and writes the changed counters back to that list.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class Beispiel {

public static void main( String[] args ) throws IOException {
	Inidatei ini=new Inidatei( args[0] );
	if ( ini.initSuccessful()==false ) {
		System.out.println("The settings file "+args[0]+" is not usable.");
		return;
	}
	String dateiname=ini.getLastDirectory()+ini.getLastFile();
	int kind=ini.getKind();
	Datei datei=new Datei( dateiname, kind );
	BufferedReader br=new BufferedReader(new InputStreamReader(System.in));

	while ( datei.makeNext( ini.getSequence() )==true ) {
		String loesung;
		if ( kind<5 ) {
			System.out.println(datei.getFremd()+" ?");
			loesung=datei.getDeutsch();
		}
		else {
			System.out.println(datei.getAufgabe()+": "+datei.getWort()+" ?");
			loesung=datei.getErgebnis();
			if ( datei.getErgebnis2().length()>0 ) loesung=loesung+" "+datei.getErgebnis2();
			if ( datei.getErgebnis3().length()>0 ) loesung=loesung+" "+datei.getErgebnis3();
		}
		String antwort=br.readLine();
		if ( antwort==null ) break;
		if ( antwort.equals(loesung) ) {
			System.out.println("right");
			datei.setFehler(false);
		}
		else {
			System.out.println("wrong");
			datei.setFehler(true);
		}
	}
	datei.saveDatei( dateiname, false );
}
}
