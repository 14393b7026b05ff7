// Stand-in for the ad SDK's event listener: no ad ever exists.
package e4;

/**
 * Listens for values posted by c1.a_2.
 */
public class ix0 {
}
