/*
 * Drives the pay handler's account link against a Robolectric activity and checks that it ends in
 * one error. The account JSON is encoded as URL-safe Base64 and given to the handler. Calling link
 * starts an activity for result with request code 1. Feeding that result back through
 * onActivityResult then delivers exactly one Response to the collecting callback. That Response
 * must be an Error whose ErrorResult code is FE003. link has to run before onActivityResult, since
 * the callback only exists once link has been given it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.WalletDetails;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** P3 Amazon Pay link: the handler starts the sign-in, and the refusing SDK stand-in ends it as an error. */
@RunWith(RobolectricTestRunner.class)
public class AmazonPayLinkTest {

    @Test
    public void linkStartsTheSignInAndReportsTheRefusal() {
        String json = "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"u1\"}}";
        // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks,
        // so the handler gets one unbroken token.
        String base64 = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmazonPayHandler handler = new AmazonPayHandler(base64, "sum", null, null);
        // Collects every Response the callback receives, so the size check below counts deliveries
        // rather than only the last one.
        List<Response<? extends WalletDetails>> events = new ArrayList<>();

        // Passing events::add as the callback is what lets the result handled later reach this
        // list.
        handler.getLinkAccountHelper().link(activity, events::add);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        // The same request code 1 is handed back to onActivityResult below, pairing the result
        // with this started sign-in.
        assertEquals(1, started.requestCode);

        // RESULT_OK comes with an empty Intent; the expected outcome is still an error, so the
        // handler's refusal does not depend on the result code alone.
        handler.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof Response.Error);
        ErrorResult error = (ErrorResult) ((Response.Error) events.get(0)).getThrowable();
        assertEquals("FE003", error.getCode());
        // Runs only after every assertion has passed.
        handler.release();
    }
}
