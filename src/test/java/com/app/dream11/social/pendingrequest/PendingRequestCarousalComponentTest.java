/*
 * Robolectric test that follows one DM message request from the chat SDK and the backend to the
 * chat list's pending-request carousel. The backend starts and stops around each test, and the
 * chat store holds the channel. The test checks the carousel card and its count, then adds the bar
 * and icon components to the same screen and checks their counts. It then taps the card, which
 * should send a JS navigation event, and taps the cross, where back keeps the card and confirming
 * removes it. The helpers lay views out at a fixed phone size and search view trees, so every read
 * of the cards measures again first.
 */
package com.app.dream11.social.pendingrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.stub.backend.StandInBackend;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import databinding.AdapterPendingRequestCarousalItemBinding;
import databinding.CustomPendingRequestBinding;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A5: the chat list's first row is the pending-request carousel: a DM request waiting for the user
 * shows as a card (and its count in the bar and icon components); a tap opens its chat in JS, the cross asks first and then declines it on the
 * server, and the card leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestCarousalComponentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend,
     * bracketed by start and stop.
     */
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        // Runs after every test, even a failing one, so the backend is released before the next
        // test starts it again.
        backend.stop();
    }

    /** User [from] starts a DM and invites user [me]: a message request waiting for an answer (its channel url). */
    private static String dmRequestFrom(String from, String me) {
        // The sender is put into the chat store before connecting as them, with no profile image
        // and no metadata.
        StandInStore.INSTANCE.putUser(from, "Team Seven", "", Collections.emptyMap());
        SendbirdChat.connect(from, "chat-token-" + from, (u, e) -> { });
        ChatTestSupport.idle();
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatTestSupport.idleUntil(() -> made.get() != null);
        AtomicReference<Boolean> invited = new AtomicReference<>();
        // invited becomes true on success and false on error, and either ends the wait; null means
        // the callback has not come yet.
        made.get().invite(Collections.singletonList(me), e -> invited.set(e == null));
        ChatTestSupport.idleUntil(() -> invited.get() != null);
        // Switches the SDK session back to the invitee, so the chat list loaded later sees the
        // request.
        SendbirdChat.connect(me, "chat-token-" + me, (u, e) -> { });
        ChatTestSupport.idle();
        return made.get().getUrl();
    }

    @Test
    public void aDmRequestShowsInTheChatListAndIsOpenedOrDeclined() {
        // dmRequestFrom ends connected as 42 too, so this first connection is only the starting
        // state.
        ChatTestSupport.connectedChat("42", "chat-token-42");
        String channelUrl = dmRequestFrom("7", "42");
        // The backend keeps both users and the request; user 42 is signed in on it.
        backend.registerUser(7, null, "Team Seven", "User Seven");
        backend.registerUser(42, null, "Team FortyTwo", "User FortyTwo");
        // The backend records the channel as a request from 7 to 42, matching the invite made in
        // the SDK.
        backend.messageRequest(channelUrl, 7, 42);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // The token is stored before the activity is built, so the home screen's backend calls go
        // out as user 42.
        common.DeviceInfoLoader.load(app).getStorage().getPreferences().putString("access_token", backend.signIn(42));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ChatListFragment list = new ChatListFragment();
        // The fragment is added under the chat list tag the JS module uses, and commitNow gives it
        // a view before the first idle.
        list.setFlowState(new FlowState(FlowStates.CHAT_GROUP_LIST));
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, list, D11ReactJSIModuleImpl.CHAT_LIST_FRAGMENT_TAG).commitNow();
        ChatTestSupport.idle();

        // The list's rows come once the chat login (on its own threads) has answered.
        ChatTestSupport.idleUntil(() -> {
            // The views are laid out on every poll because the list only builds its rows during
            // measure and layout; without this the carousel would never be found.
            layout(list.requireView());
            return find(list.requireView(), PendingRequestCarousalComponent.class) != null;
        });
        PendingRequestCarousalComponent carousal = find(list.requireView(), PendingRequestCarousalComponent.class);
        assertNotNull(carousal);
        // The carousel's first child carries the binding of the request block: the title, the card
        // list and the root whose visibility is checked at the end.
        CustomPendingRequestBinding requests = DataBindingUtil.getBinding(carousal.getChildAt(0));
        ChatTestSupport.idleUntil(() -> cards(requests).size() == 1);
        // The expected title comes from the plural resource with quantity 1 and "1" as its
        // argument, so the check follows the resource's text.
        assertEquals(app.getResources().getQuantityString(R.plurals.pending_requests_count, 1, "1"), requests.title.getText().toString());
        assertEquals("Team Seven", cards(requests).get(0).name.getText().toString());
        // The bar and the icon components, built on the same screen, show the count.
        PendingRequestBarComponent bar = new PendingRequestBarComponent(home);
        PendingRequestIconComponent icon = new PendingRequestIconComponent(home);
        // They are attached to the activity's content view, because isShown below needs the whole
        // parent chain attached and visible.
        for (View component : new View[] {bar, icon}) ((ViewGroup) home.findViewById(android.R.id.content)).addView(component);
        bar.setData(new common.PendingRequestData("chat_list"));
        icon.setData(new common.PendingRequestData("chat_list"));
        // Both components load the count on their own, so the test waits until the icon shows "1"
        // and the bar shows "Pending requests: 1".
        ChatTestSupport.idleUntil(() -> util.Views.findText(icon, "1") != null && util.Views.findText(bar, "Pending requests: 1") != null);
        layout(bar);
        layout(icon);
        assertNotNull(util.Views.find(icon, android.widget.ImageView.class).getDrawable());
        for (View count : new View[] {util.Views.findText(bar, "Pending requests: 1"), util.Views.findText(icon, "1")}) {
            // After layout at 1080 by 2000, isShown together with a non-zero size shows the count
            // is really drawn and not only set.
            assertTrue(count.isShown() && count.getWidth() > 0 && count.getHeight() > 0);
        }

        ReactContext react = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        cards(requests).get(0).getRoot().performClick();
        ChatTestSupport.idle();
        List<ReactContext.JSCall> calls = react.getJSCalls();
        // The last recorded JS call is the navigation: argument 0 is the event name and argument 1
        // is a map holding the route.
        ReactContext.JSCall navigation = calls.get(calls.size() - 1);
        assertEquals(ReactHomeActivity.NAVIGATION_EVENT, navigation.getArgs().get(0));
        assertEquals("DMChatWindow", ((ReadableMap) navigation.getArgs().get(1)).getString("route"));

        // The cross asks first: leaving the question with back keeps the request.
        cards(requests).get(0).reject.performClick();
        ChatTestSupport.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel_group_chat), text(ask, R.id.dialogTitle));
        // Back dismisses the question without an answer, so the card count stays 1.
        ask.onBackPressed();
        ChatTestSupport.idle();
        assertEquals(1, cards(requests).size());

        cards(requests).get(0).reject.performClick();
        ChatTestSupport.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel_group_chat_positive_button), text(again, R.id.left_button));
        // The left button carries the confirm text checked just above; tapping it declines the
        // request, and the card disappears once that finishes.
        again.findViewById(R.id.left_button).performClick();
        ChatTestSupport.idleUntil(() -> cards(requests).isEmpty());
        assertEquals(0, cards(requests).size());
        // With no cards, the whole request block is hidden with GONE, not just left empty.
        assertEquals(View.GONE, requests.getRoot().getVisibility());
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out again on each call, so the returned bindings reflect the latest adapter
     * data; it returns only the rows the list has laid out.
     */
    private static List<AdapterPendingRequestCarousalItemBinding> cards(CustomPendingRequestBinding requests) {
        layout(requests.list);
        List<AdapterPendingRequestCarousalItemBinding> cards = new java.util.ArrayList<>();
        for (int i = 0; i < requests.list.getChildCount(); i++) {
            cards.add(DataBindingUtil.getBinding(requests.list.getChildAt(i)));
        }
        return cards;
    }

    private static void layout(View view) {
        // EXACTLY specs force 1080 by 2000 pixels whatever size the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    /**
     * Depth-first search in pre-order that checks the root itself first and returns the first
     * match, or null when nothing matches.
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
