/*
 * Checks that the chat list row layout, inflated through DataBindingUtil, yields the generated
 * ChatListItemBindingImpl and that, once bound to a ChatListItemVM over a channel, it shows the
 * channel's name and its unread count in a visible badge. The channel is a
 * java.lang.reflect.Proxy, so only the methods named in its switch return chosen values and all
 * other calls get defaults.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.interfaces.IChatChannel;

import java.lang.reflect.Proxy;

import o.ResourceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C3: a chat list row (adapter_chat_list_item) is inflated through the data-binding mapper and shows its channel. */
@RunWith(RobolectricTestRunner.class)
public class ChatListItemBindingImplTest {

    @Test
    public void rowBindsChannelNameAndUnreadCount() {
        Context context = RuntimeEnvironment.getApplication();
        // Methods not named in the switch fall to the default branch, which gives false, 0 or 0L
        // for primitive return types because a proxy returning null for a primitive throws
        // NullPointerException on unboxing; every other return type gets null.
        IChatChannel channel = (IChatChannel) Proxy.newProxyInstance(IChatChannel.class.getClassLoader(),
                new Class<?>[]{IChatChannel.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getChannelName": return "Cricket Gang";
                        case "getChannelProfileUrl": return "";
                        case "isGroupChannel": return true;
                        case "isPushEnabled": return true;
                        case "getUnreadMessageCount": return 3;
                        default:
                            Class<?> t = method.getReturnType();
                            if (t == boolean.class) return false;
                            if (t == int.class) return 0;
                            if (t == long.class) return 0L;
                            return null;
                    }
                });
        // Only the channel and a ResourceProvider over the Robolectric application carry values
        // here; the view model's other arguments are left null or false.
        ChatListItemVM vm = new ChatListItemVM(channel, null, new ResourceProvider(context), false, false, null);

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_list_item, null, false);
        assertTrue(binding instanceof ChatListItemBindingImpl);
        ChatListItemBindingImpl row = (ChatListItemBindingImpl) binding;
        row.setViewModel(vm);
        // Data binding only schedules the new values when setViewModel runs, so this call applies
        // them before the text views are read.
        row.executePendingBindings();

        assertEquals("Cricket Gang", row.mPeerNickname.getText().toString());
        // The proxy's unread count of 3 must appear as the text "3", with the badge visible.
        assertEquals("3", row.text.getText().toString());
        assertEquals(View.VISIBLE, row.text.getVisibility());
    }
}
