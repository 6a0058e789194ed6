package o;

/** What DecorToolbar.schedule returns for a runnable it has scheduled. */
public interface Handle {
}
