// Stand-in for the ad SDK's request data: no ad ever exists.
package e4;

/**
 * The data of an ad request.
 */
public class bq {
}
