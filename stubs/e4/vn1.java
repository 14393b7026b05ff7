// Stand-in for the ad SDK's task: no ad ever exists.
package e4;

/**
 * A task to run.
 */
public interface vn1 {

    void zza();
}
