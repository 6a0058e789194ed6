package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11.R;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.crop.CropImageActivity;
import com.app.dream11.mobileverify.MobileVerifyBottomSheet;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;

import util.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S2: from the launcher, a flow state opens the native screen it names or its JS route, whose
 * name and params reach JS as props React converts, or the sheet it names over the launcher; a
 * message state opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeActivityRoutesTest {

    @Test
    public void flowStatesOpenTheirScreenOrTheirRouteWithPropsJsTakes() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();

        // A group chat: the JS group window route, with its channel among the params.
        home.performFlowOperation(new GroupChatFlowState("group-7", "chat_list"));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ReactHomeActivity.class.getName(), chat.getComponent().getClassName());
        ReactHomeActivity window = Robolectric.buildActivity(ReactHomeActivity.class, chat).setup().get();
        ReadableMap props = Arguments.fromBundle(window.getReactRootView().getAppProperties());
        assertEquals("GroupChatWindow", props.getString("route"));
        assertEquals("group-7", props.getMap("params").getString("groupId"));
        assertTrue(props.getBoolean("showNavigation"));

        // A picture to crop: the native crop screen with the picture's path.
        home.performFlowOperation(new FlowState(FlowStates.CROP_IMAGE).putExtra("image_path", "/data/chat/pic-3.png"));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("/data/chat/pic-3.png", crop.getStringExtra("image_path"));
        // The crop screen words its buttons and shows them, with the rotate mark, on the screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals("Save", ((TextView) cropper.findViewById(R.id.save)).getText().toString());
        assertEquals("Cancel", ((TextView) cropper.findViewById(R.id.cancel)).getText().toString());
        assertNotNull(((ImageView) cropper.findViewById(R.id.crop)).getDrawable());
        for (int shown : new int[] {R.id.CropImageView, R.id.cancel, R.id.crop, R.id.save}) {
            assertTrue(util.OnScreen.whole(cropper.findViewById(shown)));
        }

        // Verifying the mobile number: its sheet over the launcher, with the flow state.
        FlowState verify = new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER);
        home.performFlowOperation(verify);
        shadowOf(Looper.getMainLooper()).idle();
        MobileVerifyBottomSheet sheet = (MobileVerifyBottomSheet) home.getSupportFragmentManager()
                .findFragmentByTag(FlowStates.ACTION_VERIFY_MOBILE_NUMBER.name());
        assertSame(verify, sheet.getFlowState());
        assertNull(shadowOf(home).getNextStartedActivity());

        // An error message shows over the launcher; no screen opens.
        home.performFlowOperation(new FlowState(FlowStates.ERROR_MSG).putExtra("msg", "Try again"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
