package listener;

/**
 * Told of each new state of a tracked constraint.
 */
public interface ConstraintListener<T> {

    void onStateChanged(T state);
}
