package app.strings;

public class StringDecoder {

    public static final String[] charMap = new String[]{""};

    public static final String[] blankValues = new String[]{"", "", "", "", ""};

}
