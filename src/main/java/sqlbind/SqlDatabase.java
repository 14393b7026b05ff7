package sqlbind;

/**
 * A database that can be closed.
 */
public interface SqlDatabase {

    void close();
}
