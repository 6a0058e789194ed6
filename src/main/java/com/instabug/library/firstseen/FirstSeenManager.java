/*
 * Decides when to ask the server for the first-seen timestamp of the running app version, and
 * stores the answer in settings. The fetch path takes the manager's lock, checks
 * shouldFetchFirstSeen, sets an in-progress flag and hands a callback to the requester. The
 * callback clears the flag and, when it gets a usable value, records both the timestamp and the
 * app version it belongs to. Later calls compare against that recorded version to skip repeat
 * fetches.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class FirstSeenManager {
    private static FirstSeenManager instance;
    /**
     * Set while a request is outstanding so that non-forced calls don't start a second one; each
     * branch of the success callback and the failure callback clear it.
     */
    private boolean requestInProgress;

    /**
     * The checks run in order: force wins even over an in-flight request, then a pending request
     * blocks, then a stored version equal to the current one blocks. Otherwise the stored version
     * is cleared before returning true, so a fetch that yields no usable value leaves no version
     * behind and the next call tries again.
     */
    public boolean shouldFetchFirstSeen(Context context, boolean force) {
        if (force) {
            return true;
        }
        if (this.requestInProgress) {
            return false;
        }
        if (SettingsManager.getInstance().getLastAppVersion() != null && DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion())) {
            return false;
        }
        SettingsManager.getInstance().setLastAppVersion((String) null);
        return true;
    }

    /**
     * Creates the single manager lazily under the class lock, so concurrent first calls get the
     * same object.
     */
    public static FirstSeenManager getInstance() {
        synchronized (FirstSeenManager.class) {
            if (instance == null) {
                instance = new FirstSeenManager();
            }
        }
        return instance;
    }

    /**
     * Does nothing when there is no application context; any exception raised while starting the
     * fetch is logged instead of propagated.
     */
    public void fetchFirstSeenIfNeeded(boolean force) {
        try {
            Context applicationContext = Instabug.getApplicationContext();
            if (applicationContext != null) {
                fetchFirstSeen(applicationContext, force);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("json exception while fetching first_seen request");
            sb.append(e.getMessage());
            InstabugSDKLogger.e("IBG-Core", sb.toString());
        }
    }

    public void fetchFirstSeen(final Context context, boolean force) {
        // Holding the lock makes the check and the flag update one step, so two threads cannot
        // both pass shouldFetchFirstSeen before the flag is set.
        synchronized (this) {
            if (shouldFetchFirstSeen(context, force)) {
                this.requestInProgress = true;
                FirstSeenRequester.getInstance().fetchFirstSeen(context, new Request.Callbacks<JSONObject, Throwable>() {
                    public void handleFailure(Throwable error) {
                        FirstSeenManager.this.requestInProgress = false;
                        InstabugSDKLogger.e("IBG-Core", "Fetching first seen response ");
                    }

                    public void handleResponse(JSONObject response) {
                        if (response != null) {
                            if (response.has("first_seen")) {
                                try {
                                    long firstSeen = response.getLong("first_seen");
                                    // A value of -1 is not stored and the app version stays
                                    // cleared, so the next non-forced call fetches again.
                                    if (firstSeen != -1) {
                                        SettingsManager.getInstance().setFirstSeen(firstSeen);
                                        SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                    }
                                } catch (Exception e) {
                                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while parsing first_seen response");
                                }
                                FirstSeenManager.this.requestInProgress = false;
                            } else {
                                FirstSeenManager.this.requestInProgress = false;
                                InstabugSDKLogger.v("IBG-Core", "first_seen response doesn't has a key first_seen");
                            }
                        } else {
                            FirstSeenManager.this.requestInProgress = false;
                            InstabugSDKLogger.e("IBG-Core", "first_seen response is null");
                        }
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        handleFailure(error);
                    }

                    @Override
                    public void onSucceeded(JSONObject response) {
                        handleResponse(response);
                    }
                });
            }
        }
    }
}
