package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.models.BaseChatMessage;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.stub.backend.StandInBackend;
import com.google.android.material.tabs.TabLayout;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ReactionEventAction;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.OnScreen;

/**
 * C8: the view-all sheet opened for a message's reactions (as the chat window opens it on a long press): one tab per reaction
 * with its count, and the page of the selected reaction lists the users who reacted; on screen the sheet's
 * parts and rows show whole.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionViewAllBottomSheetTest {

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
    public void viewAllSheetShowsOneTabPerReactionAndTheUsersOfTheSelectedOne() throws Exception {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        TestObserver<ChatChannelMessageEvent> sent = opened.values().get(0)
                .sendTextMessage("Captain is Kohli", null, "", null).test();
        ChatTestSupport.idleUntil(sent::isTerminated);
        // A failed send would leave no message at index 1, so errors are ruled out first.
        sent.assertNoErrors();

        BaseChatMessage chatMessage = (BaseChatMessage) sent.values().get(1).getMessage();
        BaseMessage message = chatMessage.getSendbirdBaseMessage();

        // Reactions arrive for the message: trophy from user 7 and the current user, fire from user 7.
        message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "trophy", "7", ReactionEventAction.ADD, 1L));
        message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "trophy", "42", ReactionEventAction.ADD, 2L));
        message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "fire", "7", ReactionEventAction.ADD, 3L));
        ChatReactionData reactionData = chatMessage.getReactionData(message);
        // The two reacting users as the backend keeps them.
        backend.registerUser(7, null, "Team Seven", "User Seven");
        backend.registerUser(42, null, "Team FortyTwo", "Me");

        // Opened as the group chat window does on a long press on the message's reactions
        // (BaseChatWindowPresenter.openReactionBottomSheet -> BaseChatWindowFragment.showReactionBottomSheet).
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        // The sheet is built and shown directly, with the same flow state and tag the chat window
        // uses.
        ChatReactionViewAllBottomSheet sheet = new ChatReactionViewAllBottomSheet();
        sheet.setFlowState(new ChatReactionViewAllBottomSheetFlowState(message.getMessageId(), group.getUrl(), "42",
                new ArrayList<>(reactionData.getReactionModelList()), false));
        sheet.show(activity.getSupportFragmentManager(), "chat_reaction_bottom_sheet");
        // show() commits the fragment asynchronously, so the view exists only after the looper has
        // run.
        ChatTestSupport.idleUntil(() -> sheet.getView() != null);
        View sheetView = sheet.getView();

        TabLayout tabs = sheetView.findViewById(R.id.reactionsTabs);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        // Each tab is tagged with its reaction key, and tabs follow the order of the reaction
        // models: trophy (users 7 and 42, so "2"), then fire (user 7 only, so "1").
        assertEquals("trophy", tabs.getTabAt(0).getTag());
        assertEquals("2", countOf(tabs.getTabAt(0)));
        assertEquals("fire", tabs.getTabAt(1).getTag());
        assertEquals("1", countOf(tabs.getTabAt(1)));
        // With no tab chosen by the user, the first tab is selected.
        assertEquals(0, tabs.getSelectedTabPosition());
        // The sheet's binding shows the header (tabs, count and divider) for a group channel.
        common.ReactionViewAllBottomSheetBinding binding = androidx.databinding.DataBindingUtil.getBinding(sheetView);
        assertNotNull(binding);
        assertEquals(View.VISIBLE, binding.countTextView.getVisibility());
        assertEquals(View.VISIBLE, binding.tabDivider.getVisibility());

        ViewPager pager = sheetView.findViewById(R.id.reaction_view_pager);
        assertNotNull(pager);
        // The pager has one page per tab, so 2 here.
        assertEquals(2, pager.getAdapter().getCount());
        // The page's fragment, view, adapter and rows all appear asynchronously, so the test waits
        // until page 0 holds at least the two user rows.
        ChatTestSupport.idleUntil(() -> usersOfPage(sheet, 0) != null && usersOfPage(sheet, 0).getAdapter() != null
                && usersOfPage(sheet, 0).getAdapter().getItemCount() >= 2);
        RecyclerView users = usersOfPage(sheet, 0);
        ChatReactionListingFragment page = (ChatReactionListingFragment) listingPages(sheet).get(0);
        List<String> teams = new ArrayList<>();
        for (ChatReactionUserItemVM user : page.getPresenter().pageVM.getUserList()) {
            teams.add(user.getTeamNameText());
        }
        // The presenter's list puts the current user first as "you" and then user 7; user 42's
        // registered team name is not shown.
        assertEquals(List.of(activity.getString(R.string.coach_status_you), "Team Seven"), teams);
        // The two users' rows (the pagination footer follows them).
        assertEquals(3, users.getAdapter().getItemCount());
        // Row views bind after the adapter count changes, so the test waits for the text to appear
        // in the laid-out rows.
        ChatTestSupport.idleUntil(() -> textsIn(users).contains("Team Seven"));
        List<String> shown = textsIn(users);
        assertTrue(shown.toString(), shown.contains("Team Seven") && shown.contains(activity.getString(R.string.coach_status_you)));

        // On screen: a bottom sheet with the total, a close mark, and the other user's row laid out side by side,
        // each part whole: avatar, team name over name, and the Message button with its word.
        OnScreen.layout(sheet.getDialog().getWindow().getDecorView());
        assertTrue(OnScreen.alongBottom(sheetView));
        // The header total counts every reaction on the message: 2 trophy plus 1 fire gives "3".
        assertEquals(activity.getString(R.string.view_all_reaction_count, "3"), binding.countTextView.getText().toString());
        assertTrue(OnScreen.whole(binding.countTextView) && OnScreen.whole(binding.cancelIcon));
        assertNotNull(binding.cancelIcon.getDrawable());
        o.ItemChatReactionUserBinding seven = null;
        // Rows are found by their binding instead of by position, and the one whose team name
        // reads "Team Seven" is kept.
        for (int i = 0; i < users.getChildCount(); i++) {
            Object row = androidx.databinding.DataBindingUtil.getBinding(users.getChildAt(i));
            if (row instanceof o.ItemChatReactionUserBinding
                    && "Team Seven".contentEquals(((o.ItemChatReactionUserBinding) row).teamNameText.getText())) {
                seven = (o.ItemChatReactionUserBinding) row;
            }
        }
        assertEquals(activity.getString(R.string.reaction_user_message), seven.messageButton.getText().toString());
        View[] parts = {seven.profileImage, seven.teamNameText, seven.nameText, seven.messageButton};
        for (View part : parts) assertTrue(OnScreen.whole(part));
        // Besides each part showing in full, the four parts must not sit on top of one another.
        assertTrue(OnScreen.apart(parts));
    }

    @Test
    public void removingMyReactionFromATabOfMoreThanOnePageLowersItsCountByOne() throws Exception {
        // The current user is 42, which matches the user id given in the sheet's flow state below.
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        // The server's config turns reactions on, so the current user's row offers tap to remove.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(o.AppService.CONFIG_PREFS,
                android.content.Context.MODE_PRIVATE).edit().putBoolean("enable_chat_reactions", true).commit();
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        TestObserver<ChatChannelMessageEvent> sent = opened.values().get(0)
                .sendTextMessage("Captain is Kohli", null, "", null).test();
        ChatTestSupport.idleUntil(sent::isTerminated);
        BaseChatMessage chatMessage = (BaseChatMessage) sent.values().get(1).getMessage();
        BaseMessage message = chatMessage.getSendbirdBaseMessage();

        // 25 users reacted with a trophy, the current user among them: more than the sheet's page of 20.
        for (int id = 100; id < 124; id++) {
            message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "trophy", String.valueOf(id), ReactionEventAction.ADD, id));
            backend.registerUser(id, null, "Team " + id, "User " + id);
        }
        // Timestamp 200 puts the current user's reaction after all 24 others.
        message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "trophy", "42", ReactionEventAction.ADD, 200L));
        backend.registerUser(42, null, "Team FortyTwo", "Me");
        ChatReactionData reactionData = chatMessage.getReactionData(message);

        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        ChatReactionViewAllBottomSheet sheet = new ChatReactionViewAllBottomSheet();
        sheet.setFlowState(new ChatReactionViewAllBottomSheetFlowState(message.getMessageId(), group.getUrl(), "42",
                new ArrayList<>(reactionData.getReactionModelList()), false));
        sheet.show(activity.getSupportFragmentManager(), "chat_reaction_bottom_sheet");
        ChatTestSupport.idleUntil(() -> sheet.getView() != null);
        // the users have loaded (until then the list shows its loading row)
        ChatTestSupport.idleUntil(() -> usersOfPage(sheet, 0) != null && usersOfPage(sheet, 0).getChildCount() > 0
                && androidx.databinding.DataBindingUtil.getBinding(usersOfPage(sheet, 0).getChildAt(0)) instanceof o.ItemChatReactionUserBinding);
        TabLayout tabs = sheet.getView().findViewById(R.id.reactionsTabs);
        assertEquals("25", countOf(tabs.getTabAt(0)));

        // The current user's row is first; tapping its remove takes one trophy away.
        o.ItemChatReactionUserBinding mine = androidx.databinding.DataBindingUtil.getBinding(usersOfPage(sheet, 0).getChildAt(0));
        assertEquals(View.VISIBLE, mine.removeButton.getVisibility());
        mine.removeButton.performClick();
        // The removal and the count update happen asynchronously, so the looper is drained before
        // the count is checked.
        ChatTestSupport.idle();

        // The tab count drops from 25 to 24 even though only the first page of users has loaded.
        assertEquals("24", countOf(tabs.getTabAt(0)));
    }

    /**
     * Reads the count from the tab's custom view, so it only works for tabs the sheet built with
     * that view.
     */
    private static String countOf(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.tvTabCountValue)).getText().toString();
    }

    /**
     * Keeps only the listing pages from the sheet's child fragments, in the order the fragment
     * manager returns them; callers take index 0 as the first tab's page.
     */
    private static List<Fragment> listingPages(ChatReactionViewAllBottomSheet sheet) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : sheet.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChatReactionListingFragment) pages.add(fragment);
        }
        return pages;
    }

    /**
     * Returns null while the page fragment or its view does not exist yet, so the wait conditions
     * can poll it without throwing.
     */
    private static RecyclerView usersOfPage(ChatReactionViewAllBottomSheet sheet, int index) {
        List<Fragment> pages = listingPages(sheet);
        if (pages.size() <= index || pages.get(index).getView() == null) return null;
        return pages.get(index).getView().findViewById(R.id.rvReactions);
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView, buttons included,
     * since Button extends TextView.
     */
    private static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(textsIn(group.getChildAt(i)));
        }
        return texts;
    }
}
