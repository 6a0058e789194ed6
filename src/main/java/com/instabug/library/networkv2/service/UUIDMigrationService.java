/*
 * Sends a PUT to the /migrate_uuid endpoint with the old and new UUIDs and the current user's name
 * and email, then reports the result to the caller's callbacks. A synchronized getInstance hands
 * out one lazily created instance holding a NetworkManager, and the request goes through doRequest
 * under the "CORE" tag. The inner callback casts the manager's generic results to a response or a
 * throwable. On success it returns the response body cast to a String.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.UserInfoProvider;
import com.instabug.library.util.InstabugSDKLogger;

public class UUIDMigrationService {

    private static UUIDMigrationService instance;
    private NetworkManager networkManager = new NetworkManager();

    private UUIDMigrationService() {
    }

    public static UUIDMigrationService getInstance() {
        // Locking on the class means concurrent first calls still end up with a single instance.
        synchronized (UUIDMigrationService.class) {
            if (instance == null)
                instance = new UUIDMigrationService();
            return instance;
        }
    }

    public void migrateUUID(final String oldUUID, final String newUUID, final Request.Callbacks callbacks) {
        // Any null argument returns silently, without invoking the callbacks.
        if (oldUUID == null || newUUID == null || callbacks == null) return;
        Request request = buildMigrateRequest(oldUUID, newUUID);

        networkManager.doRequest("CORE", 1,
                request, new Request.Callbacks() {
                    public void onResponse(RequestResponse requestResponse) {
                        if (requestResponse != null) {
                            // A null response or a null body calls neither onSucceeded nor
                            // onFailed, so the caller gets no notification.
                            if (requestResponse.getResponseBody() != null) {
                                InstabugSDKLogger.d("IBG-Core", "migrateUUID request Succeeded" +
                                        ", Response code: " + requestResponse.getResponseCode());
                                InstabugSDKLogger.v("IBG-Core", "Response body: " + requestResponse.getResponseBody());
                                // The cast expects a String body; any other body type throws
                                // ClassCastException here.
                                callbacks.onSucceeded((String) requestResponse.getResponseBody());
                            }
                        }
                    }

                    public void onError(Throwable throwable) {
                        InstabugSDKLogger.e("IBG-Core", "migrateUUID request got error: " + throwable.getMessage(), throwable);
                        callbacks.onFailed(throwable);
                    }

                    @Override
                    public void onSucceeded(Object response) {
                        onResponse((RequestResponse) response);
                    }

                    @Override
                    public void onFailed(Object error) {
                        onError((Throwable) error);
                    }
                });
    }

    /**
     * The UUIDs travel as explicit old_uuid and new_uuid parameters with hasUuid(false). Name and
     * email are read from UserInfoProvider at the moment the request is built.
     */
    Request buildMigrateRequest(String oldUUID, String newUUID) {
        return new Request.Builder()
                .endpoint("/migrate_uuid")
                .hasUuid(false)
                .method("PUT")
                .addParameter(new RequestParameter<>("old_uuid", oldUUID))
                .addParameter(new RequestParameter<>("new_uuid", newUUID))
                .addParameter(new RequestParameter<>("name", UserInfoProvider.getUserName()))
                .addParameter(new RequestParameter<>("email", UserInfoProvider.getUserEmail()))
                .build();
    }
}
