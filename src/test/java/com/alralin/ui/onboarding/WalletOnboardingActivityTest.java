package com.alralin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.lib.dreampay.databinding.FragmentWalletOnboardingBinding;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** P5: JS creates the own wallet; the OTP is verified with the customer's KYC details, a wrong OTP refused, and the wallet shown. */
@RunWith(RobolectricTestRunner.class)
public class WalletOnboardingActivityTest {
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static final String VERIFIED = "{\"walletValidateOtpWithKyc\":{\"__typename\":\"WalletValidateOtpWithKyc\",\"isLinked\":true,"
            + "\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":null,\"balance\":0.0,\"paymentPartnerMeta\":{"
            + "\"__typename\":\"AlraLinWalletMeta\",\"accountStatus\":\"ACTIVE\",\"startSignupFlow\":false,\"creditLimitAvailable\":500.0,"
            + "\"debitLimitAvailable\":500.0,\"displayMessage\":null,\"meta\":{\"map\":{\"bonus\":25.0,\"availableAmount\":150.0,"
            + "\"winningAmount\":150.0,\"sections\":[],\"download\":null}}}}}";

    /** JS asks for the wallet; the onboarding screen opens from the intent the home screen started, OTP sent. */
    private WalletOnboardingActivity openFromJs(boolean jit) throws Exception {
        gateway.start(0);
        gateway.answer("WalletSendOtpMutation", "{\"walletOtpSend\":{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt-2\"}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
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
        context.getNativeModule(Dream11ReactBridge.class).createWalletAccount(data);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WalletOnboardingActivity.class.getName(), started.intent.getComponent().getClassName());

        WalletOnboardingActivity onboarding = Robolectric.buildActivity(WalletOnboardingActivity.class, started.intent).setup().get();
        waitFor(() -> gateway.lastVariables("WalletSendOtpMutation") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return onboarding;
    }

    private static FragmentWalletOnboardingBinding otpStep(WalletOnboardingActivity onboarding) {
        return FragmentWalletOnboardingBinding.bind(onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container).requireView());
    }

    @Test
    public void jsCreatesTheWalletThroughTheKycVerifier() throws Exception {
        WalletOnboardingActivity onboarding = openFromJs(true);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);

        // A wrong OTP is refused by the gateway and shown on the field.
        gateway.refuse("WalletValidateOtpWithKyc", "INVALID_OTP", "The OTP is incorrect");
        otp.otpInput.setText("111111");
        otp.submitButton.performClick();
        waitFor(() -> otp.otpInput.getError() != null);
        assertNotNull(otp.otpInput.getError());
        assertTrue(gateway.lastVariables("WalletValidateOtpWithKyc").toString().contains("ABCDE1234F"));

        gateway.answer("WalletValidateOtpWithKyc", VERIFIED);
        otp.otpInput.setText("123456");
        otp.submitButton.performClick();
        waitFor(() -> onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreateWalletSuccessFragment);
        Fragment success = onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        assertTrue(success instanceof CreateWalletSuccessFragment);
        o.FragmentCreateWalletSuccessBinding wallet = o.FragmentCreateWalletSuccessBinding.bind(success.requireView());
        assertTrue(wallet.getBalance().getText().toString().contains("150"));
    }

    @Test
    public void aRefusedCreditOrderOffersARetryForTheSameRequest() throws Exception {
        WalletOnboardingActivity onboarding = openFromJs(false);
        gateway.answer("WalletValidateOtpWithKyc", VERIFIED);
        FragmentWalletOnboardingBinding otp = otpStep(onboarding);
        otp.otpInput.setText("123456");
        otp.submitButton.performClick();
        waitFor(() -> onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container) instanceof CreatingWalletFragment);
        Fragment creating = onboarding.getSupportFragmentManager().findFragmentById(o.R.id.fragment_container);
        waitFor(() -> creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet") != null);
        RetryBottomSheet retry = (RetryBottomSheet) creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet");
        assertNotNull(retry);
        assertEquals(onboarding.getIntent().getStringExtra("base64_request"), retry.requireArguments().getString("base64_request"));
    }
}
