package o;

/** Builder of pages, handed out by PagesProvider. */
public final class PagesBuilder {
    public PagesBuilder() {
    }
}
