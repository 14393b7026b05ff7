// Stand-in for the ad SDK's event value: no ad ever exists.
package e4;

/**
 * A value sent with a named event.
 */
public class cx {
}
