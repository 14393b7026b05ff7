// Stand-in for the ad SDK's argument checks: no ad ever exists.
package w3;

/**
 * Argument checks.
 */
public class m_2 {

    public static void f(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
