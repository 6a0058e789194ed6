package com.app.dream11.social.blockuser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.social.ui.PopupMenuBottomSheet;
import com.app.dream11.stub.backend.StandInBackend;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import databinding.BottomsheetBlockUserBinding;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import o.PopupItemBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A5: "Block" in a DM window's menu opens the block-user sheet about the other user; cancel closes
 * it without a block, confirm blocks them on the server and the window closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUserBottomSheetTest {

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
        params.setUserIds(Collections.singletonList("2002"));
        GroupChannel.createChannel(params, (channel, e) -> dm.set(channel));
        ChatTestSupport.idleUntil(() -> dm.get() != null);
        // User 42 is signed in on the backend too.
        backend.registerUser(42, null, "Team FortyTwo", "User FortyTwo");
        common.DeviceInfoLoader.load(RuntimeEnvironment.getApplication()).getStorage().getPreferences()
                .putString("access_token", backend.signIn(42));

        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        OneToOneChatWindowFragment window = new OneToOneChatWindowFragment();
        window.setFlowState(new OneToOneChatFlowState(dm.get().getUrl(), false, "chat_list"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, window).commitNow();
        OneToOneChatWindowPresenter presenter = (OneToOneChatWindowPresenter) window.chatWindowPresenter;
        ChatTestSupport.idleUntil(() -> presenter.getUserGuid() != null);

        BottomsheetBlockUserBinding sheet = openBlockSheet(activity, window, presenter);
        assertEquals(activity.getString(R.string.block_user_title, presenter.getOneToOneChatChannel().getOpponent().getTeamName()),
                sheet.title.getText().toString());
        // Cancelled: the sheet closes and nothing is blocked.
        sheet.cancel.performClick();
        ChatTestSupport.idleUntil(() -> blockSheet(window) == null);
        assertFalse(activity.isFinishing());

        openBlockSheet(activity, window, presenter).confirm.performClick();
        ChatTestSupport.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(null, blockSheet(window));
        assertEquals(2002, backend.lastVariables("BlockMutation").get("secondUserId").getAsInt());
    }

    /** The window's menu, then its "Block" row: the block-user sheet, bound. */
    private static BottomsheetBlockUserBinding openBlockSheet(GroupActivity activity, OneToOneChatWindowFragment window,
                                                              OneToOneChatWindowPresenter presenter) {
        presenter.onMenuItemClicked();
        ChatTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null);
        PopupMenuBottomSheet<?> menu = (PopupMenuBottomSheet<?>) activity.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        ChatTestSupport.idle();
        RecyclerView rows = find(menu.requireView(), RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        PopupItemBinding block = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            PopupItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (activity.getString(R.string.block_user).contentEquals(row.title.getText())) block = row;
        }
        assertNotNull(block);
        block.getRoot().performClick();
        ChatTestSupport.idleUntil(() -> blockSheet(window) != null);
        Fragment sheet = blockSheet(window);
        BottomsheetBlockUserBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        binding.executePendingBindings();
        return binding;
    }

    private static Fragment blockSheet(OneToOneChatWindowFragment window) {
        Fragment sheet = window.getChildFragmentManager().findFragmentByTag("block_user");
        return sheet != null && sheet.isAdded() ? sheet : null;
    }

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
