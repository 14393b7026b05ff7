// Stand-in for the ad SDK's ad request: no ad ever exists.
package e4;

/**
 * A request sent to an ad loader.
 */
public class cs {
}
