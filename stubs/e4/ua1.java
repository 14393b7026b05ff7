// Stand-in for the ad SDK's request owner: no ad ever exists.
package e4;

/**
 * Owns the link that requests are sent through.
 */
public class ua1 {

    public a_3 c;

    /** Takes a request. */
    public interface a_3 {

        void z2(cs request);
    }
}
