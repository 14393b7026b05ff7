package executor;

/**
 * Runs the work of a tracker; the caller hands it in.
 */
public interface TaskExecutor {
}
