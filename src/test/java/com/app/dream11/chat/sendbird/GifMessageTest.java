/*
 * Drives a group chat window through Robolectric to its GIF sheet, then checks what the sheet
 * shows and what a tap on a GIF sends. openSheet starts the host as user 1001 and turns on the
 * "enable_chat_gif" config flag. It registers three GIFs with StandInGifService, builds a
 * two-member channel and opens the window on it. It then taps the input bar's GIF button and waits
 * for the sheet tagged "chat_gif" to list exactly two GIFs. Both tests call openSheet first; it
 * fills the host and league fields that stop() and the assertions rely on.
 */
package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.annotation.GraphicsMode;

import util.OnScreen;

/**
 * C7: the GIF button of a group window opens the GIF sheet on the first search tag the backend
 * gives; its grid lists the GIF service's matching GIFs (on screen, with the search field and tags) and the
 * one tapped is sent by its URL as a GIF message.
 */
@RunWith(RobolectricTestRunner.class)
public class GifMessageTest {
    /**
     * Stays null until openSheet runs, which is why stop() checks it before stopping.
     */
    private ChatHost host;

    @After
    public void stop() {
        // The registered GIFs are cleared even when the host never started, so a test that failed
        // early leaves no media for the next one.
        StandInGifService.clear();
        if (host != null) host.stop();
    }

    @Test
    public void aGifPickedInTheSheetIsSentByItsUrl() throws Exception {
        GifBottomSheet sheet = openSheet();
        // The grid is looked up under the sheet's own view, not the dialog's decor view.
        GiphyGridView grid = util.Views.find(sheet.requireView(), GiphyGridView.class);
        // On screen: a bottom sheet with the search field (its hint), the tag tabs' words and the GIFs side by side.
        OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        GifBottomSheetBinding gifs = DataBindingUtil.getBinding(sheet.requireView());
        assertTrue(OnScreen.alongBottom(sheet.requireView()));
        assertEquals(host.app.getString(R.string.gif_search_hint), gifs.searchInput.getHint().toString());
        assertTrue(OnScreen.whole(gifs.searchInput) && OnScreen.whole(util.Views.findText(gifs.tagTabLayout, "six")));
        // Children 0 and 1 are the two GIFs openSheet waited for; apart requires their bounds not
        // to overlap, so they sit side by side.
        assertTrue(OnScreen.whole(grid.getChildAt(0)) && OnScreen.whole(grid.getChildAt(1)) && OnScreen.apart(grid.getChildAt(0), grid.getChildAt(1)));

        // The URL expected below ties child 1 to the GIF registered as g-six-2, so a change in the
        // grid's order fails this test.
        grid.getChildAt(1).performClick();
        // Sending is not synchronous, so the test waits until the channel's last message is a
        // FileMessage and fails if that never happens.
        assertTrue(ChatHost.idleUntil(() -> league.getLastMessage() instanceof FileMessage));
        FileMessage sent = (FileMessage) league.getLastMessage();
        assertEquals("https://media.example/six2.gif", sent.getUrl());
        assertEquals("image/gif", sent.getType());
        assertEquals("GIF_STICKER_MESSAGE", sent.getCustomType());
        // The sender is the user the host was started as in openSheet.
        assertEquals("1001", sent.getSender().getUserId());
    }

    /** The four bottom tabs (recents, GIFs, stickers, emoji) draw in their own colours, and the chosen one differs from its unchosen look. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBottomTabsAreToldApartAndTheChosenOneShows() throws Exception {
        GifBottomSheet sheet = openSheet();
        // Layout gives every icon a real size, which iconColours needs because Bitmap.createBitmap
        // throws on a zero width or height.
        View decor = OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        // The tab views are the children of the first child of the R.id.tabLayout view.
        ViewGroup strip = (ViewGroup) ((ViewGroup) decor.findViewById(R.id.tabLayout)).getChildAt(0);
        int[] unchosen = iconColours(strip);
        // Four distinct centre colours across the four tabs means no two tabs look alike before
        // any tap.
        assertEquals(4, Arrays.stream(unchosen).distinct().count());

        // Index 2 is the stickers tab in the order recents, GIFs, stickers, emoji.
        View stickers = strip.getChildAt(2);
        OnScreen.tap(decor, stickers);
        // Laying out again after the tap makes the new selection drawn before the colours are
        // sampled a second time.
        OnScreen.layout(decor);
        int[] chosen = iconColours(strip);
        assertTrue(stickers.isSelected());
        assertNotEquals(unchosen[2], chosen[2]);
        // The GIFs tab at index 1 must also change its look, so it has to be the tab selected when
        // the sheet opened.
        assertNotEquals(chosen[1], unchosen[1]);
    }

    /**
     * Set by openSheet and read by the first test to find the sent message.
     */
    private GroupChannel league;

    private GifBottomSheet openSheet() throws Exception {
        host = ChatHost.start(1001);
        // commit writes the flag synchronously, so it is in place before the window and its GIF
        // button are created.
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit().putBoolean("enable_chat_gif", true).commit();
        // Each call registers one media, with its id, size and URL, together with the search words
        // that follow it.
        StandInGifService.add(new Media("g-six-1", MediaType.gif, new Images(new Image(480, 270, "https://media.example/six1.gif"))), "six", "cricket");
        StandInGifService.add(new Media("g-six-2", MediaType.gif, new Images(new Image(320, 240, "https://media.example/six2.gif"))), "huge six");
        StandInGifService.add(new Media("g-wkt", MediaType.gif, new Images(new Image(320, 240, "https://media.example/wicket.gif"))), "wicket");
        league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // A message from member 7 gives the window a visible row, and the wait below uses that row
        // to know the messages have loaded.
        league.receiveMessage("7", "Celebrate!", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Celebrate!")));

        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(util.Views.find(window.requireView(), CustomEditTextView.class));
        OnScreen.tap(host.home.getWindow().getDecorView(), bar.addGifButton);
        assertTrue(ChatHost.idleUntil(() -> window.getChildFragmentManager().findFragmentByTag("chat_gif") != null));
        GifBottomSheet sheet = (GifBottomSheet) window.getChildFragmentManager().findFragmentByTag("chat_gif");
        // The wait asks for exactly two grid children, the two GIFs registered with "six" in their
        // words. If the wicket GIF were listed as well, the count would stay at three and the wait
        // would fail.
        assertTrue(ChatHost.idleUntil(() -> sheet.getView() != null && util.Views.find(sheet.requireView(), GiphyGridView.class).getChildCount() == 2));
        return sheet;
    }

    /** The colour each tab's icon draws in its middle. */
    private static int[] iconColours(ViewGroup strip) {
        // One colour per tab, in strip order.
        int[] colours = new int[strip.getChildCount()];
        for (int i = 0; i < colours.length; i++) {
            ImageView icon = util.Views.find(strip.getChildAt(i), ImageView.class);
            Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(drawn));
            // Integer division picks the centre pixel, for example (36, 36) for a 72 by 72 icon.
            colours[i] = drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        }
        return colours;
    }
}
