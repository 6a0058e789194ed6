package com.app.dream11.social.blockuser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFrameLayout;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import databinding.BottomsheetBlockUserBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import o.PopupItemBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A5: "Block" in a DM window's menu (the window JS shows in the launcher) opens the block-user sheet
 * about the other user; cancel closes it without a block, confirm blocks them on the server and the
 * window goes back: the back press goes to JS (its navigation leaves the window), not the launcher;
 * a back press JS does not take closes the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUserBottomSheetTest {

    /**
     * An instance field, so each test method gets a new backend; starting on port 0 lets the
     * system pick a free port.
     */
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void blockFromTheDmMenuAsksThenBlocksOnTheServer() {
        ChatTestSupport.connectedChat("42", "chat-token-42");
        AtomicReference<GroupChannel> dm = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        params.setDistinct(true);
        // A distinct channel with the single other member 2002, who is the user the block request
        // must name later.
        params.setUserIds(Collections.singletonList("2002"));
        // Creation completes through a callback, so the channel is passed out through an
        // AtomicReference and the next line waits until it is set.
        GroupChannel.createChannel(params, (channel, e) -> dm.set(channel));
        ChatTestSupport.idleUntil(() -> dm.get() != null);
        // User 42 is signed in on the backend too.
        backend.registerUser(42, null, "Team FortyTwo", "User FortyTwo");
        // The backend's token for user 42 is stored as the device's access_token.
        common.DeviceInfoLoader.load(RuntimeEnvironment.getApplication()).getStorage().getPreferences()
                .putString("access_token", backend.signIn(42));

        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity activity = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactInstanceManager manager = activity.getReactRootView().getReactInstanceManager();
        ReactApplicationContext react = (ReactApplicationContext) manager.getCurrentReactContext();
        // JS's part: its DM screen holds the chat window view for the channel.
        Map<String, Object> props = new HashMap<>();
        props.put("groupId", dm.get().getUrl());
        // With isGroup false the view hosts a OneToOneChatWindowFragment, which the cast below
        // depends on.
        props.put("isGroup", false);
        NativeFrameLayout view = ((NativeChatWindowViewGroupManager) manager.createViewManager("NativeChatWindowView"))
                .createView(21, new ThemedReactContext(react, activity), Arguments.makeNativeMap(props));
        activity.getReactRootView().addView(view);
        ChatTestSupport.idle();
        OneToOneChatWindowFragment window = (OneToOneChatWindowFragment) activity.getSupportFragmentManager().findFragmentById(21);
        OneToOneChatWindowPresenter presenter = (OneToOneChatWindowPresenter) window.chatWindowPresenter;
        // Waits until the presenter knows the other user's guid before the menu is used.
        ChatTestSupport.idleUntil(() -> presenter.getUserGuid() != null);

        BottomsheetBlockUserBinding sheet = openBlockSheet(activity, window, presenter);
        // The sheet title is the block_user_title string formatted with the opponent's team name.
        assertEquals(activity.getString(R.string.block_user_title, presenter.getOneToOneChatChannel().getOpponent().getTeamName()),
                sheet.title.getText().toString());
        // Cancelled: the sheet closes and nothing is blocked.
        sheet.cancel.performClick();
        // blockSheet returns null once the fragment has been removed or is no longer added.
        ChatTestSupport.idleUntil(() -> blockSheet(window) == null);
        assertFalse(activity.isFinishing());

        // Scans the JS calls recorded on the context for a device-event emit whose first argument
        // is "hardwareBackPress".
        BooleanSupplier backSentToJs = () -> react.getJSCalls().stream().anyMatch(call ->
                call.getModule() == DeviceEventManagerModule.RCTDeviceEventEmitter.class && "hardwareBackPress".equals(call.getArgs().get(0)));
        openBlockSheet(activity, window, presenter).confirm.performClick();
        // The wait also ends if the activity finishes instead, so a back press the launcher
        // handles shows up as an assertion failure below rather than as a timeout.
        ChatTestSupport.idleUntil(() -> blockSheet(window) == null && (backSentToJs.getAsBoolean() || activity.isFinishing()));
        assertEquals(null, blockSheet(window));
        // The recorded GraphQL variables of the last BlockMutation must name the DM's other
        // member, 2002.
        assertEquals(2002, backend.lastVariables("BlockMutation").get("secondUserId").getAsInt());
        assertFalse(activity.isFinishing());
        assertTrue(backSentToJs.getAsBoolean());

        // A back press JS does not take (nothing left to go back to) is the launcher's own.
        react.getNativeModule(DeviceEventManagerModule.class).invokeDefaultBackPressHandler();
        ChatTestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    /** The window's menu, then its "Block" row: the block-user sheet, bound. */
    private static BottomsheetBlockUserBinding openBlockSheet(ReactHomeActivity activity, OneToOneChatWindowFragment window,
                                                              OneToOneChatWindowPresenter presenter) {
        // Opening the menu shows the popup sheet under the "message_actions_dialog" tag.
        presenter.onMenuItemClicked();
        ChatTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) activity.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        ChatTestSupport.idle();
        RecyclerView rows = find(menu.requireView(), RecyclerView.class);
        // Measuring and laying out at an exact 1080 by 2000 makes the RecyclerView create its row
        // views; without a layout pass getChildCount would be 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        PopupItemBinding block = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            PopupItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            // Rows are matched by their title text, and if several rows match, the last one is
            // kept.
            if (activity.getString(R.string.block_user).contentEquals(row.title.getText())) block = row;
        }
        assertNotNull(block);
        block.getRoot().performClick();
        ChatTestSupport.idleUntil(() -> blockSheet(window) != null);
        Fragment sheet = blockSheet(window);
        BottomsheetBlockUserBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        // Flushes pending data bindings so the title text is set before the caller reads it.
        binding.executePendingBindings();
        return binding;
    }

    private static Fragment blockSheet(OneToOneChatWindowFragment window) {
        // The sheet lives in the window's child fragment manager under "block_user"; a fragment
        // that is still found but no longer added counts as closed.
        Fragment sheet = window.getChildFragmentManager().findFragmentByTag("block_user");
        return sheet != null && sheet.isAdded() ? sheet : null;
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, or null
     * when none exists.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
