// Stand-in for the ad SDK's feature flag: no ad ever exists.
package e4;

/**
 * A flag and its default value.
 */
public class ir<T> {

    public final T a;

    public ir(T value) {
        a = value;
    }
}
