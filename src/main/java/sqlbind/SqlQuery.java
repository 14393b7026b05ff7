package sqlbind;

/**
 * A query: its SQL text, and the binding of its arguments to a compiled statement.
 */
public interface SqlQuery {

    String getSql();

    void bindTo(SqlProgram statement);
}
