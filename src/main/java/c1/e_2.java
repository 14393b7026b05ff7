package c1;

/**
 * A query: its SQL text, and the binding of its arguments to a compiled statement.
 */
public interface e_2 {

    String a();

    void f(d_2 statement);
}
