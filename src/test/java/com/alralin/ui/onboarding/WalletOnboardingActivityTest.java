/*
 * Drives wallet creation end to end under Robolectric. A ReactHomeActivity is launched from the
 * package's launch intent, the bridge module's createWalletAccount is called with JS-style data,
 * and the WalletOnboardingActivity it starts for result is built from that same intent. A shared
 * gateway object is told, per operation name, what to answer or refuse, and the tests read back
 * the variables it last received to check what the screens sent. Replies land asynchronously, so
 * the steps poll the main looper until a condition holds, and the gateway is stopped after each
 * test.
 */
package com.alralin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.lib.dreampay.databinding.FragmentWalletOnboardingBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import util.Views;

/** P5: JS creates the own wallet; the OTP is verified with the customer's KYC details, a wrong OTP refused, and the wallet shown. */
@RunWith(RobolectricTestRunner.class)
public class WalletOnboardingActivityTest {
    /**
     * JUnit creates a new instance for each test method, so answers and refusals registered in one
     * test do not carry into the next.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    /**
     * Runs after each test, whether it passed or failed, so the gateway started in launch is
     * always shut down.
     */
    @After
    public void stopGateway() {
        gateway.stop();
    }

    /**
     * Polls up to 1500 times, idling the main looper and then sleeping 10 ms, which gives up after
     * about 15 seconds of sleep. It never fails on its own, so the assertion after each call is
     * what reports a timeout. Idling before each check lets callbacks posted to the main thread
     * run first.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Successful KYC validation reply. Its top-level balance is 0.0, while the partner meta
     * carries availableAmount and winningAmount of 150.0. The success-screen check looks for
     * "150", which matches those meta amounts and the JS winnings, not the 0.0 balance.
     */
    private static final String VERIFIED = "{\"walletValidateOtpWithKyc\":{\"__typename\":\"WalletValidateOtpWithKyc\",\"isLinked\":true,"
            + "\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":null,\"balance\":0.0,\"paymentPartnerMeta\":{"
            + "\"__typename\":\"AlraLinWalletMeta\",\"accountStatus\":\"ACTIVE\",\"startSignupFlow\":false,\"creditLimitAvailable\":500.0,"
            + "\"debitLimitAvailable\":500.0,\"displayMessage\":null,\"meta\":{\"map\":{\"bonus\":25.0,\"availableAmount\":150.0,"
            + "\"winningAmount\":150.0,\"sections\":[],\"download\":null}}}}}";

    /**
     * Send-OTP reply whose validateToken vt-2 must travel with the later validation, as the resend
     * test checks.
     */
    private static final String SENT = "{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt-2\"}}";

