// Stand-in for the ad SDK's client holder: no ad ever exists.
package e4;

/**
 * Holds the link to the ads runtime.
 */
public class qn {

    public static final qn f = new qn();

    public final on b = new on();
}
