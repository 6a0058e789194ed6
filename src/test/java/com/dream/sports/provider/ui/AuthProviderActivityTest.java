package com.dream.sports.provider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthProviderActivityTest {

    @Test
    public void aCallerWithoutRedirectUriIsSentBackWithTheCause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthProviderActivity.class);
        ActivityController<AuthProviderActivity> controller = Robolectric.buildActivity(AuthProviderActivity.class, intent).setup();
        Activity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle result = shadow.getResultIntent().getExtras();
        assertEquals("SOMETHING_WENT_WRONG", result.getString("code"));
        assertEquals("REDIRECT_URI_EMPTY", result.getString("errorCause"));
    }

    @Test
    public void aProcessOutsideTheAllowedHostsIsRefused() {
        ShadowApplication.setProcessName("com.other.app");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthProviderActivity.class)
                .putExtra("redirect_uri", "https://auth.example/consent?preAuthSessionId=s1");
        Activity activity = Robolectric.buildActivity(AuthProviderActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("NON_WHITELISTED_HOST", shadowOf(activity).getResultIntent().getStringExtra("errorCause"));
    }
}
