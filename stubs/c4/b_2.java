// Stand-in for the ad SDK's object wrapper: no ad ever exists.
package c4;

/**
 * Wraps an object to hand it to the ads runtime.
 */
public class b_2<T> {

    public final T a;

    public b_2(T value) {
        a = value;
    }
}
