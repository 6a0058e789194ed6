/*
 * Requests camera permission, then launches the system camera to write into a file shared through
 * a FileProvider. The photo can optionally pass through a crop screen, and the outcome is reported
 * to React Native as a NATIVE_CAMERA_EVENT. Control runs from onCreate to the permission result,
 * then launchCamera and onActivityResult, and from there either to startCrop with a second
 * onActivityResult or straight to onCameraSuccess. cameraFile and getCameraUri must name the same
 * file, which holds because fileName is fixed when the instance is created. Success and failure
 * both end by emitting an event and finishing the activity.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import o.`SplashScreen$Impl31$setKeepOnScreenCondition$1`
import o.`SplashScreenViewProvider$ViewImpl`
import util.MediaFileUtils
import util.ReactContextProvider
import util.ReactEvent
import util.ReactEventEmitter
import util.UriUtils
import java.io.File

class NativeCameraPickerActivity : BaseActivity() {
    private val authority = "in.picksgame.provider"
    /**
     * Computed once per instance from the current time, so the capture target and the later read
     * use the same name.
     */
    private val fileName = "Acme_Img_" + System.currentTimeMillis() + ".jpg"
    /**
     * Two distinct codes let onActivityResult tell the camera's return apart from the crop
     * screen's return.
     */
    private val cameraRequestCode = 35
    private val cropRequestCode = 36
    private var shouldCrop: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()


        intent.extras?.let { bundle ->
            bundle["shouldCrop"]?.let {
                // Any value whose text is "true" in any case, such as "TRUE", enables cropping,
                // and any other value disables it; a missing key keeps the default true.
                shouldCrop = it.toString().lowercase() == "true"
            }
        }

        // Subscribed and observed on the scheduler from mainThread(); the disposable is added to
        // compositeDisposable so it is tracked with the activity's other subscriptions.
        permissionObservable()
            .subscribeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .observeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .subscribe { permissionEnum ->
                when (permissionEnum) {
                    PermissionEnum.SUCCESS -> {
                        launchCamera()
                    }
                    else -> {
                        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }

            }
            .also { compositeDisposable.add(it) }
    }

    override fun shouldSetOrientation(): Boolean {
        // Returns false only on API 26 (Android O); every other level keeps the base orientation
        // handling.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    private fun permissionObservable(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<PermissionEnum> {
        return ServiceFactory.getInstance().platformService
            .get().getPermissionService()
            .requestCameraPermission()
    }

    private fun getCameraUri(): Uri {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws; launchCamera catches that, sends an error event and closes the screen.
        return FileProvider.getUriForFile(this, authority, cameraFile())
    }

    private fun cameraFile(): File {
        return File(externalCacheDir, fileName)
    }

    private fun launchCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // attachOutputUri is given the provider URI of cameraFile(), which
                // onActivityResult later reads back by path.
                UriUtils.attachOutputUri(this@NativeCameraPickerActivity, this, getCameraUri())
            }
            startActivityForResult(intent, cameraRequestCode)

        } catch (e: Exception) {
            e.printStackTrace()
            // A launch failure, including a FileProvider error, is reported with the no-permission
            // event.
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, from either request, is reported as cancelled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                try {
                    // Called with the same URI that was passed to attachOutputUri before launch.
                    UriUtils.releaseOutputUri(this, getCameraUri())
                    if (shouldCrop) {
                        startCrop(cameraFile().absolutePath)
                    } else {
                        onCameraSuccess(cameraFile().absolutePath)
                    }
                } catch (e: Exception) {
                    sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                }
            } else if (requestCode == cropRequestCode) {
                // The crop screen must return a File under "image_path"; its absolute path is
                // handed on.
                val file = data?.extras?.let { extras -> extras["image_path"] } as File
                onCameraSuccess(file.absolutePath)
            }
        } else {
            sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
        }
    }

    private fun startCrop(imagePath: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", imagePath)
        startActivityForResult(intent, cropRequestCode)
    }

    private fun onCameraSuccess(imagePath: String?) {
        if (imagePath == null) {
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        } else {
            try {
                val destPath = MediaFileUtils.copyToCache(baseContext, imagePath)
                val context = ReactContextProvider.getReactContext(this)
                val map = WritableNativeMap()
                map.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
                map.putString("filePath", destPath)
                map.putString("fileName", File(destPath).name)
                if (MediaFileUtils.getMimeType(destPath) != null) map.putString(
                    "mime",
                    MediaFileUtils.getMimeType(destPath)
                )
                // Size in megabytes of the original capture, dividing bytes by 1,000,000: a
                // 2,500,000-byte photo gives "2.5".
                map.putString("fileSize", (File(imagePath).length().toFloat() / 1000000).toString())
                ReactEventEmitter.emit(context, "NATIVE_CAMERA_EVENT", ReactEvent.Payload.MapPayload(map))
                finish()
            } catch (e: Exception) {
                sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            }
        }
    }

    private fun sendEvent(eventName: String) {
        val context = ReactContextProvider.getReactContext(this)
        val map = WritableNativeMap()
        map.putString("event", eventName)
        ReactEventEmitter.emit(context, "NATIVE_CAMERA_EVENT", ReactEvent.Payload.MapPayload(map))
        finish()
    }

}
