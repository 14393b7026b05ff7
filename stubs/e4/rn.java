// Stand-in for the ad SDK's flag store: no ad ever exists.
package e4;

/**
 * Holds the flag reader.
 */
public class rn {

    public static final rn d = new rn();

    public final a_3 c = new a_3();

    /** Reads a flag: always its default. */
    public static class a_3 {

        public <T> T a(ir<T> flag) {
            return flag.a;
        }
    }
}
