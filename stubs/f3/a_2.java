// Stand-in for the ad SDK's initialization status: no ad ever exists.
package f3;

/**
 * The status handed to an initialization listener.
 */
public interface a_2 {
}
