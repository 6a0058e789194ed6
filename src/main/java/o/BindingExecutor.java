package o;

/** Runs binding work for the in-app flows SDK. */
public interface BindingExecutor {
    void execute(Runnable task);
}
