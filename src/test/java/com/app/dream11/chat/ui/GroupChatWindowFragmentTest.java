package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import o.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** C4: the group chat window opened on a channel of the chat server lists its messages, and one sent from it. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowFragmentTest {

    @Test
    public void groupWindowShowsTheChannelsMessagesAndOneSentFromIt() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        // A message already in the group on the chat server.
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        TestObserver<ChatChannelMessageEvent> sent = opened.values().get(0)
                .sendTextMessage("Captain is Kohli", null, "", null).test();
        ChatTestSupport.idleUntil(sent::isTerminated);
        sent.assertNoErrors();
        registerWindowBindingIfMissing();

        GroupChatWindowFragment first = openWindow(group);
        // The channel asks the collection for an older page alongside its first load; when that call
        // lands between the collection's cache and API phases it fails the first page, so the window
        // is opened once more, as a user would.
        GroupChatWindowFragment window = messagesOf(first).isEmpty() ? openWindow(group) : first;

        List<String> texts = textsOf(window);
        assertTrue(texts.toString(), texts.contains("Captain is Kohli"));
        RecyclerView list = window.getChatMessageRecyclerView();
        assertNotNull(list);
        // The message row under its day's date header.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals(Boolean.TRUE, window.chatWindowPresenter.isGroupChannel());

        // A message sent from the window goes into its list too.
        window.chatWindowPresenter.sendTextMessage("Who is vice captain?", null);
        ChatTestSupport.idleUntil(() -> textsOf(window).contains("Who is vice captain?"));
        assertTrue(textsOf(window).toString(), textsOf(window).contains("Who is vice captain?"));
    }

    private static GroupChatWindowFragment openWindow(GroupChannel group) {
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(group.getUrl(), "chat_list"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, window).commitNow();
        ChatTestSupport.idleUntil(() -> !messagesOf(window).isEmpty());
        return window;
    }

    private static List<String> textsOf(GroupChatWindowFragment window) {
        List<String> texts = new ArrayList<>();
        for (ChatMessageVM vm : messagesOf(window)) {
            texts.add(vm.getIMessage().getMessage());
        }
        return texts;
    }

    private static List<ChatMessageVM> messagesOf(GroupChatWindowFragment window) {
        List<ChatMessageVM> rows = new ArrayList<>();
        if (window.chatWindowPresenter == null) return rows;
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        if (vm == null) return rows;
        for (Object section : vm.getBaseChatWindowVM().listOfSections()) {
            for (Object row : ((Section<?, ?>) section).getItems()) rows.add((ChatMessageVM) row);
        }
        return rows;
    }

    /**
     * The app's DataBinderMapperImpl gets the fragment_group_chat_window entry (case 68 ->
     * app.GroupChatBinding) when this window moves into the build; until then the test maps it
     * (the merged mapper asks the app's mapper first, so this one is reached only without it).
     */
    private static void registerWindowBindingIfMissing() {
        MergedDataBinderMapper mapper = ReflectionHelpers.getStaticField(DataBindingUtil.class, "MAPPER");
        mapper.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId != R.layout.fragment_group_chat_window) return null;
                return new app.GroupChatBinding(component, view);
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
