// Stand-in for the ad SDK's client link: no ad ever exists.
package e4;

/**
 * The link to the ads runtime.
 */
public class on {
}
