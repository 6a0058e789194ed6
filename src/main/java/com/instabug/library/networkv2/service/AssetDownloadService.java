/*
 * Downloads an asset's URL into the asset's file with a plain GET request that runs on the calling
 * thread, then reports the outcome to the caller's callbacks. A lazily created single instance
 * holds one NetworkManager. The inner callback turns the manager's generic success and failure
 * objects into a response and a throwable by casting, logs them, and on success hands back the
 * original asset entity rather than the response.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;

public class AssetDownloadService {

    private static AssetDownloadService instance;
    private final NetworkManager networkManager = new NetworkManager();


    private AssetDownloadService() {

    }

    public static AssetDownloadService getInstance() {
        if (instance == null)
            instance = new AssetDownloadService();
        return instance;
    }

    public void downloadFile(final AssetEntity assetEntity, final Request.Callbacks callbacks) {
        // A null asset or null callbacks returns without notifying anyone.
        if (assetEntity == null || callbacks == null) return;
        InstabugSDKLogger.d("IBG-Core", "Downloading file request");
        Request request = buildDownloadRequest(assetEntity);

        networkManager.doRequestOnSameThread(3, request, new Request.Callbacks() {
            public void onResponse(RequestResponse requestResponse) {
                // A null response triggers neither the success nor the failure callback.
                if (requestResponse != null) {
                    InstabugSDKLogger.d("IBG-Core", "downloadFile request onNext"
                            + ", Response code: " + requestResponse.getResponseCode());
                    InstabugSDKLogger.v("IBG-Core", "Response body: " + requestResponse.getResponseBody());

                    callbacks.onSucceeded(assetEntity);
                }
            }

            public void onError(Throwable throwable) {
                InstabugSDKLogger.e("IBG-Core", "downloadFile request got error: " + throwable.getMessage());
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
     * No UUID and no default parameters are attached, so the request carries only the asset's URL
     * and its target file.
     */
    Request buildDownloadRequest(AssetEntity assetEntity) {
        String url = assetEntity.getUrl();
        File dirPath = assetEntity.getFile();
        return new Request.Builder()
                .url(url)
                .method("GET")
                .fileToDownload(dirPath)
                .hasUuid(false)
                .disableDefaultParameters(true)
                .build();
    }
}
