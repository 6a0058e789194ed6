package com.app.dream11.mobileverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.dream11.dream11.DreamApplication;

import common.LoginOtpBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.OtpReceivedEvent;

/**
 * The mobile-verify sheet shown from an activity: after the OTP was sent the 30 s resend countdown
 * shows, and an OTP read from an SMS (OtpReceivedEvent) fills the OTP field.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileVerifyBottomSheetTest {
    @Before
    public void setUp() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void otpStepShowsResendTimerAndTakesOtpFromSms() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MobileVerifyBottomSheet sheet = new MobileVerifyBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "mobile_verify");
        shadowOf(Looper.getMainLooper()).idle();

        // The server accepted the number: the sheet moves to the OTP step and starts the countdown.
        sheet.getMobileVerifyBottomSheetPresenter().onOtpSent();
        shadowOf(Looper.getMainLooper()).idle();

        LoginOtpBinding binding = (LoginOtpBinding) DataBindingUtil.getBinding(sheet.requireView());
        assertNotNull(binding);
        binding.executePendingBindings();
        assertEquals("Resend OTP in 30 s", binding.resendText.getText().toString());
        assertEquals(View.VISIBLE, binding.otpHintGroup.getVisibility());

        EventBus.getDefault().post(new OtpReceivedEvent("123456"));
        assertEquals("123456", binding.otpLayout.getOtp());
    }
}
