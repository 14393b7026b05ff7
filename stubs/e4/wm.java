// Stand-in for the ad SDK's ad size: no ad ever exists.
package e4;

/**
 * The size of an ad.
 */
public class wm {

    public static wm m() {
        return new wm();
    }
}
