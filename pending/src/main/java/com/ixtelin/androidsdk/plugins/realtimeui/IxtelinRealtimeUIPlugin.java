/*
 * Plugs real-time UI actions into the SDK. initialize checks by reflection that the evaluator and
 * controller classes have the methods it needs, then requires network access and the
 * real_time_actions_enabled flag. It resolves the validate and sync paths, calls start and
 * initializes the context evaluator. start requests the server configuration at once in the
 * foreground, or otherwise leaves it to onEvent. Each returned config goes through
 * configurationListener to the UI manager and then the context evaluator, while one shared bus
 * relays UI requests to another registered bus.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.content.Context;
import android.util.Pair;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ConfigurationListener;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.utils.BidiEvents;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.Receiver;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class IxtelinRealtimeUIPlugin extends IxtelinPlugin implements EventListener
{

    private static final String TAG = "IxtelinRealtimeUIPlugin";

    /**
     * Relative request paths, set only once initialize passes its checks and read on every
     * configuration request.
     */
    private String validateUrl;
    private String syncUrl;

    /**
     * Forwards each request to whatever bus is registered as "IXTELIN_FLUTTER_W" at call time; if
     * none is registered the request is dropped and the receiver is never called.
     */
    private final BidiEvents bus = new BidiEvents() {
        @Override
        public void sendAndGet(final JSONObject data, final Receiver receiver) {
            final BidiEvents bus = SDKController.getInstance().getBidiEventsWithName("IXTELIN_FLUTTER_W");
            if ( bus != null ) bus.receiveAndRespond(data, receiver);
        }
    };

    /**
     * Tags requests with action type "rta" and routes every returned config to applyConfiguration.
     */
    private final ConfigurationListener configurationListener = new ConfigurationListener() {

        @Override
        public void applyConfig(final JSONObject config) {
            applyConfiguration(config);
        }

        @Override
        public String getActionType() {
            return "rta";
        }
    };

    /**
     * A config that fails to parse is logged and skipped; if the UI manager throws, the context
     * evaluator never sees that config.
     */
    private void applyConfiguration(final JSONObject config) {
        try {
            UIManager.getInstance().parseConfig(config);
            ContextEvaluator.getInstance().parseConfiguration(config);
        } catch (final JSONException e) {
            Logger.e(TAG, "Couldn't parse rta configuration: " + e.getMessage(), null);
        }
    }

    private void getConfigFromSever() {
        ContextEvaluator.getInstance().getConfigFromServer(validateUrl, syncUrl, configurationListener);
    }

    @Override
    public ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(final Context context, final String accId) {
        // No databases are contributed; callers get null rather than an empty list.
        return null;
    }

    @Override
    public boolean initialize(final Context context, final JSONObject config) {
        try {
            // Only the method's presence is probed; a missing class or method returns false before
            // any state is set.
            Class.forName("com.ixtelin.androidsdk.core.ce.ContextEvaluator").getDeclaredMethod("getVersion");
        } catch (final ClassNotFoundException e) {
            Logger.e(TAG, "Couldn't initialize " + TAG + ". Did you forget to add `ixtelin-android-sdk-qe` dependency?", null);
            return false;
        } catch (final NoSuchMethodException e) {
            Logger.e(TAG, "Couldn't initialize " + TAG + ". Did you forget to add/upgrade `ixtelin-android-sdk-qe:1.3.1` dependency?", null);
            return false;
        }

        try {
            // A missing controller class is tolerated here, but a controller without isForeground
            // fails, since start calls it.
            Class.forName("com.ixtelin.androidsdk.core.SDKController").getDeclaredMethod("isForeground");
        } catch (final ClassNotFoundException e) {} catch (final NoSuchMethodException e) {
            Logger.e(TAG, "Couldn't initialize " + TAG + ". Did you forget to add/upgrade `ixtelin-android-sdk-core >= 2.6.4` dependency?", null);
            return false;
        }

        final SDKController sdkController = SDKController.getInstance();
        // With no network, or the flag absent or false, nothing is registered and the paths stay
        // unset.
        if(!sdkController.isNetworkAvailable())
            return false;

        if (!config.optBoolean("real_time_actions_enabled")) {
            return false;
        }

        validateUrl = sdkController.getServicePathFor("v_rta_url");

        // Either the default path or the service path with its 25-character host prefix removed
        validateUrl = validateUrl.equals("https://serverg.x.example") ?
                "/v2/sync/<app-id>/configs/validate?platform=android&userId=<user-id>&actionType=rta&version=218" :
                validateUrl.substring(25);

        syncUrl = sdkController.getServicePathFor("s_rta_url");

        syncUrl = syncUrl.equals("https://serverg.x.example") ?
                "/v2/sync/<app-id>/rta?platform=android&userId=<user-id>&version=218" :
                syncUrl.substring(25);

        // start runs before the evaluator is initialized, so in the foreground the config request
        // is issued first.
        start(context);
        ContextEvaluator.getInstance().initialize(context, configurationListener, config);

        sdkController.registerForBidiEvents("IXTELIN_FLUTTER_C", bus);

        Logger.debug(TAG, "RTM Plugin version 218 initialized");
        return true;
    }

    @Override
    public void onEvent(final BaseIxtelinEvent event) {
        // Only the system-event subscription is dropped afterwards, so each later fetch client
        // event requests the configuration again.
        if ((event.getEventType().equals("clt_events")
                && event.getEventName().equals("apx_fetch")
        ) || (event.getEventType().equals("system_events")
                && event.getEventName().equals("FOREGROUND"))) {
            getConfigFromSever();
            SDKController.getInstance().deregisterFromEvent("system_events", this);
        }
    }

    @Override
    public boolean start(final Context context) {
        final SDKController sdkController = SDKController.getInstance();
        try {
            // Any exception here falls back to requesting the configuration immediately.
            if (sdkController.isForeground()) {
                getConfigFromSever();
            } else {
                sdkController.registerToEvent("system_events", this);
            }
            sdkController.registerToEvent("clt_events", this);
        } catch (final Exception ignored) {
            getConfigFromSever();
        }
        // Attaching happens whichever branch ran, giving the UI manager the bus that forwards its
        // requests.
        UIManager.getInstance().attach(context, 218);
        UIManager.getInstance().setBus(bus);
        return true;
    }

    @Override
    public boolean stop() {
        // Event subscriptions and the registered bus are left in place.
        UIManager.getInstance().release();
        ContextEvaluator.getInstance().reset();
        return true;
    }
}
