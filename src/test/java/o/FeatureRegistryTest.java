package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.FirebaseTokenHelper;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.sendbird.android.internal.StandInStore;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1: the chat feature the registry builds from the app's factories initialises the chat SDK and connects the user. */
@RunWith(RobolectricTestRunner.class)
public class FeatureRegistryTest {

    @Test
    public void theRegistrysChatFeatureConnectsTheSignedInUser() {
        FirebaseTokenHelper.setToken("fcm-token-1");
        StandInStore.INSTANCE.reset();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("can_sendbird_SDKInitialised", true)
                .putString("sendbird_app_id", "test-app").commit();
        SessionState.setUserId("42");
        app.getDataProvider().getDevice().getStorage().getPreferences().putString("sb_user_id", "42");
        app.getDataProvider().getDevice().getStorage().getPreferences().putString("sb_user_token", "chat-token-42");

        FeatureRegistry.initialize(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        IChatFeature chat = FeatureRegistry.getInstance().getChatFeature();
        ChatTestSupport.idle();
        TestObserver<IChatUser> user = chat.connectChat().test();
        ChatTestSupport.idleUntil(() -> user.valueCount() > 0);

        user.assertNoErrors();
        assertEquals("42", user.values().get(0).getUserId());
        assertTrue(chat.isConnected());
        assertSame(chat, FeatureRegistry.getInstance().getChatFeature());
    }
}
