package com.dream.sports.provider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.stub.backend.StandInBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import shared.AppPreferences;
import shared.ComponentProvider;

/**
 * A7: a partner app opens the sign-in provider screen with its redirect uri; the screen checks the
 * caller's process, checks the pre-auth session for the signed-in user and marks consent, and hands
 * the authorisation code back as its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthProviderActivityTest {
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static Activity open(String redirectUri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthProviderActivity.class);
        if (redirectUri != null) intent.putExtra("redirect_uri", redirectUri);
        return Robolectric.buildActivity(AuthProviderActivity.class, intent).setup().get();
    }

    private static Bundle resultOf(Activity activity) {
        ChatHost.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getExtras();
    }

    @Test
    public void aSignedInUsersSessionIsCheckedAndConsentedThenTheCodeGoesBack() {
        AppPreferences prefs = ComponentProvider.get(RuntimeEnvironment.getApplication()).getCryptoProvider().getPreferences();
        prefs.putString("access_token", "a-1");
        prefs.putString("refresh_token", "r-1");

        Activity activity = open("https://partner.example/callback?preAuthSessionId=s-1&client_id=p1&client_name=Partner");
        assertEquals(View.VISIBLE, activity.findViewById(com.dream.sports.provider.R.id.progress_circular).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.dream.sports.provider.R.id.webView).getVisibility());
        Bundle result = resultOf(activity);
        assertEquals("LOGIN_SUCCESS", result.getString("code"));
        assertEquals("code-s-1", result.getString("data"));

        // A second partner session, sent empty by mistake: the server refuses it as invalid input.
        Bundle refused = resultOf(open("https://partner.example/callback?preAuthSessionId=&client_id=p1"));
        assertEquals("SOMETHING_WENT_WRONG", refused.getString("code"));
        assertEquals(35, refused.getInt("errorCode"));

        // Signed out on this device: the partner is told so.
        prefs.putString("access_token", "");
        Bundle loggedOut = resultOf(open("https://partner.example/callback?preAuthSessionId=s-2&client_id=p1"));
        assertEquals("LOGGED_OUT", loggedOut.getString("code"));
        assertEquals(3, loggedOut.getInt("errorCode"));
    }

    @Test
    public void aCallerWithoutRedirectUriIsSentBackWithTheCause() {
        Bundle result = resultOf(open(null));
        assertEquals("SOMETHING_WENT_WRONG", result.getString("code"));
        assertEquals("REDIRECT_URI_EMPTY", result.getString("errorCause"));
    }

    @Test
    public void aProcessOutsideTheAllowedHostsIsRefused() {
        ShadowApplication.setProcessName("com.other.app");
        Activity activity = open("https://auth.example/consent?preAuthSessionId=s1");
        assertTrue(activity.isFinishing());
        assertEquals("NON_WHITELISTED_HOST", shadowOf(activity).getResultIntent().getStringExtra("errorCause"));
    }
}
