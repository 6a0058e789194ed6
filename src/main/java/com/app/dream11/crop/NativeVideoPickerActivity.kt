/*
 * Opens the system chooser for a video and reports the outcome to React Native as a
 * NATIVE_PICKER_EVENT map, then closes itself. Below Android 11 a storage write permission is
 * first requested through the platform permission service, and the chooser opens only when that
 * request returns SUCCESS. The chosen content URI comes back in onActivityResult, is resolved to a
 * file path, and the path, name, MIME type and size are sent. Failures, cancellations and a
 * missing permission send a status event through sendEvent instead.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.Observable
import util.ReactEvent
import io.reactivex.schedulers.Schedulers
import util.VideoPath
import util.getReactContext
import util.send
import java.io.File

class NativeVideoPickerActivity : BaseActivity() {
    /**
     * Tags the chooser request so onActivityResult handles only its own result.
     */
    private val pickRequestCode = 33

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // From Android 11 (R) the chooser opens at once, with no permission step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val videoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            videoPickerIntent.type = "video/*"
            startActivityForResult(Intent.createChooser(videoPickerIntent, "CHOOSE_VIDEO"), pickRequestCode)
        }
        else {
            // Older versions ask for the storage permission before opening the chooser
            try {
                val disposable = storagePermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe {
                        // Any result other than SUCCESS reports a missing permission and finishes
                        // the activity.
                        if (it == PermissionEnum.SUCCESS) {
                            val videoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
                            videoPickerIntent.type = "video/*"
                            startActivityForResult(Intent.createChooser(videoPickerIntent, "CHOOSE_VIDEO"), pickRequestCode)
                        } else {
                            sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
                compositeDisposable.add(disposable)
            } catch (e: Exception){
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    override fun shouldSetOrientation(): Boolean {
        // Orientation handling is turned off only on Android 8.0 (API 26).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }


    private fun storagePermission(): Observable<PermissionEnum> {
        return ServiceFactory.getInstance().platformService.get().getPermissionService().requestStorageWritePermission()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when{
            // A non-OK result, such as the user backing out, sends a cancel event; an OK result is
            // acted on only when it carries data and matches pickRequestCode.
            resultCode == Activity.RESULT_OK ->{
                data?.let { it ->
                    if(requestCode == pickRequestCode) {
                        val path = it.data.toString()
                        handleResult(path)
                    }
                }
            }
            else -> sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }


    private fun handleResult(path:String?){
        path?.let {
            try{
                // Turns the content URI string into a file path, so the file's name and length can
                // be read.
                val profileImagePath = VideoPath.getRealPath(baseContext, path)
                val reactContext = getReactContext(this)
                val event = WritableNativeMap()

                event.putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                event.putString("filePath", profileImagePath)
                val file = File(profileImagePath)
                event.putString("fileName", file.name)
                // The mime key is added only when a type is found for the path.
                if (VideoPath.file_mime_type(profileImagePath) != null) {
                    event.putString("mime", VideoPath.file_mime_type(profileImagePath))
                }
                // Size is in megabytes of 1,000,000 bytes, so 2,500,000 bytes is sent as "2.5".
                event.putString("fileSize", ((file.length().toFloat()/1000000).toString()))
                reactContext.send("NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(event))
                finish()
            } catch (e: Exception){
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        } ?: sendEvent("NATIVE_PICKER_EVENT_ERROR")
    }


    /**
     * Status events of every kind, including errors and permission failures, carry this same fixed
     * message and close the picker.
     */
    private fun sendEvent(event:String){
        val reactContext = getReactContext(this)
        val map = WritableNativeMap()
        map.putString("event", event)
        map.putString("message", "User cancelled Video selection")
        reactContext.send("NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(map))
        finish()
    }

}
