package app.strings;

/**
 * Expands strings that are stored as packed tables of characters.
 */
public class StringDecoder {

	public static String decode(int index) { // Used to return the actual String
		// Get the table locations
		int stringIndex = index/4096;
		int stringOffset = index%4096;
		int endStringIndex = (index+1)/4096;
		int endStringOffset = (index+1)%4096;
		// Get the string's char range
		char start = (char) ((stringChunks[stringIndex].charAt(stringOffset * 2)&0xffff) | ((stringChunks[stringIndex].charAt((stringOffset * 2)+1)&0xffff)<<16));
		int end = (stringChunks[endStringIndex].charAt((2*endStringOffset)))
				| (stringChunks[endStringIndex].charAt((2*endStringOffset)+1)<<16); 
		char[] out = new char[end - start];
		for(int i = start; i<end;i++) { // Fill it in from the char table.
			char j = (char) (blankValues[i/8192].charAt(i%8192)&0xffff);
			out[i-start] = charMap[j/8192].charAt(j%8192);
		}
		return new String(out);
	}
	
	public static void appendIdentity(Object o, StringBuilder b) {
		if(o == null) {
			b.append("");
			return;
		}
		String name = o.getClass().getSimpleName();
		if(name.length() <= 0) {
			name = o.getClass().getName();
			// Remove the package name
			int i = name.lastIndexOf('.');
			if(i > 0) {
				name = name.substring(i+1);
			}
		}
		b.append(name);
		b.append('{');
		b.append(Integer.toHexString(System.identityHashCode(o)));
	}


    public static final String[] charMap = new String[]{""};

    public static final String[] blankValues = new String[]{"", "", "", "", ""};

	public static final String stringChunks[] = {""};

}
