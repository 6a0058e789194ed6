package internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import o.DimensionUtils;
import o.PlotlineSdk;

/**
 * The floating bar of the screen-capture mode: the current screen's name, a capture button
 * (actionButton, which FlowManager wires to capture the screen) and a close button that turns the
 * mode off. Its window takes no focus, so the app under it stays usable.
 */
public class FloatingButtonDialog extends Dialog {
    private static final float TABLET_WIDTH_DP = 360;
    public final View actionButton;

    private FloatingButtonDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.plotline_floating_button_layout);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        actionButton = findViewById(R.id.plotlinefloatingbutton_capture_button);
        findViewById(R.id.plotlinefloatingbutton_cancel_button).setOnClickListener(v -> {
            PlotlineSdk.getInstance().setFloatingButtonEnabled(false);
            dismiss();
        });
    }

    /** The bar made last; FlowManager shows a bar on each focus change, so a screen keeps its one bar. */
    private static FloatingButtonDialog last;

    public static FloatingButtonDialog create(Activity activity) {
        if (last == null || last.getOwnerActivity() != activity) last = new FloatingButtonDialog(activity);
        return last;
    }

    /** A screen at least 600 dp wide on its shorter side. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A fixed-width bar at the bottom end of the screen. */
    public void useTabletLayout() {
        getWindow().setGravity(Gravity.BOTTOM | Gravity.END);
        getWindow().setLayout((int) DimensionUtils.dpToPx(getContext(), TABLET_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A full-width bar at the bottom of the screen. */
    public void usePhoneLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
