package c1;

/**
 * A compiled statement that query arguments are bound to.
 */
public interface d_2 {
}
