/*
 * Click listener that forwards every click to OTPHelperView.onSubmitOtpClicked with the helper
 * view captured at construction, whatever view was clicked.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final OTPHelperView helperView;

    public OtpSubmitClickListener(OTPHelperView oTPHelperView) {
        this.helperView = oTPHelperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OTPHelperView.onSubmitOtpClicked(this.helperView);
    }
}
