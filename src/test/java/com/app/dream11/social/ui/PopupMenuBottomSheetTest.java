/*
 * Robolectric tests for the bottom sheets the chat screens open. Each test starts a ChatHost for
 * one user and stops it afterwards. The first test taps the chat list's create button, checks
 * where the sheet sits and what its rows show, then taps create group and expects a JS navigation
 * to the user picker. The other two share longPressAMessage, which shows a group chat window with
 * one message, long-presses it and returns the message actions sheet; they then check Copy against
 * the clipboard and Reply against the input bar. The Config qualifiers fix the screen at 360 by
 * 667 dp, xxhdpi, so the position checks always run at one size.
 */
package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.reaction.MessageReactionTest;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.PopupItemBinding;

import util.OnScreen;
import util.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A5: the chat list's create button opens the popup menu sheet; its rows show the menu's items
 * and a tapped row closes the sheet and goes on (create group opens the JS user picker). C11: a long
 * press on a message's words opens the same sheet with the message's options; Copy copies its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class PopupMenuBottomSheetTest {

    /**
     * Set by each test, directly or through longPressAMessage.
     */
    private ChatHost host;

    @After
    public void stop() {
        // The null check covers a test that fails before it starts a host.
        if (host != null) host.stop();
    }

    @Test
    public void theChatListsCreateButtonOpensThePopupMenuAndARowActs() throws Exception {
        host = ChatHost.start(42);
        DreamApplication app = host.app;
        ReactHomeActivity home = host.home;
        ChatListFragment list = host.openChatList();

        list.requireView().findViewWithTag("CreateGroup").performClick();
        // The sheet is added asynchronously under this tag, so the test polls the fragment manager
        // until it appears.
        ChatHost.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog") != null);
        PopupMenuBottomSheet<?> sheet = (PopupMenuBottomSheet<?>) home.getSupportFragmentManager()
                .findFragmentByTag("group_list_fab_action_dialog");
        assertNotNull(sheet);
        ChatHost.idle();
        // The sheet lies along the screen's bottom and each row shows its icon and words whole.
        OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        assertTrue(OnScreen.alongBottom(sheet.requireView()));
        RecyclerView rows = firstRecycler(sheet.requireView());
        List<String> titles = new ArrayList<>();
        PopupItemBinding createGroup = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            PopupItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            assertTrue(OnScreen.whole(row.title) && OnScreen.whole(row.icon) && OnScreen.apart(row.icon, row.title));
            titles.add(row.title.getText().toString());
            // The create group row is picked by its title, so the tap below does not depend on row
            // order.
            if (app.getString(R.string.create_group).contentEquals(row.title.getText())) createGroup = row;
        }
        // There must be exactly two rows, start DM before create group.
        assertEquals(List.of(app.getString(R.string.start_dm), app.getString(R.string.create_group)), titles);

        ReactContext react = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        createGroup.getRoot().performClick();
        // A tapped row first closes the sheet; the navigation is then read from the recorded JS
        // calls.
        ChatHost.idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReactContext.JSCall navigation = calls.get(calls.size() - 1);
        assertEquals(ReactHomeActivity.NAVIGATION_EVENT, navigation.getArgs().get(0));
        assertEquals("UserPicker", ((ReadableMap) navigation.getArgs().get(1)).getString("route"));
        // Only the presence of a "flow" key in the route params is checked, not its value.
        assertTrue(((ReadableMap) navigation.getArgs().get(1)).getMap("params").hasKey("flow"));
    }

    @Test
    public void aLongPressedMessageOpensItsOptionsAndCopyCopiesIt() throws Exception {
        DialogFragment sheet = longPressAMessage();
        OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        assertTrue(OnScreen.alongBottom(sheet.requireView()));
        TextView copy = null;
        // Each of the three options must be found by its resource text and shown whole; the Copy
        // label is kept for the tap.
        for (int id : new int[] {R.string.chat_reply, R.string.chat_copy, R.string.chat_report_message}) {
            TextView option = Views.findText(sheet.requireView(), host.app.getString(id));
            assertTrue(host.app.getString(id), option != null && OnScreen.whole(option));
            if (id == R.string.chat_copy) copy = option;
        }
        ((View) copy.getParent()).performClick();
        ChatHost.idle();
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the text of the one message that longPressAMessage sent.
        assertEquals("Kohli 100!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** C6: Reply shows the message above the input bar, with its sender, until its cancel mark is tapped. */
    @Test
    public void aLongPressedMessagesReplyShowsItAboveTheInputUntilCancelled() throws Exception {
        DialogFragment sheet = longPressAMessage();
        ((View) Views.findText(sheet.requireView(), host.app.getString(R.string.chat_reply)).getParent()).performClick();
        ChatHost.idle();
        // window was set by longPressAMessage; the input bar is the root of the binding around the
        // CustomEditTextView.
        View bar = DataBindingUtil.findBinding(Views.find(window.requireView(), CustomEditTextView.class)).getRoot();
        OnScreen.layout(host.home.getWindow().getDecorView());
        // The sender shows as "7", the id the message was received from.
        TextView sender = Views.findText(bar, "7"), message = Views.findText(bar, "Kohli 100!");
        assertTrue(OnScreen.whole(sender) && OnScreen.whole(message));
        ArrayList<View> cancel = new ArrayList<>();
        // The cancel mark is found by its content description, the platform cancel string, and the
        // first match is tapped.
        bar.findViewsWithText(cancel, host.app.getString(android.R.string.cancel), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cancel.get(0).performClick();
        ChatHost.idle();
        assertFalse(message.isShown());
    }

    /**
     * Set by longPressAMessage and read by the reply test to find the input bar.
     */
    private GroupChatWindowFragment window;

    private DialogFragment longPressAMessage() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // The channel gets one message before the window opens, so the window has a row to press.
        league.receiveMessage("7", "Kohli 100!", "", null);
        window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        // assertTrue fails the test if idleUntil gives up before the message row appears.
        assertTrue(ChatHost.idleUntil(() -> MessageReactionTest.row(window) != null));
        MessageReactionTest.holdTheWords(host, window);
        assertTrue(ChatHost.idleUntil(() -> host.home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null));
        // A further idle lets the sheet build its view before callers lay it out and search it.
        ChatHost.idle();
        return (DialogFragment) host.home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
    }

    /**
     * Depth-first search that returns the root itself if it is a RecyclerView, otherwise the first
     * one found among its descendants, or null.
     */
    private static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
