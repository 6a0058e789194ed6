/*
 * Lets the user pick one image, optionally crops it, and reports the outcome to React through a
 * "NATIVE_PICKER_EVENT" emission. On API 30 and above it uses the system content chooser. Below
 * that it first requests storage write permission and then opens a gallery picker limited to one
 * photo with no camera. onActivityResult either sends the picked path to NativeCropImageActivity
 * or reports it directly, and the crop result returns through the same method under
 * cropRequestCode. Every path ends in sendFileResult or sendEvent, both of which emit a map with
 * an "event" key and then finish the activity.
 */
package com.app.dream11.crop

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import o.GalleryPicker
import io.reactivex.Observable
import util.ReactContextProvider
import util.ReactEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import util.ReactEventEmitter.emit
import util.MediaFileUtils.getMimeType
import util.VideoPath.getRealPath
import o.hasItems
import o.isValidFile

class NativeImagePickerActivity : BaseActivity() {

    /**
     * The two request codes let onActivityResult tell picker results apart from crop results.
     */
    private val pickRequestCode = 32
    private val cropRequestCode = 31
    /**
     * While true, a picked image goes through NativeCropImageActivity before its path is reported.
     */
    private var directPath = true
    private var compressQuality = 80
    /**
     * Used as the fallback height and width limit for compression when the image bounds cannot be
     * read.
     */
    private val maxDimension = 1200
    private var shouldCompress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Only a value whose string form lowercases to "true" enables compression; a missing extra
        // becomes "null", which gives false.
        shouldCompress = intent.extras?.get("shouldCompress").toString()
            .lowercase() == "true"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)
            getIntent.type = "image/*"
            val pickIntent = Intent.createChooser(getIntent, "CHOOSE_PIC")
            startActivityForResult(pickIntent, pickRequestCode)
        } else {
            // The subscription is kept in compositeDisposable so the permission request is tracked
            // with the activity's other subscriptions.
            compositeDisposable.add(
                storagePermission()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it == PermissionEnum.SUCCESS) {
                            GalleryPicker.builder()
                                .withCount(1)
                                .withCamera(false)
                                .start(this, pickRequestCode)
                        } else {
                            sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
            )
        }
    }

    override fun shouldSetOrientation(): Boolean {
        //disabling orientation change for this activity
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            false
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, from the picker or from the crop screen, is reported as
        // a cancel.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == pickRequestCode) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val selectedUri: Uri? = data.data
                        if (directPath) {
                            openCrop(selectedUri.toString())
                        } else if (shouldCompress) {
                            // decodeBounds fills outHeight and outWidth; with a null Uri both fall
                            // back to maxDimension, for example 1200 by 1200.
                            val bounds = selectedUri?.let { decodeBounds(it) }
                            compressImage(
                                File(selectedUri.toString()),
                                bounds?.outHeight ?: maxDimension,
                                bounds?.outWidth ?: maxDimension,
                                compressQuality
                            ).subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    sendFileResult(it.path)
                                }
                        } else {
                            sendFileResult(selectedUri.toString())
                        }
                    } else {
                        // The gallery picker returns its choices as a string list under
                        // "SELECTED_PHOTOS", and only the first entry is used.
                        val selectedPaths = data.extras?.getStringArrayList("SELECTED_PHOTOS")
                        // The separate null check lets the compiler smart-cast the list for
                        // indexing after hasItems.
                        if (selectedPaths.hasItems() && selectedPaths != null) {
                            val path = selectedPaths[0]
                            if (path != null && File(path).isValidFile()) {
                                if (directPath) {
                                    openCrop(path)
                                } else {
                                    sendFileResult(path)
                                }
                            } else {
                                sendEvent("NATIVE_PICKER_EVENT_ERROR")
                            }
                        } else {
                            sendEvent("NATIVE_PICKER_EVENT_ERROR")
                        }
                    }
                } catch (e: Exception) {
                    sendEvent("NATIVE_PICKER_EVENT_ERROR")
                }
            } else if (requestCode == cropRequestCode) {
                // NativeCropImageActivity returns the saved output as a File object under
                // "image_path".
                val path = data?.extras?.get("image_path") as File
                sendFileResult(path.absolutePath)
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun storagePermission(): Observable<PermissionEnum> {
        return ServiceFactory.getInstance().platformService
            .get().getPermissionService().requestStorageWritePermission()
    }

    private fun compressImage(
        file: File,
        maxHeight: Int,
        maxWidth: Int,
        quality: Int
    ): Observable<File> {
        return ServiceFactory.getInstance().platformService
            .get().compressImage(file.path, maxWidth, maxHeight, quality)
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image dimensions into the options, without
     * allocating pixels.
     */
    private fun decodeBounds(inputStream: Uri): BitmapFactory.Options {
        val options =
            BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(inputStream.toString()).absolutePath, options)
        return options
    }

    private fun openCrop(path: String?) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", path)
        startActivityForResult(intent, cropRequestCode)
    }

    private fun sendFileResult(path: String?) {
        if (path == null) {
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
        } else {
            try {
                // The emitted path, name and mime type come from the resolved real path, while
                // fileSize is measured on the path as it was passed in.
                val filePath = getRealPath(baseContext, path)
                val eventEmitter =
                    ReactContextProvider.getReactContext(this@NativeImagePickerActivity)
                val map = WritableNativeMap()
                map.putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                map.putString("filePath", filePath)
                map.putString("fileName", File(filePath).name)
                if (getMimeType(filePath) != null) {
                    map.putString("mime", getMimeType(filePath))
                }
                // Size is bytes divided by 1,000,000 as a float string, for example 2,500,000
                // bytes gives "2.5".
                map.putString("fileSize", (File(path).length().toFloat() / 1000000).toString())
                // finish runs only after a successful emit, and a failure anywhere above falls
                // through to the error event, which also finishes.
                emit(eventEmitter, "NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(map))
                finish()
            } catch (e: Exception) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    /**
     * Every outcome other than success goes through here, and each one carries the same message
     * text whatever the event name is.
     */
    private fun sendEvent(eventName: String) {
        val eventEmitter =
            ReactContextProvider.getReactContext(this@NativeImagePickerActivity)
        val map = WritableNativeMap()
        map.putString("event", eventName)
        map.putString("message", "User cancelled image selection")
        emit(eventEmitter, "NATIVE_PICKER_EVENT", ReactEvent.Payload.MapPayload(map))
        finish()
    }
}
