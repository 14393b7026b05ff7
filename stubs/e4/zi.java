// Stand-in for the ad SDK's posted value: no ad ever exists.
package e4;

/**
 * A value posted to a listener.
 */
public class zi {
}
