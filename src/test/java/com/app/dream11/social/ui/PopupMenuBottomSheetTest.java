package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;

import o.PopupItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A5: the chat list's create button opens the popup menu sheet; its rows show the menu's items
 * and a tapped row closes the sheet and goes on (create group opens the JS user picker).
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuBottomSheetTest {

    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void theChatListsCreateButtonOpensThePopupMenuAndARowActs() throws Exception {
        host = ChatHost.start(42);
        DreamApplication app = host.app;
        ReactHomeActivity home = host.home;
        ChatListFragment list = host.openChatList();

        list.requireView().findViewWithTag("CreateGroup").performClick();
        ChatHost.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog") != null);
        PopupMenuBottomSheet<?> sheet = (PopupMenuBottomSheet<?>) home.getSupportFragmentManager()
                .findFragmentByTag("group_list_fab_action_dialog");
        assertNotNull(sheet);
        ChatHost.idle();
        RecyclerView rows = firstRecycler(sheet.requireView());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        List<String> titles = new ArrayList<>();
        PopupItemBinding createGroup = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            PopupItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            titles.add(row.title.getText().toString());
            if (app.getString(R.string.create_group).contentEquals(row.title.getText())) createGroup = row;
        }
        assertEquals(List.of(app.getString(R.string.start_dm), app.getString(R.string.create_group)), titles);

        ReactContext react = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        createGroup.getRoot().performClick();
        ChatHost.idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReactContext.JSCall navigation = calls.get(calls.size() - 1);
        assertEquals(ReactHomeActivity.NAVIGATION_EVENT, navigation.getArgs().get(0));
        assertEquals("UserPicker", ((ReadableMap) navigation.getArgs().get(1)).getString("route"));
        assertTrue(((ReadableMap) navigation.getArgs().get(1)).getMap("params").hasKey("flow"));
    }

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
