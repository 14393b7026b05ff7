// Stand-in for the ad SDK's load callback: no ad ever exists.
package a3;

/**
 * Told that a load of an ad of type T failed.
 */
public abstract class d_2<T> {

    public abstract void b();
}
