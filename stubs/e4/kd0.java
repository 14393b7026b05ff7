// Stand-in for the ad SDK's event target: no ad ever exists.
package e4;

/**
 * Receives named events.
 */
public interface kd0 {

    void j0(String name, cx value);
}
