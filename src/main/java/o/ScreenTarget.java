package o;

/** The screen the in-app flows SDK targets; clear removes it. */
public class ScreenTarget {
    public String screenName;

    public static void clear() {
        PlotlineSdk.getInstance().setScreenTarget(null);
    }
}
