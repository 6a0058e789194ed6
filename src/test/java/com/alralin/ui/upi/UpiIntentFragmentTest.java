package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.upi.UpiActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shared.R;
import shared.UpiFragmentFactory;

/** P6 UPI chooser: the app list fragment lists the apps it is given, and a tap starts the UPI payment screen. */
@RunWith(RobolectricTestRunner.class)
public class UpiIntentFragmentTest {

    @Test
    public void listsAppsAndTapStartsUpiActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<UpiApp> apps = new ArrayList<>();
        apps.add(new UpiApp("com.example.upi.PayActivity", "com.example.upi", "Example UPI", null));
        String json = "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":10.0,\"customer\":{\"id\":\"u1\"}}";
        String base64 = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        Fragment fragment = UpiFragmentFactory.INSTANCE.newIntentFragment(base64, "sum", apps,
                new UpiCollectAvailability(false, null), 957);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        row.itemView.performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(957, started.requestCode);
        assertEquals(UpiActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
