// Stand-in for the ad SDK's start-up listener: no ad ever exists.
package e4;

/**
 * Listens for the end of start-up.
 */
public class fq {

    public fq(gq manager) {
    }
}
