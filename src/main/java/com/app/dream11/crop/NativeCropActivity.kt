/*
 * Hands an image path from React Native to the crop screen and reports the cropped copy back as a
 * NATIVE_CROP_EVENT. onCreate starts the crop at once. onActivityResult copies the returned file
 * into the cache and emits its details, while errors and cancellation go through sendEvent, which
 * also finishes the activity.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.WritableNativeMap
import util.MediaFileUtils
import util.ReactContextProvider
import util.ReactEvent
import util.ReactEventEmitter
import java.io.File

class NativeCropActivity : AppCompatActivity() {
    private val cropRequestCode = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        setPortraitOrientation()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // A missing key yields the text "null" from toString(), and missing extras make path null,
        // which toString() also turns into "null"; either way that string is sent on.
        val path = intent?.extras?.let { bundle ->
            (bundle["imagePath"].toString())
        }
        try {
            startCropActivity(path.toString())
        } catch (e: Exception) {
            sendEvent("NATIVE_CROP_EVENT_ERROR")
        }
    }


    private fun setPortraitOrientation() {
        // Skipped on API 26 only, as in the camera picker's shouldSetOrientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result is reported as a cancel; an OK result with a different request code is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cropRequestCode) {
                try {
                    // A missing extra or a non-File value throws here and is only printed.
                    val file = data?.extras?.let { extras -> extras["image_path"] } as File
                    onImageCropped((file.absolutePath))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else {
            sendEvent("NATIVE_CROP_EVENT_CANCEL")
        }
    }

    private fun startCropActivity(imagePath: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", imagePath)
        startActivityForResult(intent, cropRequestCode)
    }

    private fun onImageCropped(imagePath: String?) {
        if (imagePath == null) {
            sendEvent("NATIVE_CROP_EVENT_ERROR")
        } else {
            val destPath = MediaFileUtils.copyToCache(baseContext, imagePath)
            val context = ReactContextProvider.getReactContext(this)
            val map = WritableNativeMap()
            map.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
            map.putString("filePath", destPath)
            map.putString("fileName", File(destPath).name)
            if (MediaFileUtils.getMimeType(destPath) != null) map.putString(
                "mime",
                MediaFileUtils.getMimeType(destPath)
            )
            // Size in whole kilobytes of the cached copy, by integer division: 2,500,000 bytes
            // gives "2441".
            map.putString("fileSize", (File(destPath).length() / 1024).toInt().toString())
            ReactEventEmitter.emit(context, "NATIVE_CROP_EVENT", ReactEvent.Payload.MapPayload(map))
            finish()
        }
    }

    private fun sendEvent(eventName: String) {
        val context = ReactContextProvider.getReactContext(this)
        val map = WritableNativeMap()
        map.putString("event", eventName)
        // The same generic message goes out with both the error event and the cancel event.
        map.putString("message", "Something went wrong")
        ReactEventEmitter.emit(context, "NATIVE_CROP_EVENT", ReactEvent.Payload.MapPayload(map))
        finish()
    }
}
