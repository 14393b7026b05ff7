// Stand-in for the ad SDK's result callback: no ad ever exists.
package e4;

/**
 * Told the result of a task, or its failure.
 */
public interface ey1 {

    void e(Object result);

    void i(Throwable error);
}
