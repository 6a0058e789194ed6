package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.social.flowstates.FullImageFlowState;
import com.app.dream11.utils.FlowStates;

import databinding.FragmentFullScreenImageBinding;

import o.ImagePageVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A5: an image opened full screen from its flow state (a chat image, FULL_SCREEN_IMAGE) shows in the
 * screen's image fragment with its sender, time and message; the same image opened with FULL_SCREEN_IMAGE_WITH_BLOCK_SS is kept out
 * of screenshots, and a flow state the screen does not take shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    private static <T extends AppCompatActivity> T open(Class<T> screen, FlowState state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(BaseActivity.FLOW_STATE_KEY, state);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ImagePageVM shownImage(AppCompatActivity activity, FlowStates state) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(state.getString());
        assertNotNull(fragment);
        assertTrue(fragment instanceof FullScreenImageFragment);
        FragmentFullScreenImageBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        assertNotNull(binding);
        return (ImagePageVM) ((FullScreenImageFragment) fragment).getPresenter().pageVM;
    }

    private static boolean isSecure(AppCompatActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void theImageOfItsFlowStateShowsAndTheBlockScreenshotScreenIsSecure() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        FullImageFlowState chatImage = new FullImageFlowState("file:///data/chat/pic-1.jpg", "Team Two", "Today, 10:30", "Our team");
        FullScreenImageActivity screen = open(FullScreenImageActivity.class, chatImage);
        ImagePageVM image = shownImage(screen, FlowStates.FULL_SCREEN_IMAGE);
        assertEquals("file:///data/chat/pic-1.jpg", image.getImagePath());
        assertEquals("Team Two", image.getSenderName());
        assertTrue(!isSecure(screen));
        // Drawn at phone size: who sent it, when and the words sent with it show around the image, inside the screen.
        View page = screen.getWindow().getDecorView();
        for (String text : new String[] {"Team Two", "Today, 10:30", "Our team"}) assertTrue(text, util.OnScreen.whole(util.Views.findText(page, text)));
        assertTrue(util.OnScreen.whole(screen.findViewById(com.app.dream11.R.id.full_screen_image)));

        FlowState blocked = new FlowState(FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS)
                .putExtra(FullImageFlowState.IMAGE_PATH, "file:///data/profile/pic-2.jpg");
        FullScreenImageWithBlockSSActivity secure = open(FullScreenImageWithBlockSSActivity.class, blocked);
        assertEquals("file:///data/profile/pic-2.jpg", shownImage(secure, FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS).getImagePath());
        assertTrue(isSecure(secure));
        assertEquals(View.GONE, secure.findViewById(com.app.dream11.R.id.full_screen_image_sender).getVisibility());

        // The plain screen opened with the block-screenshot state by mistake shows no image.
        FullScreenImageActivity wrong = open(FullScreenImageActivity.class, blocked);
        assertNull(wrong.getSupportFragmentManager().findFragmentByTag(FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS.getString()));
    }
}
