package com.dream.sports.provider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import shared.AppPreferences;
import shared.ComponentProvider;

/**
 * A7: a partner app opens the sign-in provider screen with its redirect uri; the screen checks the
 * caller's process, checks the pre-auth session for the signed-in user (the provider asks for consent,
 * and the screen opens its consent page, until the user consented to that partner), marks consent,
 * and hands the authorisation code back as its result; a consent page that fails to load shows a worded error page.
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

    /** The consent page the screen opened (what its web view loaded); null while none. */
    private static String consentPage(Activity activity) {
        String url = shadowOf(((AuthProviderActivity) activity).webView).getLastLoadedUrl();
        return url != null && url.contains("consent-dream-auth") ? url : null;
    }

    /** What the consent page does when the user agrees: it marks the consent on the provider's server and hands back the code. */
    private static String consentOnThePage(String accessToken, String sessionId) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.baseUrl() + "markConsent")
                .header("Authorization", "Bearer " + accessToken)
                .post(okhttp3.RequestBody.create("{\"preAuthSessionId\":\"" + sessionId + "\",\"consent\":true}",
                        okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()) {
            assertEquals(302, response.code());
            return android.net.Uri.parse(response.header("Location")).getQueryParameter("code");
        }
    }

    @Test
    public void consentIsAskedOnceForAClientThenTheSessionIsCheckedAndTheCodeGoesBack() throws Exception {
        AppPreferences prefs = ComponentProvider.get(RuntimeEnvironment.getApplication()).getCryptoProvider().getPreferences();
        String token = backend.signIn(1001);
        prefs.putString("access_token", token);
        prefs.putString("refresh_token", "r-1");
        // The device is online (its network reports internet access).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        // The user never consented to partner p1: the provider asks, and the screen opens its consent page.
        String first = backend.preAuthSession("p1");
        Activity asking = open("https://partner.example/callback?preAuthSessionId=" + first + "&client_id=p1&client_name=Partner");
        assertEquals(View.VISIBLE, asking.findViewById(com.dream.sports.provider.R.id.progress_circular).getVisibility());
        // The bar has its back mark and the loader its words.
        assertNotNull(((android.widget.ImageView) asking.findViewById(com.dream.sports.provider.R.id.ivBack)).getDrawable());
        assertTrue(asking.findViewById(com.dream.sports.provider.R.id.ivBack).getWidth() > 0);
        assertEquals("Loading…", ((TextView) asking.findViewById(com.dream.sports.provider.R.id.loaderText)).getText().toString());
        assertTrue(ChatHost.idleUntil(() -> consentPage(asking) != null));
        assertTrue(consentPage(asking).contains("client_id=p1"));
        assertFalse(asking.isFinishing());
        // The user agrees on the page, which hands the code back through the screen's bridge.
        String code = consentOnThePage(token, first);
        ((AuthProviderActivity.AuthJsBridge) shadowOf(((AuthProviderActivity) asking).webView).getJavascriptInterface("DreamAuthJSBridge"))
                .postMessage("LOGIN_SUCCESS", code);
        Bundle consented = resultOf(asking);
        assertEquals("LOGIN_SUCCESS", consented.getString("code"));
        assertEquals("code-" + first, consented.getString("data"));

        // The next session of p1: the session check passes (204), consent is marked, the code goes back.
        String second = backend.preAuthSession("p1");
        Bundle result = resultOf(open("https://partner.example/callback?preAuthSessionId=" + second + "&client_id=p1&client_name=Partner"));
        assertEquals("LOGIN_SUCCESS", result.getString("code"));
        assertEquals("code-" + second, result.getString("data"));

        // Another partner still needs the user's consent.
        Activity other = open("https://partner.example/callback?preAuthSessionId=" + backend.preAuthSession("p2") + "&client_id=p2");
        assertTrue(ChatHost.idleUntil(() -> consentPage(other) != null));
        assertFalse(other.isFinishing());
        // Its consent page fails to load: the error page has words, and its button sends the partner back.
        Uri failed = Uri.parse(consentPage(other));
        shadowOf(((AuthProviderActivity) other).webView).getWebViewClient().onReceivedError(((AuthProviderActivity) other).webView,
                new WebResourceRequest() {
                    public Uri getUrl() { return failed; }
                    public boolean isForMainFrame() { return false; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public java.util.Map<String, String> getRequestHeaders() { return null; }
                }, null);
        assertEquals(View.GONE, other.findViewById(com.dream.sports.provider.R.id.progress_circular).getVisibility());
        assertNotNull(util.Views.findText(other.getWindow().getDecorView(), "Something went wrong"));
        TextView back = util.Views.findText(other.getWindow().getDecorView(), "Go back");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals("SOMETHING_WENT_WRONG", resultOf(other).getString("code"));

        // A second partner session, sent empty by mistake: the server refuses it as invalid input.
        Bundle refused = resultOf(open("https://partner.example/callback?preAuthSessionId=&client_id=p1"));
        assertEquals("SOMETHING_WENT_WRONG", refused.getString("code"));
        assertEquals(35, refused.getInt("errorCode"));

        // Signed out on this device: the partner is told so.
        prefs.putString("access_token", "");
        Bundle loggedOut = resultOf(open("https://partner.example/callback?preAuthSessionId=" + backend.preAuthSession("p1") + "&client_id=p1"));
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
