/*
 * Loads one image, given as a path or URL in the intent, into a cropping view. The user can rotate
 * the image and adjust the crop, and on save the cropped bitmap is written to a fixed file in the
 * cache directory. onCreate resolves the URI first, then wires the view callbacks. The two flags
 * set by user actions are read only when the crop completes, to report which edits were made. The
 * result carries the saved File under the same "image_path" key used for input.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImageView.CropResult
import com.theartofdev.edmodo.cropper.CropImageView.OnCropImageCompleteListener
import com.theartofdev.edmodo.cropper.CropImageView.OnSetImageUriCompleteListener
import o.ChatbotEventBuilder
import o.EditType
import o.ImageEditEvent
import o.EventSource
import o.runTask
import o.showToast
import o.isValidUrl
import java.io.File

class CropImageActivity : BaseActivity(), OnSetImageUriCompleteListener, OnCropImageCompleteListener {

    /**
     * Set by the overlay release and by the rotate button respectively. Neither is ever reset, so
     * each records whether that edit happened at least once.
     */
    private var isCropRequested = false
    private var rotateRequested = false
    /**
     * The name is fixed, so each save overwrites the previous output in cacheDir, and
     * InstrumentAction rebuilds the same path to return it.
     */
    private var fileName = "cropImage.png"
    private var cropImageView: CropImageView? = null
    private var cropButton: ImageView? = null
    private var imageUri: Uri? = null
    private var saveButton: CustomTextView? = null
    private var cancelButton: CustomTextView? = null
    /**
     * Empty string when the extra is absent; it is passed to the edit event as its source.
     */
    private val source: String by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.crop_image_layout)

        intent?.extras?.let { extras ->
            extras["image_path"]?.let {
                // The extra must be a String or this cast throws; when the key is missing,
                // imageUri stays null.
                val imagePath = it as String
                imageUri = if (imagePath.isValidUrl()) Uri.parse(imagePath) else Uri.fromFile(
                    File(
                        imagePath
                    )
                )
            }
        }

        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        cropImageView = findViewById(R.id.CropImageView)
        saveButton = findViewById(R.id.save)
        cropButton = findViewById(R.id.crop)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun setupListeners() {
        // With no image URI nothing is loaded and no listener is attached, the cancel button's
        // included.
        if (imageUri != null) {
            cropImageView?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.white)
            )
            cropImageView?.setImageUriAsync(imageUri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)
            // Releasing the crop overlay counts as a crop edit
            cropImageView?.setOnSetCropOverlayReleasedListener {
                onCropClick()
            }
            saveButton?.setOnClickListener {
                saveOutput()
            }
            cropButton?.setOnClickListener {
                onRotateClick()
            }
            cancelButton?.setOnClickListener {
                cancelCrop()
            }
        }
    }

    private fun onCropClick() {
        isCropRequested = true
    }

    private fun saveOutput() {
        cropImageView?.saveCroppedImageAsync(
            Uri.fromFile(File(cacheDir, fileName))
        )
    }

    private fun onRotateClick() {
        rotateRequested = true
        // Each tap adds a quarter turn, so four taps bring the image back to its starting
        // orientation, though the flag stays set.
        cropImageView?.rotateImage(90)
    }

    private fun cancelCrop() {
        finish()
    }

    /**
     * Called once loading the URI finishes; a failure only shows a toast and leaves the screen
     * open.
     */
    override fun values(exception: Exception?) {
        if (exception != null) {
            showToast(getString(R.string.crop_image_error))
        }
    }

    override fun InstrumentAction(result: CropResult?) {
        if (result?.error != null) {
            showToast(getString(R.string.crop_image_error))
            return
        }
        runTask {
            val action = when {
                // Example: releasing the overlay and rotating once gives "both"; saving with no
                // edits gives "none".
                isCropRequested && rotateRequested -> "both"
                isCropRequested -> "crop"
                rotateRequested -> "rotate"
                else -> "none"
            }
            ChatbotEventBuilder().execute(
                ImageEditEvent(EventSource(source), EditType(action))
            )
        }
        val i = FlowStateResult(true)
        i.putExtra("image_path", File(cacheDir, fileName).absoluteFile)
        setResultAndFinish(i)
    }
}
