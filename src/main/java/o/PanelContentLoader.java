package o;

/** Loads the content of a panel. */
public interface PanelContentLoader {
    void load();
}
