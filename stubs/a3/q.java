// Stand-in for the ad SDK's response info: no ad ever exists.
package a3;

/**
 * What is known about an ad response.
 */
public class q {
}
