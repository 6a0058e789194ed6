package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.gif.GifBottomSheet;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.ui.CustomEditTextView;
import com.giphy.sdk.core.StandInGifService;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.ui.views.GiphyGridView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.FileMessage;

import java.util.Arrays;

import o.AppService;
import o.ChatWindowInputBarBinding;
import o.GifBottomSheetBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.OnScreen;

/**
 * C7: the GIF button of a group window opens the GIF sheet on the first search tag the backend
 * gives; its grid lists the GIF service's matching GIFs (on screen, with the search field and tags) and the
 * one tapped is sent by its URL as a GIF message.
 */
@RunWith(RobolectricTestRunner.class)
public class GifMessageTest {
    private ChatHost host;

    @After
    public void stop() {
        StandInGifService.clear();
        if (host != null) host.stop();
    }

    @Test
    public void aGifPickedInTheSheetIsSentByItsUrl() throws Exception {
        host = ChatHost.start(1001);
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit().putBoolean("enable_chat_gif", true).commit();
        StandInGifService.add(new Media("g-six-1", MediaType.gif, new Images(new Image(480, 270, "https://media.example/six1.gif"))), "six", "cricket");
        StandInGifService.add(new Media("g-six-2", MediaType.gif, new Images(new Image(320, 240, "https://media.example/six2.gif"))), "huge six");
        StandInGifService.add(new Media("g-wkt", MediaType.gif, new Images(new Image(320, 240, "https://media.example/wicket.gif"))), "wicket");
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Celebrate!", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Celebrate!")));

        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(util.Views.find(window.requireView(), CustomEditTextView.class));
        bar.addGifButton.performClick();
        assertTrue(ChatHost.idleUntil(() -> window.getChildFragmentManager().findFragmentByTag("chat_gif") != null));
        GifBottomSheet sheet = (GifBottomSheet) window.getChildFragmentManager().findFragmentByTag("chat_gif");
        assertTrue(ChatHost.idleUntil(() -> sheet.getView() != null && util.Views.find(sheet.requireView(), GiphyGridView.class).getChildCount() == 2));
        GiphyGridView grid = util.Views.find(sheet.requireView(), GiphyGridView.class);
        // On screen: a bottom sheet with the search field (its hint), the tag tabs' words and the GIFs side by side.
        OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        GifBottomSheetBinding gifs = DataBindingUtil.getBinding(sheet.requireView());
        assertTrue(OnScreen.alongBottom(sheet.requireView()));
        assertEquals(host.app.getString(R.string.gif_search_hint), gifs.searchInput.getHint().toString());
        assertTrue(OnScreen.whole(gifs.searchInput) && OnScreen.whole(util.Views.findText(gifs.tagTabLayout, "six")));
        assertTrue(OnScreen.whole(grid.getChildAt(0)) && OnScreen.whole(grid.getChildAt(1)) && OnScreen.apart(grid.getChildAt(0), grid.getChildAt(1)));

        grid.getChildAt(1).performClick();
        assertTrue(ChatHost.idleUntil(() -> league.getLastMessage() instanceof FileMessage));
        FileMessage sent = (FileMessage) league.getLastMessage();
        assertEquals("https://media.example/six2.gif", sent.getUrl());
        assertEquals("image/gif", sent.getType());
        assertEquals("GIF_STICKER_MESSAGE", sent.getCustomType());
        assertEquals("1001", sent.getSender().getUserId());
    }
}
