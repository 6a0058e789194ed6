/*
 * Exercises the pay-later flow under Robolectric. The payments API from the app component is asked
 * to start pay later from a launched home activity, and the PayLaterActivity it starts for result
 * is built from that intent. The gateway answers the initiate call, so the credential step can
 * advance to the OTP verify step. One test then checks the verify screen's texts, its terms link
 * and a refused OTP; the other checks that recreating the activity keeps the verify step.
 */
package com.alralin.ui.paylater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.stub.PaymentGatewayStandIn;
import com.alralin.webview.WebViewActivity;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding;

import java.util.function.BooleanSupplier;

import o.PayLaterVerifyInputBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** P9: pay later through the app's payments facade: a wrong OTP stays on the OTP step, and the payment events reach the analytics endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterActivityTest {
    /**
     * A fresh instance for each test. Each test starts it itself before building activities, and
     * the After method stops it.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls of idle plus a 10 ms sleep, about 5 seconds. It returns silently on
        // timeout, leaving the failure to the assertion that follows.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void wrongOtpIsShownOnTheOtpStep() throws Exception {
        gateway.start(0);
        // Both the initiate answer and the pay-with-OTP refusal are registered before anything
        // runs, so the first verify is refused.
        gateway.answer("bnplInitiatePayment", "{\"bnplInitiatePayment\":{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"2027-01-05\",\"txnRefNo\":\"lp-1\"}}");
        gateway.refuse("bnplPayWithOtp", "LP_INCORRECT_OTP", "Incorrect OTP");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o5\",\"amount\":60.0,\"customer\":{\"id\":\"c1\",\"phone\":\"9000000003\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        // Starts the flow from the home activity. The resulting start-for-result is then taken off
        // Robolectric's queue and its target class checked before that screen is built.
        DreamApplication.appComponent().getPaymentsApi().valuesPayLater(home, 13, request, "cs", PayLaterEnum.LAZY_PAY);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PayLaterActivity.class.getName(), started.intent.getComponent().getClassName());

        PayLaterActivity payLater = Robolectric.buildActivity(PayLaterActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment credential = payLater.getSupportFragmentManager().findFragmentById(com.lib.dreampay.R.id.fragment_container);
        // Continue on the credential step triggers the initiate call, and the verify fragment
        // replaces it only after the answer arrives, hence the wait.
        FragmentWalletCredentialInputBinding.bind(credential.requireView()).continueButton.performClick();
        waitFor(() -> payLater.getSupportFragmentManager().findFragmentById(com.lib.dreampay.R.id.fragment_container) instanceof PayLaterVerifyInputFragment);
        // One more idle after the swap, before binding, so work the new fragment posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment verify = payLater.getSupportFragmentManager().findFragmentById(com.lib.dreampay.R.id.fragment_container);
        PayLaterVerifyInputBinding otp = PayLaterVerifyInputBinding.bind(verify.requireView());
        // The OTP box has its label, Verify its word, and the terms link marks "T&C", which opens the terms page.
        assertEquals("Enter the OTP sent to your phone", String.valueOf(otp.otpInput.getHint()));
        assertEquals("Verify & Pay", otp.verifyButton.getText().toString());
        Spanned terms = (Spanned) otp.tncText.getText();
        // Takes the first ClickableSpan in the terms text; the assertion then pins that it covers
        // exactly T&C.
        ClickableSpan link = terms.getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("T&C", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
        // Invoking the span directly runs its click handler without a touch on a laid-out view;
        // the activity it starts must be WebViewActivity.
        link.onClick(otp.tncText);
        assertEquals(WebViewActivity.class.getName(), shadowOf(payLater).getNextStartedActivity().getComponent().getClassName());

        // Four digits are enough to enable Verify here.
        otp.otpInput.getEditText().setText("1111");
        assertTrue(otp.verifyButton.isEnabled());
        otp.verifyButton.performClick();
        waitFor(() -> otp.otpInput.getError() != null);
        // The field's error is compared with the invalid_otp string resource rather than with the
        // message passed to refuse.
        assertEquals(payLater.getString(o.R.string.invalid_otp), String.valueOf(otp.otpInput.getError()));
        // A wrong OTP must leave the screen open.
        assertFalse(payLater.isFinishing());
        // The analytics event is awaited on its own, since it can arrive after the field error.
        waitFor(() -> gateway.analyticsEvents().contains("PayLaterPayWithOtpStatus"));
        assertTrue(gateway.analyticsEvents().contains("PayLaterPayWithOtpStatus"));
    }

    @Test
    public void theOtpStepStaysWhenTheScreenIsRecreated() throws Exception {
        gateway.start(0);
        gateway.answer("bnplInitiatePayment", "{\"bnplInitiatePayment\":{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"2027-01-05\",\"txnRefNo\":\"lp-2\"}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o6\",\"amount\":60.0,\"customer\":{\"id\":\"c1\",\"phone\":\"9000000003\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        DreamApplication.appComponent().getPaymentsApi().valuesPayLater(home, 13, request, "cs", PayLaterEnum.LAZY_PAY);
        // The controller is kept rather than the activity, because after recreate() screen.get()
        // returns the new instance; a stored activity reference would still point at the destroyed
        // one.
        ActivityController<PayLaterActivity> screen = Robolectric.buildActivity(PayLaterActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentWalletCredentialInputBinding.bind(screen.get().getSupportFragmentManager()
                .findFragmentById(com.lib.dreampay.R.id.fragment_container).requireView()).continueButton.performClick();
        // Only the initiate answer is registered, because this test never verifies an OTP and only
        // needs to reach the verify step.
        assertTrue(ChatHost.idleUntil(() -> screen.get().getSupportFragmentManager()
                .findFragmentById(com.lib.dreampay.R.id.fragment_container) instanceof PayLaterVerifyInputFragment));

        // Rotated on the OTP step: the payment's OTP step is kept, not restarted at the credential step.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Read through the controller again so the check runs on the recreated activity's fragment
        // manager.
        assertTrue(screen.get().getSupportFragmentManager()
                .findFragmentById(com.lib.dreampay.R.id.fragment_container) instanceof PayLaterVerifyInputFragment);
    }
}
