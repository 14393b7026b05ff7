package sqlbind;

/**
 * A compiled statement that query arguments are bound to.
 */
public interface SqlProgram {
}
