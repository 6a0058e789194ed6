package o;

/** Adapter between the SDK and the app's views; flush drops the current one. */
public class ViewAdapter {
    public static void flush() {
        PlotlineSdk.getInstance().setViewAdapter(null);
    }
}
