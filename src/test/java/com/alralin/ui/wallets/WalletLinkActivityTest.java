/*
 * Follows a wallet link from JS to its result. The bridge module's linkUnlinkWallet starts
 * WalletLinkActivity for result, the test walks its credential step and OTP verify step, and then
 * it hands the activity's result to RNBridgeManager so the promise given to the bridge is filled.
 * The gateway first answers the OTP send and refuses validation, then is told to answer
 * validation, so one verify click fails and the next succeeds. Button and hint texts are checked
 * along the way.
 */
package com.alralin.ui.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding;
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding;

import java.util.function.BooleanSupplier;

import o.RNBridgeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** P2: JS links Paytm; the link screen names its number field, sends the OTP, refuses a wrong one, and a right one links the wallet for JS. */
@RunWith(RobolectricTestRunner.class)
public class WalletLinkActivityTest {
    /**
     * A fresh instance for each test, stopped after each test.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most about 5 seconds (500 polls with 10 ms sleeps). It is silent on timeout, so the
        // assertion that follows reports it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void jsLinksPaytmByOtp() throws Exception {
        gateway.start(0);
        // The send succeeds with token vt-1, while validation is refused until the answer
        // registered later replaces the refusal.
        gateway.answer("WalletSendOtpMutation", "{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt-1\"}}");
        gateway.refuse("WalletOtpValidateMutation", "INVALID_OTP", "The OTP is incorrect");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":10.0,\"customer\":{\"id\":\"c1\",\"phone\":\"9000000001\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        // Passed to the bridge here and read at the end, once the link screen's result has been
        // handed back.
        PromiseImpl promise = new PromiseImpl(null, null);
        // The channel string passed here is expected back unchanged as walletChannel in the
        // result.
        context.getNativeModule(Dream11ReactBridge.class).linkUnlinkWallet(true, "PAYTM", request, "cs", promise);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WalletLinkActivity.class.getName(), started.intent.getComponent().getClassName());

        WalletLinkActivity link = Robolectric.buildActivity(WalletLinkActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment step = link.getSupportFragmentManager().findFragmentById(core.R.id.fragment_container);
        // The buttons have their words.
        FragmentWalletCredentialInputBinding credential = FragmentWalletCredentialInputBinding.bind(step.requireView());
        assertEquals("CANCEL", credential.cancelButton.getText().toString());
        assertEquals("Send OTP", credential.sendOtpButton.getText().toString());
        // Emptied, the number field says what goes in it.
        credential.phoneNumber.setText("");
        assertEquals("Mobile number", String.valueOf(credential.phoneNumber.getHint()));
        // Send is clicked with the number field still empty, yet the verify step is expected to
        // follow.
        credential.sendOtpButton.performClick();
        waitFor(() -> link.getSupportFragmentManager().findFragmentById(core.R.id.fragment_container) instanceof WalletVerifyInputFragment);
        Fragment otpStep = link.getSupportFragmentManager().findFragmentById(core.R.id.fragment_container);
        assertTrue(otpStep instanceof WalletVerifyInputFragment);
        // One more idle after the swap, before binding the new fragment's view.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentWalletVerifyCredentialBinding otp = FragmentWalletVerifyCredentialBinding.bind(otpStep.requireView());
        // The OTP box has its label and Verify its word; Resend and Change number have theirs for when the countdown ends.
        assertEquals("Enter the OTP sent to your phone", String.valueOf(otp.otpInputLayout.getHint()));
        assertEquals("Verify", otp.verifyButton.getText().toString());
        assertEquals("Resend OTP", otp.resendButton.getText().toString());
        assertEquals("Change number", otp.changeNumberButton.getText().toString());

        // A wrong OTP: the gateway refuses it and the field says so; the screen stays.
        otp.otpInputLayout.getEditText().setText("111111");
        otp.verifyButton.performClick();
        waitFor(() -> otp.otpInputLayout.getError() != null);
        assertNotNull(otp.otpInputLayout.getError());
        // A refused OTP keeps the screen open.
        assertFalse(link.isFinishing());

        // This answer replaces the refusal, so the next click links the wallet and should finish
        // the screen.
        gateway.answer("WalletOtpValidateMutation", "{\"walletOtpValidate\":{\"__typename\":\"WalletOtpValidate\",\"isLinked\":true,\"balance\":120.5,\"paymentPartnerMeta\":null}}");
        otp.otpInputLayout.getEditText().setText("123456");
        otp.verifyButton.performClick();
        waitFor(link::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());

        // The home screen hands the link screen's result to the bridge.
        RNBridgeManager.onActivityResult(started.requestCode, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        ReadableMap result = (ReadableMap) promise.getValue();
        // The promise must hold a map reporting success and echoing the channel.
        assertTrue(result.getBoolean("success"));
        assertEquals("PAYTM", result.getString("walletChannel"));
    }
}
