// Stand-in for the ad SDK's adapter creator: no ad ever exists.
package e4;

/**
 * Creates mediation adapters; there are none.
 */
public class s00 {
}
