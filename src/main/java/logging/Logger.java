package logging;

/**
 * Log tags of the library pieces.
 */
public class Logger {

    public static String tag(String name) {
        return name;
    }
}
