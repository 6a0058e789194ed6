package internal;

import android.app.Activity;
import android.view.View;

/** The floating bar's capture button: captures the screen under it (FlowManager.displayDialog). */
public class FloatingButtonClickListener implements View.OnClickListener {
    private final FloatingButtonDialog dialog;
    private final Activity activity;

    public FloatingButtonClickListener(FloatingButtonDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FlowManager.displayDialog(dialog, activity);
    }
}
