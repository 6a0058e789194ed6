package com.ixtelin.androidsdk.core.pluginmanager;

import android.content.Context;
import android.util.Pair;

import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A feature plugin of the engagement SDK (push, real-time UI ...): the SDK asks it for its
 * databases, initialises it (optionally with its JSON config), then starts and stops it.
 */
public abstract class IxtelinPlugin {
    public abstract ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(Context context, String appKey);

    /** Initialises without a config; plugins that take none override this. */
    public boolean initialize(Context context) {
        return initialize(context, new JSONObject());
    }

    public abstract boolean initialize(Context context, JSONObject config);

    public abstract boolean start(Context context);

    public abstract boolean stop();
}
