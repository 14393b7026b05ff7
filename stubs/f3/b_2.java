// Stand-in for the ad SDK's initialization listener: no ad ever exists.
package f3;

/**
 * Told when initialization has ended.
 */
public interface b_2 {

    void a(a_2 status);
}
