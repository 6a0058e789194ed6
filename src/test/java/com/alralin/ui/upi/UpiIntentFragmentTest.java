/*
 * Hosts the UPI intent fragment from UpiFragmentFactory in a bare FragmentActivity and checks its
 * list, its app tap and its UPI ID entry, with no gateway or home screen involved. The fragment is
 * given a Base64 request, a checksum, a one-app list, a collect availability and a request code.
 * Tapping the app row must start UpiActivity for result with that code, and tapping the UPI ID
 * field must put the collect fragment into the same container.
 */
package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.upi.UpiActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shared.R;
import shared.UpiFragmentFactory;
import util.Views;

/** P6 UPI chooser: the app list fragment lists the apps it is given under its header, and a tap starts the UPI payment screen; the UPI ID entry opens the collect screen. */
@RunWith(RobolectricTestRunner.class)
public class UpiIntentFragmentTest {

    @Test
    public void listsAppsAndTapStartsUpiActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The container gets R.id.fragment_container as its id, so both the factory fragment and
        // the collect fragment later found by that id live in it.
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        ArrayList<UpiApp> apps = new ArrayList<>();
        apps.add(new UpiApp("com.example.upi.PayActivity", "com.example.upi", "Example UPI", null));
        String json = "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":10.0,\"customer\":{\"id\":\"u1\"}}";
        // The request JSON is UTF-8 encoded and then Base64-encoded URL-safe without line wraps.
        String base64 = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // 957 is the request code the started UpiActivity must come back with.
        Fragment fragment = UpiFragmentFactory.INSTANCE.newIntentFragment(base64, "sum", apps,
                new UpiCollectAvailability(true, null), 957);
        // commitNow attaches the fragment at once, so requireView works right after the idle.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // One app gives two items: position 0 is the header with "Pay with a UPI app", and
        // position 1 is the app row.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out at 480 by 800 by hand, because RecyclerView only
        // creates view holders during layout; without this, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertNotNull(Views.findText(list.findViewHolderForAdapterPosition(0).itemView, "Pay with a UPI app"));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        row.itemView.performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(957, started.requestCode);
        assertEquals(UpiActivity.class.getName(), started.intent.getComponent().getClassName());

        // The UPI ID entry shows its hint; a tap opens the collect screen, whose field is labelled and whose Pay has its word.
        EditText vpa = fragment.requireView().findViewById(R.id.input_vpa);
        assertEquals("Pay with a UPI ID (name@bank)", String.valueOf(vpa.getHint()));
        vpa.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View collect = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        assertEquals("UPI ID", String.valueOf(((TextInputLayout) collect.findViewById(R.id.upiIdLayout)).getHint()));
        TextView pay = collect.findViewById(R.id.payButton);
        assertEquals("Proceed to pay", pay.getText().toString());
        // Pay stays disabled while the UPI ID field is empty and must become enabled once an ID is
        // typed.
        assertFalse(pay.isEnabled());
        ((TextView) collect.findViewById(R.id.upiIdEditText)).setText("asha.rao@okbank");
        assertTrue(pay.isEnabled());
    }
}
