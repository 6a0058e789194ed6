/*
 * Checks that the app's token-sharing content provider answers a query with the stored access
 * token, refresh token and team name only after the is_sso_enabled preference has been set, and
 * only for a caller whose signing certificate it accepts. One backend is shared by the class and
 * told to answer user/experiments before any test runs. The test seeds preferences, registers two
 * packages with different signatures through Robolectric's package manager, waits for the flag,
 * then switches the provider's calling package between queries.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;

import com.app.dream11.stub.backend.StandInBackend;



import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentProvider;
import org.robolectric.util.ReflectionHelpers;


import shared.AppPreferences;
import shared.ComponentProvider;

/**
 * A8: a partner app signed with the allowed certificate queries the token-sharing provider the
 * manifest declares and gets the signed-in account's tokens, once the server's experiment (fetched
 * at the app's start) has switched sharing on; a partner with another certificate gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    /**
     * The experiments body has one entry, apiPath is_sso_enabled with value true; the test waits
     * for it to appear as the is_sso_enabled preference.
     */
    private static final String EXPERIMENTS = "{\"data\":[{\"apiPath\":\"is_sso_enabled\",\"variables\":{\"value\":true}}]}";
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
        // Registered before any test runs, so the experiments request the app makes as it starts
        // already finds this answer.
        backend.answerRest("user/experiments", EXPERIMENTS);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Adds an installed package whose signing info carries exactly one signature made from the
     * given hex string. SigningInfo is built by reflection and its signatures are set through its
     * Robolectric shadow.
     */
    private static void installPartner(String packageName, String signatureHex) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(signatureHex)});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void aPartnerWithTheAllowedCertificateGetsTheTokensOnceSharingIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences come from the app's crypto provider; the assertions below show the
        // provider reads its tokens and the sharing flag from them.
        AppPreferences prefs = ComponentProvider.get(app).getCryptoProvider().getPreferences();
        prefs.putString("refresh_token", "r-1");
        prefs.putString("access_token", "a-1");
        prefs.putString("team_name", "Team One");
        // One package per signature: the assertions expect the first to be served and the second
        // to get nothing.
        installPartner("com.partner.app", "cafe0001");
        installPartner("com.other.app", "beef0002");
        Uri uri = Uri.parse(app.getString(com.app.dream11.R.string.data_share_content_uri));
        // The fourth column names no stored value; the row still has a column for it, holding
        // null.
        String[] columns = {"access_token", "refresh_token", "team_name", "unknown"};
        // The local ContentProvider instance is taken so that its shadow can set the calling
        // package, making each query look as if it came from a chosen app.
        ContentProvider provider = (ContentProvider) app.getContentResolver().acquireContentProviderClient(uri).getLocalContentProvider();
        ShadowContentProvider shadowProvider = shadowOf(provider);

        // The start's experiment fetch ends with sharing on (the stand-in's user/experiments answer).
        shadowProvider.setCallingPackage("com.partner.app");
        // Polls up to 500 times, idling the main looper and sleeping 20 ms each time (at least 10
        // seconds in all), because the experiments fetch ends asynchronously; it stops as soon as
        // the flag is set.
        for (int i = 0; i < 500 && !prefs.getBoolean("is_sso_enabled", false); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails here if the flag never arrived, so a slow fetch is not mistaken for the provider
        // refusing the query.
        assertTrue(prefs.getBoolean("is_sso_enabled", false));

        // Columns come back in the requested order, so index 0 is the access token and index 1 the
        // refresh token, whatever order they were stored in.
        try (Cursor cursor = app.getContentResolver().query(uri, columns, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("a-1", cursor.getString(0));
            assertEquals("r-1", cursor.getString(1));
            assertEquals("Team One", cursor.getString(2));
            assertNull(cursor.getString(3));
        }

        // Another certificate, or a uri with more to it, gets nothing.
        shadowProvider.setCallingPackage("com.other.app");
        // A refused caller gets a null cursor, not an empty one.
        assertNull(app.getContentResolver().query(uri, columns, null, null, null));
        shadowProvider.setCallingPackage("com.partner.app");
        // A uri with an extra path segment is refused the same way, even for the accepted package.
        assertNull(app.getContentResolver().query(Uri.parse(uri + "/other"), columns, null, null, null));
    }
}
