// Stand-in for the ad SDK's event listener: no ad ever exists.
package e4;

/**
 * Listens for values posted by SqlArgsBinder.
 */
public class ix0 {
}
