/*
 * Starts a UPI payment in a named app only if that app is installed. startPayment first runs
 * checkUpiApp to see whether any UPI-capable activity belongs to the package, then runs findUpiApp
 * to describe it, both on an IO thread. Results return on the main thread. Success goes to
 * UpiLauncher.launch and an ErrorResult goes to UpiLauncher.launchError, each only while the
 * activity is still alive.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.pm.ResolveInfo
import com.alralin.commons.ErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object UpiAppLauncher {
    @JvmStatic
    fun startPayment(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiPackageName: String,
        requestCode: Int
    ) {
        // Each lookup calls UpiLauncher.queryUpiApps on its own, so if the app is no longer listed
        // by the second call, findUpiApp raises the same FE007 error.
        checkUpiApp(activity, upiPackageName)
            .flatMap { upiAppAvailability: UpiAppStatus ->
                if (upiAppAvailability.isAvailable) {
                    findUpiApp(activity, upiPackageName)
                } else {
                    Observable.error<UpiApp>(
                        ErrorResult(
                            "FE007",
                            "Upi App not available"
                        )
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { app: UpiApp ->
                    if (activity.isFinishing || activity.isDestroyed) return@subscribe
                    UpiLauncher.launch(
                        activity,
                        base64Request,
                        checksum,
                        app,
                        requestCode
                    )
                },
                { throwable: Throwable ->
                    if (throwable is ErrorResult && !activity.isFinishing && !activity.isDestroyed) {
                        // Only an ErrorResult carries a code and message to pass on; any other
                        // throwable is dropped without a callback.
                        UpiLauncher.launchError(
                            activity,
                            throwable.code,
                            throwable.message,
                            requestCode
                        )
                    }
                }
            )
    }

    private fun checkUpiApp(
        context: Context,
        upiPackageName: String
    ): Observable<UpiAppStatus> = Observable
        .create { emitter: ObservableEmitter<UpiAppStatus> ->
            var found = false
            // Keeps its initial value when no package matches, and the status then reports found
            // as false.
            var appName = ""
            val iterator: Iterator<ResolveInfo> =
                UpiLauncher.queryUpiApps(context)
                    .iterator()
            // Stops at the first match or when the list runs out. The comparison ignores case, so
            // com.Example.pay matches com.example.pay.
            while (true) {
                if (iterator.hasNext()) {
                    val info: ResolveInfo = iterator.next()
                    if (info.activityInfo.packageName.equals(upiPackageName, true)) {
                        found = true
                        appName = info.loadLabel(context.packageManager).toString()
                        break
                    }
                } else break
            }
            // Emits exactly one status and then completes, so the flatMap in startPayment runs
            // once.
            emitter.onNext(UpiAppStatus(appName, found))
            emitter.onComplete()
        }

    private fun findUpiApp(
        activity: Activity,
        upiPackageName: String
    ): Observable<UpiApp> = Observable
        .create { emitter: ObservableEmitter<UpiApp> ->
            val appInfo: ResolveInfo? = UpiLauncher.queryUpiApps(activity)
                .firstOrNull {
                    // Uses the same case-insensitive match as checkUpiApp, and the first matching
                    // activity wins when a package exposes several.
                    it.activityInfo.packageName.equals(
                        upiPackageName,
                        true
                    )
                }
            if (appInfo != null) {
                emitter.onNext(
                    UpiApp(
                        appInfo.activityInfo.name,
                        appInfo.activityInfo.packageName,
                        appInfo.loadLabel(activity.packageManager).toString(),
                        null
                    )
                )
            } else {
                // Uses the FE007 code that startPayment raises for an unavailable app, so callers
                // see one code from both paths.
                emitter.onError(
                    ErrorResult(
                        "FE007",
                        "Upi App not available"
                    )
                )
            }
        }
}