    /** The launcher (the React host's bridge module registered with it). */
    private ReactHomeActivity launch() throws Exception {
        // Started before the home activity is built, so it is running for the bridge calls that
        // follow.
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the test can then read
        // its React root view.
        return Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static ReactContext react(ReactHomeActivity home) {
        // Returns the context the home activity's React instance is running, on which the tests
        // look up the native module and read the recorded JS calls.
        return (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
    }

    /** JS asks for the wallet; the onboarding screen opens from the intent the home screen started, OTP asked for. */
    private WalletOnboardingActivity openFromJs(ReactHomeActivity home, boolean jit) throws Exception {
        // Assembles the map JS would pass: the request JSON Base64-encoded URL-safe with no line
        // wraps, a checksum, the KYC fields (names, date of birth, PAN), the JIT flag and a
        // winnings amount.
        WritableMap data = Arguments.createMap();
        data.putString("base64", Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":0.0,\"customer\":{\"id\":\"c1\",\"phone\":\"9000000002\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        data.putString("checkSum", "cs");
        data.putString("firstName", "Asha");
        data.putString("lastName", "Rao");
        data.putString("dob", "1990-01-31");
        data.putString("pan", "ABCDE1234F");
        data.putBoolean("isJITEnabled", jit);
        data.putDouble("winnings", 150.0);
        // Calling the module directly plays the part of JS. getNextStartedActivityForResult then
        // takes the home activity's start off Robolectric's queue, so a later call sees only newer
        // starts.
        react(home).getNativeModule(Dream11ReactBridge.class).createWalletAccount(data);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WalletOnboardingActivity.class.getName(), started.intent.getComponent().getClassName());

        // The onboarding activity is built from the exact intent the home screen started, so its
        // extras, such as base64_request, are the ones the bridge put there.
        WalletOnboardingActivity onboarding = Robolectric.buildActivity(WalletOnboardingActivity.class, started.intent).setup().get();
        // Opening the screen sends the OTP without any click. Waiting for the send's variables
        // confirms the request went out, and the extra idle lets the reply's main-thread callback
        // run before the caller touches the OTP step.
        waitFor(() -> gateway.lastVariables("WalletSendOtpMutation") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return onboarding;
    }

    /**
     * Launches a fresh home screen and registers the SENT reply before opening, so the opening
     * send succeeds. The refused-send test calls the two-argument form instead, without that
     * answer.
     */
    private WalletOnboardingActivity openFromJs(boolean jit) throws Exception {
        ReactHomeActivity home = launch();
        gateway.answer("WalletSendOtpMutation", SENT);
        return openFromJs(home, jit);
    }

    /** Submit does nothing until the sent OTP's token has come: submits again, a second apart, until the OTP is sent for verifying. */
    private void submitOnceTheTokenCame(FragmentWalletOnboardingBinding otp) throws InterruptedException {
        // Both loops exit as soon as validation variables are recorded; the worst case is 15
        // clicks times 100 polls of 10 ms, about 15 seconds. Once a validation has been recorded,
        // later calls return without clicking at all, so after the first validation the tests
        // click Submit directly.
        for (int i = 0; i < 15 && gateway.lastVariables("WalletValidateOtpWithKyc") == null; i++) {
            otp.submitButton.performClick();
            for (int j = 0; j < 100 && gateway.lastVariables("WalletValidateOtpWithKyc") == null; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    private static FragmentWalletOnboardingBinding otpStep(WalletOnboardingActivity onboarding) {
        // Binds to whatever fragment currently fills the container, so it is valid only while the
        // OTP step is showing; the tests bind once and reuse the binding across submissions.
        return FragmentWalletOnboardingBinding.bind(onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container).requireView());
    }

    @Test
    public void jsCreatesTheWalletThroughTheKycVerifier() throws Exception {
        // JIT is enabled here, and the refusal is registered before the first submit, so the very
        // first validation is refused.
        WalletOnboardingActivity onboarding = openFromJs(true);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);

        // A wrong OTP is refused by the gateway and shown on the field.
        gateway.refuse("WalletValidateOtpWithKyc", "INVALID_OTP", "The OTP is incorrect");
        otp.otpInput.setText("111111");
        submitOnceTheTokenCame(otp);
        waitFor(() -> otp.otpInput.getError() != null);
        assertNotNull(otp.otpInput.getError());
        // The recorded validation variables must include the PAN from the JS data, showing the KYC
        // details go out with the OTP.
        assertTrue(gateway.lastVariables("WalletValidateOtpWithKyc").toString().contains("ABCDE1234F"));

        // The VERIFIED answer replaces the refusal for the same operation. One click is enough now
        // because the send's token has already arrived.
        gateway.answer("WalletValidateOtpWithKyc", VERIFIED);
        otp.otpInput.setText("123456");
        otp.submitButton.performClick();
        waitFor(() -> onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreateWalletSuccessFragment);
        Fragment success = onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        assertTrue(success instanceof CreateWalletSuccessFragment);
        o.FragmentCreateWalletSuccessBinding wallet = o.FragmentCreateWalletSuccessBinding.bind(success.requireView());
        assertTrue(wallet.getBalance().getText().toString().contains("150"));

        // Laid out on the screen: the amounts with their titles and the Done mark show whole; Done ends the flow.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Each view, including the two titles found by their text, must lie wholly on screen
        // according to util.OnScreen.whole. The 100 ms idle before this lets posted or delayed
        // main-thread work run first.
        for (View shown : new View[] {wallet.getBtnDone(), wallet.getBalance(), wallet.getLabel(), wallet.getTvBalanceAlraLin(), wallet.getWinning(),
                Views.findText(wallet.getRoot(), "Wallet balance"), Views.findText(wallet.getRoot(), "Winnings")}) {
            assertTrue(util.OnScreen.whole(shown));
        }
        assertEquals("Available balance", wallet.getLabel().getText().toString());
        assertNotNull(wallet.getBtnDone().getDrawable());
        wallet.getBtnDone().performClick();
        // Done has to finish the screen and also set RESULT_OK.
        assertTrue(onboarding.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
    }

    @Test
    public void aRefusedCreditOrderOffersARetryForTheSameRequest() throws Exception {
        // JIT is off, and no answer is registered for WalletCreateOrder in this test. After
        // verification the flow moves to the creating step, where the retry sheet is awaited.
        WalletOnboardingActivity onboarding = openFromJs(false);
        gateway.answer("WalletValidateOtpWithKyc", VERIFIED);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);
        otp.otpInput.setText("123456");
        submitOnceTheTokenCame(otp);
        waitFor(() -> onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreatingWalletFragment);
        Fragment creating = onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        // The retry sheet is looked up in the creating fragment's child fragment manager under its
        // tag, not in the activity's manager.
        waitFor(() -> creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet") != null);
        RetryBottomSheet retry = (RetryBottomSheet) creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet");
        assertNotNull(retry);
        // The sheet must carry the same base64_request the activity was opened with, so a retry
        // repeats the original request.
        assertEquals(onboarding.getIntent().getStringExtra("base64_request"), retry.requireArguments().getString("base64_request"));
    }

    @Test
    public void aRefusedOtpSendIsShownAndTheUserSendsAgain() throws Exception {
        // Calls the two-argument openFromJs on a fresh launch, so no WalletSendOtpMutation answer
        // exists yet. The opening send is the one this test expects to fail, showing a snackbar
        // and the resend button.
        WalletOnboardingActivity onboarding = openFromJs(launch(), true);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);
        waitFor(() -> otp.resendButton.getVisibility() == View.VISIBLE
                && onboarding.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView shown = onboarding.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Couldn't send OTP. Please try again.", shown.getText().toString());

        // Sent again once the gateway sends it; the OTP is then verified with the token it gave.
        gateway.answer("WalletSendOtpMutation", SENT);
        // The failed send's variables are kept so the wait below can tell, by object identity,
        // when the resend has been recorded.
        Object refusedSend = gateway.lastVariables("WalletSendOtpMutation");
        otp.resendButton.performClick();
        waitFor(() -> gateway.lastVariables("WalletSendOtpMutation") != refusedSend);
        otp.otpInput.setText("123456");
        submitOnceTheTokenCame(otp);
        // Resend is hidden again after a successful send.
        assertEquals(View.GONE, otp.resendButton.getVisibility());
        // The validation must carry the vt-2 token from the SENT reply.
        assertEquals("vt-2", gateway.lastVariables("WalletValidateOtpWithKyc").get("validateToken").getAsString());
    }

    @Test
    public void eachWalletCreationResultReachesJsOnceUnderItsWalletName() throws Exception {
        // One home screen serves both passes, so both results go through the same bridge. The SENT
        // answer is registered once and reused by both OTP sends.
        ReactHomeActivity home = launch();
        gateway.answer("WalletSendOtpMutation", SENT);
        // Clears earlier JS calls so only events from the two passes below are counted.
        react(home).clearJSCalls();
        for (boolean jit : new boolean[] {true, false}) {
            WalletOnboardingActivity onboarding = openFromJs(home, jit);
            // Backing out without verifying leaves whatever result the screen sets on back.
            // receiveResult delivers it to the home activity's onActivityResult under the request
            // code it used for that intent.
            onboarding.onBackPressed();
            shadowOf(home).receiveResult(onboarding.getIntent(), shadowOf(onboarding).getResultCode(), shadowOf(onboarding).getResultIntent());
        }
        List<ReadableMap> results = new ArrayList<>();
        for (ReactContext.JSCall call : react(home).getJSCalls()) {
            // Only calls whose first argument is WALLET_CREATION_RESULT are collected; the second
            // argument is the payload map.
            if (call.getArgs().get(0).equals("WALLET_CREATION_RESULT")) {
                results.add((ReadableMap) call.getArgs().get(1));
            }
        }
        // Exactly two results, in loop order: the JIT pass under DP_JIT, and the non-JIT pass
        // under DP_Withdrawal, which must report failure with error code FE002.
        assertEquals(2, results.size());
        assertEquals("DP_JIT", results.get(0).getString("walletName"));
        assertEquals("DP_Withdrawal", results.get(1).getString("walletName"));
        assertFalse(results.get(1).getBoolean("success"));
        assertEquals("FE002", results.get(1).getString("errorCode"));
    }

    @Test
    public void aRestoredCreatingStepPlacesNoSecondOrder() throws Exception {
        // Same path as the retry test up to the retry sheet. The create-order variables recorded
        // there are kept and compared by identity after the restore.
        WalletOnboardingActivity onboarding = openFromJs(false);
        gateway.answer("WalletValidateOtpWithKyc", VERIFIED);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);
        otp.otpInput.setText("123456");
        submitOnceTheTokenCame(otp);
        // The gateway refuses the credit order: the retry sheet is offered.
        assertTrue(ChatHost.idleUntil(() -> onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreatingWalletFragment
                && onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container).getChildFragmentManager().findFragmentByTag("RetryBottomSheet") != null));
        Object order = gateway.lastVariables("WalletCreateOrder");

        // The screen is recreated from its saved state (rotation, process restore): the credit order is not placed again.
        Bundle state = new Bundle();
        // Saves the activity's state through the instrumentation, as before a recreation, and the
        // next line builds a new instance from the same intent with that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(onboarding, state);
        WalletOnboardingActivity restored = Robolectric.buildActivity(WalletOnboardingActivity.class, onboarding.getIntent()).setup(state).get();
        // The creating step comes back from the saved fragment state rather than the flow starting
        // over at OTP entry.
        assertTrue(restored.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreatingWalletFragment);
        // idleUntil must run out without any new create-order variables appearing, so the restored
        // step did not place the order again.
        assertFalse(ChatHost.idleUntil(() -> gateway.lastVariables("WalletCreateOrder") != order));
    }
}
