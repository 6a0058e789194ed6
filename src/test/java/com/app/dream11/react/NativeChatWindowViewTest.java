package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sendbird.android.channel.GroupChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat window view JS puts in its chat screens hosts the chat window of its channel in the
 * launcher (dropped with the view); without a channel it hosts the chat list, under the tag the
 * JSI module looks it up by.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChatWindowViewTest {

    @Test
    public void theViewHostsItsChannelsWindowOrTheChatList() {
        ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactInstanceManager manager = home.getReactRootView().getReactInstanceManager();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        NativeChatWindowViewGroupManager views = (NativeChatWindowViewGroupManager) manager.createViewManager("NativeChatWindowView");

        // JS's part: the view with its props, put under the root view by the UI manager.
        Map<String, Object> props = new HashMap<>();
        props.put("groupId", group.getUrl());
        props.put("isGroup", true);
        NativeFrameLayout window = views.createView(11, new ThemedReactContext(context, home), Arguments.makeNativeMap(props));
        home.getReactRootView().addView(window);
        ChatTestSupport.idle();
        Fragment hosted = home.getSupportFragmentManager().findFragmentById(11);
        assertTrue(hosted instanceof GroupChatWindowFragment);
        assertEquals(group.getUrl(), ((BaseChatFlowState) ((GroupChatWindowFragment) hosted).getFlowState()).getChatUrl());
        assertTrue(hosted.requireView().getParent() == window);
        // JS sends the props again on each render: the hosted window stays.
        views.updateProperties(window, Arguments.makeNativeMap(props));
        ChatTestSupport.idle();
        assertSame(hosted, home.getSupportFragmentManager().findFragmentById(11));

        views.onDropViewInstance(window);
        assertNull(home.getSupportFragmentManager().findFragmentById(11));

        NativeFrameLayout list = views.createView(12, new ThemedReactContext(context, home), Arguments.createMap());
        home.getReactRootView().addView(list);
        ChatTestSupport.idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(D11ReactJSIModuleImpl.CHAT_LIST_FRAGMENT_TAG) instanceof ChatListFragment);
    }
}
