/*
 * Tracks device connectivity as an int state (1 for connected, 0 for not) and notifies registered
 * listeners when it changes. register hooks into the platform: on API 24 and up it uses a
 * default-network callback, and below that a broadcast receiver whose handler probes the active
 * network through getConnectionType. Both paths feed dispatchState, which updates the shared state
 * and calls listeners only on a real change. state starts at 0, so listeners hear nothing until
 * register has run and an event reports a different value.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtil {

    public interface Listener {
        void onStateChanged(int state);
    }

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static NetworkUtil instance;
    private List<Listener> listeners;
    private NetworkChangeReceiver receiver;
    /**
     * Last dispatched connectivity value: 1 for connected, 0 for not.
     */
    private int state;

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public NetworkUtil() {
        state = 0;
        listeners = new ArrayList<Listener>();
        receiver = new NetworkChangeReceiver();
    }

    public void register(Context context) {
        // The application context is used, so the registration is not held against a shorter-lived
        // context passed in by the caller.
        context = context.getApplicationContext();
        // API 24 (N) and above receives default-network callbacks; older versions fall back to the
        // connectivity-change broadcast handled by NetworkChangeReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.registerDefaultNetworkCallback(this.networkCallback);
        } else {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public int getState() {
        return this.state;
    }

    public void addListener(Listener listener) {
        // The contains check ignores duplicates, so each listener is called once per change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Only onAvailable, onLost and onUnavailable change state; the other overrides do nothing.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            NetworkUtil.this.dispatchState(1);
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {

        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {

        }

        @Override
        public void onLost(Network network) {
            NetworkUtil.this.dispatchState(0);
        }

        @Override
        public void onUnavailable() {
            NetworkUtil.this.dispatchState(0);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        }
    };

    /**
     * Behaves the same as addListener, skipping listeners already present.
     */
    public void registerListener(Listener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    private void dispatchState(int state) {
        // Comparing before assigning means repeated events with the same value, such as two onLost
        // calls in a row, notify listeners only once.
        if (state != this.state) {
            this.state = state;
            for (Listener listener : this.listeners) {
                listener.onStateChanged(this.state);
            }
        }
    }

    // Returns 1 when connected over Wi-Fi, cellular or Ethernet, otherwise 0.
    public int getConnectionType(Context context) {
        // Returns 0 if there is no active network, no capabilities or no matching type, or if any
        // exception is thrown while probing.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            // From API 23 (M) the active Network's transports are checked; earlier versions use
            // NetworkInfo's type instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager.getActiveNetwork() != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        // Any one of the three transports counts as connected. A network with only
                        // some other transport, such as Bluetooth, gives 0.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Below M, the network must also report isConnected before its type is checked.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    } else {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return 1;
                        } else {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A non-static inner class, so onReceive can call the enclosing instance's dispatchState.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int status = 0;
            // Other actions are ignored. For connectivity changes, the probe result is dispatched
            // as 0 or 1.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                status = NetworkUtil.this.getConnectionType(context);
                if (status == 0) {
                    NetworkUtil.this.dispatchState(0);
                } else {
                    NetworkUtil.this.dispatchState(1);
                }
            }
        }

    }
}
