// Stand-in for the ad SDK's orientation setting: no ad ever exists.
package e4;

/**
 * The screen orientation an ad is asked for.
 */
public class cn {

    public cn(int orientation) {
    }
}
