package o;

/** Button styles of the in-app flows theme; null until a theme sets them. */
public final class PlotlineTheme {
    public static TextStyle primaryButtonStyle = null;
    public static TextStyle secondaryButtonStyle = null;

    private PlotlineTheme() {
    }
}
