package com.app.dream11.mobileverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.stub.backend.StandInBackend;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReactContext;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import util.Views;

import common.DeviceInfo;
import common.LoginOtpBinding;
import o.AppService;
import o.ExperimentServices;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A2: the mobile-verify sheet JS starts (startFlow) over the home screen: a short number is refused
 * on the spot, a valid one gets an OTP from the server (30 s resend countdown), a wrong OTP's refusal
 * shows over the sheet, and the OTP's SMS,
 * read by SMSReceiver, fills the code and verifies the number; a number already in use gets no OTP
 * (MG307): the user's own verified number is confirmed from the profile, another user's is refused.
 * With the React bottom tabs on for the user, the home screen stays when the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class MobileVerifyBottomSheetTest {
    private static final StandInBackend backend = new StandInBackend();
    /** The remote config key and the user's switch of the React bottom tabs (and side drawer). */
    private static final String RN_BOTTOM_TABS = "is_rn_bottom_tabs_side_drawer_enabled";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
        backend.runExperiment(RN_BOTTOM_TABS, "{\"value\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theOtpFromTheSmsVerifiesTheNumber() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Remote config as the server sends it; the user's own switch comes with the start's experiments.
        app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(RN_BOTTOM_TABS, true).commit();
        ExperimentServices.Experiments experiments = ServiceFactory.getInstance().getServiceAccessor()
                .getExperimentServices().getExperimentManager();
        ChatTestSupport.idleUntil(() -> experiments.isEnabled(RN_BOTTOM_TABS));
        assertTrue(experiments.isEnabled(RN_BOTTOM_TABS));
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext react = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        react.getNativeModule(Dream11ReactBridge.class).startFlow("ACTION_VERIFY_MOBILE_NUMBER", null);
        shadowOf(Looper.getMainLooper()).idle();
        MobileVerifyBottomSheet sheet = (MobileVerifyBottomSheet) home.getSupportFragmentManager()
                .findFragmentByTag(FlowStates.ACTION_VERIFY_MOBILE_NUMBER.name());
        assertNotNull(sheet);
        assertNull(shadowOf(home).getNextStartedActivity());
        LoginOtpBinding binding = (LoginOtpBinding) DataBindingUtil.getBinding(sheet.requireView());
        assertNotNull(binding);
        // The number step as the user sees it: its title, the number field and the worded submit,
        // and the ways out (support, log out); the OTP field waits for its step.
        View window = sheet.getDialog().getWindow().getDecorView();
        layOut(window);
        assertTrue(util.OnScreen.whole(Views.findText(window, app.getString(R.string.mobile_verify_title))));
        assertTrue(util.OnScreen.whole(binding.phoneEditText));
        assertEquals(app.getString(R.string.mobile_verify_submit), binding.submitButton.getText().toString());
        assertTrue(util.OnScreen.whole(binding.submitButton));
        assertEquals(app.getString(R.string.mobile_verify_contact_support), binding.errorText.getText().toString());
        assertEquals(app.getString(R.string.mobile_verify_log_out), binding.linkText.getText().toString());
        assertFalse(binding.otpLayout.isShown());

        // Too short a number: refused without a call.
        binding.phoneEditText.setText("+9198765");
        binding.submitButton.performClick();
        ChatTestSupport.idle();
        assertEquals(app.getString(R.string.valid_mobile), binding.errorMessage.getText().toString());
        assertEquals(app.getString(R.string.mobile_verify_error), binding.errorTitle.getText().toString());
        layOut(window);
        assertTrue(util.OnScreen.whole(binding.errorTitle));
        assertTrue(util.OnScreen.whole(binding.errorMessage));
        assertNull(backend.otpSentTo("98765"));
        assertEquals(View.GONE, binding.otpHintGroup.getVisibility());

        binding.phoneEditText.setText("+919876543210");
        binding.submitButton.performClick();
        ChatTestSupport.idleUntil(() -> binding.otpHintGroup.getVisibility() == View.VISIBLE);
        String countdown = binding.resendText.getText().toString();
        assertTrue(countdown, countdown.matches("Resend OTP in (30|29) s"));
        // The OTP step in the number step's place: the OTP field across the sheet, the number fixed.
        layOut(window);
        assertTrue(util.OnScreen.whole(binding.otpLayout));
        assertTrue(binding.otpLayout.getWidth() > window.getWidth() / 2);
        assertTrue(util.OnScreen.whole(binding.resendText));
        assertFalse(binding.phoneEditText.isShown());
        assertFalse(binding.submitButton.isShown());
        String otp = backend.otpSentTo("9876543210");
        assertNotNull(otp);

        // A wrong OTP: the server's refusal shows over the sheet, not under it.
        binding.otpLayout.getOtpField().setText("111111");
        ChatTestSupport.idleUntil(() -> Views.findText(window, "The OTP entered is incorrect") != null);
        layOut(window);
        View refused = Views.findText(window, "The OTP entered is incorrect");
        assertTrue(util.OnScreen.whole(refused));
        assertTrue(drawnOver(refused, sheet.requireView()));

        // The server's SMS arrives; its six digits fill the OTP and the number is verified.
        deliverSms(app, "919000000001", "Your verification code is " + otp);
        assertEquals(otp, binding.otpLayout.getOtp());
        ChatTestSupport.idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        assertFalse(home.isFinishing());
        android.content.SharedPreferences prefs = app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("is_mobile_number_phone_verified", false));
        assertEquals("9876543210", prefs.getString("verified_mobile_number", ""));

        // The server sends no OTP to a number already in use (MG307): the sheet asks for the
        // user's profile. Another user's number stays refused with the server's message; the
        // user's own verified number closes the sheet as verified.
        react.getNativeModule(D11ReactJSIModuleImpl.class).startFlow("ACTION_VERIFY_MOBILE_NUMBER", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        MobileVerifyBottomSheet again = (MobileVerifyBottomSheet) home.getSupportFragmentManager()
                .findFragmentByTag(FlowStates.ACTION_VERIFY_MOBILE_NUMBER.name());
        LoginOtpBinding second = (LoginOtpBinding) DataBindingUtil.getBinding(again.requireView());
        second.phoneEditText.setText("+919000000001");
        second.submitButton.performClick();
        ChatTestSupport.idleUntil(() -> second.errorMessage.getText().length() > 0);
        assertEquals("This mobile number is already in use", second.errorMessage.getText().toString());
        assertTrue(again.isAdded());
        assertEquals("9876543210", prefs.getString("verified_mobile_number", ""));

        second.phoneEditText.setText("+919876543210");
        second.submitButton.performClick();
        ChatTestSupport.idleUntil(() -> !again.isAdded());
        assertFalse(again.isAdded());
        assertFalse(home.isFinishing());
        assertNull(backend.otpSentTo("9876543210"));
    }

    /** A layout pass of the sheet's window at the screen's size. */
    private static void layOut(View window) {
        DisplayMetrics screen = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Whether [top] is drawn after [under]: in their nearest shared parent, its branch has the higher Z, or the same Z and a later place. */
    private static boolean drawnOver(View top, View under) {
        for (View a = top; a.getParent() instanceof ViewGroup; a = (View) a.getParent()) {
            for (View b = under; b.getParent() instanceof ViewGroup; b = (View) b.getParent()) {
                ViewGroup parent = (ViewGroup) b.getParent();
                if (parent == a.getParent()) return a.getZ() > b.getZ() || a.getZ() == b.getZ() && parent.indexOfChild(a) > parent.indexOfChild(b);
            }
        }
        return false;
    }

    /** Broadcasts an incoming SMS as the telephony stack does (one GSM SMS-DELIVER PDU, 7-bit text). */
    private static void deliverSms(Context context, String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                 // no service centre
        pdu.write(0x04);                 // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x91);                 // international number
        for (int i = 0; i < from.length(); i += 2) {
            int low = from.charAt(i) - '0';
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write((high << 4) | low);
        }
        pdu.write(0x00);                 // protocol id
        pdu.write(0x00);                 // GSM 7-bit alphabet
        pdu.write(new byte[] {0x52, 0x10, 0x21, 0x11, 0x22, 0x33, 0x00}, 0, 7);
        pdu.write(text.length());
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) pdu.write(acc & 0xFF);
        context.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu.toByteArray()})
                .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
