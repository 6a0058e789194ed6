/*
 * Records the host app's package name and the installed version name of the package
 * "in.amazon.mShop.android.shopping" through the Tracker, then reports success. The constructor
 * stores the package name and PackageManager in static fields, and doWork reads them, so every
 * instance shares the values set by the latest construction.
 */
package com.amazon.apay.hardened.worker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.Tracker;

public class StorePackageVersionWorker extends Worker {

    public static String packageName;
    public static PackageManager packageManager;

    /**
     * WorkManager builds the worker before calling doWork, so the static fields are set by the
     * time doWork runs.
     */
    public StorePackageVersionWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
    }

    @Override
    public ListenableWorker.Result doWork() {
        Tracker.track("appId", packageName);
        String amazonShoppingAppVersion = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0);
            amazonShoppingAppVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Amazon Shopping app not installed; version stays null
        }
        // The key is tracked on every run, so a missing app is reported with a null value rather
        // than skipped.
        Tracker.track("amazonShoppingIndiaAppVersion", amazonShoppingAppVersion);
        return ListenableWorker.Result.success();
    }
}
