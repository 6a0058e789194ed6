/*
 * Click listener that calls retry on the bottom sheet it holds whenever the attached view is
 * clicked; the clicked view itself isn't used.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryClickListener implements View.OnClickListener {
    public final RetryBottomSheet sheet;

    public RetryClickListener(RetryBottomSheet retryBottomSheet) {
        this.sheet = retryBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.sheet.retry();
    }
}
