// Stand-in for the ad SDK's load listener: no ad ever exists.
package e4;

/**
 * Passes a load failure on to the caller's callback.
 */
public class sh {

    public final c3.a_2.a_3 a;

    public sh(c3.a_2.a_3 callback, String adUnitId) {
        a = callback;
    }

    public void b() {
        a.b();
    }
}
