package com.app.dream11.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.stub.backend.BackendStore;
import com.app.dream11.stub.backend.StandInBackend;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReactContext;
import com.sendbird.android.internal.StandInStore;

import common.DeviceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import o.AppService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as a signed-in user starts it: the sign-in stored the user's id and the access token the
 * backend issued, the server's config turns chat on, the game backend and the chat server are the
 * stand-ins; the host starts the app's process and its launcher, and the home screen hosts the chat
 * list the JS tab shows.
 */
public final class ChatHost {
    public final StandInBackend backend = new StandInBackend();
    public DreamApplication app;
    public ReactHomeActivity home;

    private ChatHost() {
    }

    /** Starts the app for user [userId] (their chat id on the server is the same). */
    public static ChatHost start(int userId) throws IOException {
        ChatHost host = new ChatHost();
        host.backend.start(0);
        if (host.backend.user(userId) == null) host.backend.registerUser(userId, null, "Team " + userId, "User " + userId);
        StandInStore.reset();
        // The two servers' calls to each other: the chat platform's webhooks and the backend's platform API calls.
        StandInStore.setWebhook(host.backend::chatMembersAdded);
        host.backend.joinChatServer(new BackendStore.ChatServer() {
            @Override
            public void requestAnswered(String channelUrl, String userId, boolean accepted) {
                StandInStore.answerInvitation(channelUrl, userId, accepted);
            }

            @Override
            public void operatorsChanged(String channelUrl, List<String> userIds, boolean made) {
                StandInStore.setOperators(channelUrl, userIds, made);
            }

            @Override
            public void left(String channelUrl, String userId) {
                StandInStore.leave(channelUrl, userId);
            }
        });
        DreamApplication first = (DreamApplication) RuntimeEnvironment.getApplication();
        first.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("user_id", userId)
                .putString("access_token", host.backend.signIn(userId)).commit();
        first.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("can_sendbird_SDKInitialised", true)
                .putString("sendbird_app_id", "test-app").commit();
        // A new process: nothing of the last one's memory (the push token it was handed) is kept.
        FirebaseTokenHelper.setToken(null);
        host.app = util.Host.relaunch(first);
        Intent launch = first.getPackageManager().getLaunchIntentForPackage(first.getPackageName());
        host.home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        return host;
    }

    public void stop() {
        backend.stop();
    }

    /** The chat tab: the home screen hosts the chat list (under the tag the JSI module finds it by); its start loads it. */
    public ChatListFragment openChatList() {
        ChatListFragment list = new ChatListFragment();
        list.setFlowState(new FlowState(FlowStates.CHAT_GROUP_LIST));
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, list, D11ReactJSIModuleImpl.CHAT_LIST_FRAGMENT_TAG).commitNow();
        idle();
        return list;
    }

    /** Shows a chat screen the way the home screen hosts native screens (a fragment over its content). */
    public <F extends Fragment> F show(F fragment) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    public D11ReactJSIModuleImpl jsi() {
        ReactContext react = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        return react.getNativeModule(D11ReactJSIModuleImpl.class);
    }

    public ReactContext react() {
        return (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        return done.getAsBoolean();
    }

    /** The texts shown under [view], in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }


    /** The texts of each row a list shows (after laying it out). */
    public static List<List<String>> rows(androidx.recyclerview.widget.RecyclerView list) {
        layout(list.getRootView());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (!texts.isEmpty()) rows.add(texts);
        }
        return rows;
    }

    /** Every text the rows of a list show. */
    public static List<String> allTexts(androidx.recyclerview.widget.RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (List<String> row : rows(list)) all.addAll(row);
        return all;
    }

    /** Lays [view] out at a phone's size so lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
