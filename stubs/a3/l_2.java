// Stand-in for the ad SDK's full-screen callback: no ad ever exists.
package a3;

/**
 * Told about a full-screen ad being shown.
 */
public class l_2 {
}
