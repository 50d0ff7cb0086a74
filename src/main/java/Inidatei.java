/*
 * Reads a seven-line settings file, checks it and keeps the values so they can be changed and
 * written back. The lines hold, in order, x position, y position, kind, sequence, times, last file
 * and last directory; the first five are also parsed as integers into werte. Only initSuccessful
 * copies the read values into the fields, so the getters return defaults until it has succeeded.
 * Each setter updates both the field and its line, so saveInidatei writes the current state.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class Inidatei {
	private int xpos;
	private int ypos;
	private int kind;
	private int sequence=1;
	private char times='5';
	private String lastfile="";
	private String lastdirectory="";

	private String[] eintrag={ "","","","","","","" };
	/**
	 * -1 marks a line that was missing or not an integer; a missing line reads as null, which new
	 * Integer rejects with NumberFormatException.
	 */
	private int[] werte={ -1,-1,-1,-1,-1 };

public Inidatei( String dateiname ) {
	try {
		// Unlike Datei, the settings are read and written in the platform default encoding.
		BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream( dateiname )));
		for ( int i=0; i<7; i++ ) eintrag[i]=br.readLine();
		br.close();
		for ( int i=0; i<5; i++ ) {
			try {
				Integer i1=new Integer(eintrag[i]);
				werte[i]=i1.intValue();
			}
			catch (NumberFormatException e) {
				// invalid value: werte[i] stays -1
			}
		}
	}
	catch(IOException e) {}
}

public boolean initSuccessful() {
	int i=0;

	while ( i<5 && werte[i]!=-1 ) i++;
	// Requires all five numbers, times 1 to 9, kind 1 to 7, sequence 1 or 2, x 0 to 2048, y 0 to
	// 1536 and both names non-empty; otherwise no field is changed.
	if ( i==5 && werte[4]>0 && werte[4]<10 && werte[2]>0 && werte[2]<8 && werte[3]>0
		&& werte[3]<3 && werte[0]<=2048 && werte[1]<=1536 && werte[0]>=0 && werte[1]>=0 
		&& eintrag[5]!=null && eintrag[5].length()>0
		&& eintrag[6]!=null && eintrag[6].length()>0) {
		xpos=werte[0];
		ypos=werte[1];
		kind=werte[2];
		sequence=werte[3];
		lastfile=eintrag[5];
		lastdirectory=eintrag[6];
		// Only the first character of the times line is kept, matching the single character that
		// setTimes writes.
		times=eintrag[4].toCharArray()[0];
		return true;
	}
	else return false;
}

public void saveInidatei( String dateiname ) {
	try {
		BufferedWriter bw = new BufferedWriter(
			new OutputStreamWriter(new FileOutputStream( dateiname, false )));
		for (int i=0; i<7; i++) {
			String s=eintrag[i];
			bw.write( s, 0, s.length() );
			bw.newLine();
		}
		bw.close();
	} catch(IOException e) {System.out.println("Error: "+e);}
}

public int getXpos() {
	return xpos;
}

public int getYpos() {
	return ypos;
}

public int getKind() {
	return kind;
}

public int getSequence() {
	return sequence;
}

public char getTimes() {
	return times;
}

public String getLastFile() {
	return lastfile;
}

public String getLastDirectory() {
	return lastdirectory;
}

public void setXpos( Integer i ) {
	xpos=i;
	eintrag[0]=i.toString();
}

public void setYpos( Integer i ) {
	ypos=i;
	eintrag[1]=i.toString();
}

public void setKind( Integer i ) {
	kind=i;
	eintrag[2]=i.toString();
}

public void setSequence( Integer i ) {
	sequence=i;
	eintrag[3]=i.toString();
}

public void setTimes( char c ) {
	times=c;
	eintrag[4]=String.valueOf(c);
}

public void setLastFile( String name ) {
	lastfile=name;
	eintrag[5]=lastfile;
}

public void setLastDirectory( String name ) {
	lastdirectory=name;
	eintrag[6]=lastdirectory;
}
}
