/*
 * Shows a crop screen for one image and returns the cropped copy to the caller. onCreate clears a
 * cache subfolder, picks a time-based output name, turns the "image_path" extra into a Uri and
 * wires the buttons to the crop view. Saving writes the crop into that subfolder asynchronously.
 * When the crop completes, an edit event built from the cropped and rotated flags is sent, and the
 * output File is returned with RESULT_OK. The folder and name must be set before any save, which
 * onCreate does ahead of attaching the listeners.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import o.ChatbotEventBuilder
import o.EditType
import o.EventSource
import o.ImageEditEvent
import o.isValidUrl
import o.runTask
import o.showToast

class NativeCropImageActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * Stays null when the "image_path" extra is absent, and then setupListeners attaches nothing,
     * so no button responds.
     */
    private var imageUri: Uri? = null
    private var cropImageView: CropImageView? = null
    private var saveButton: CustomTextView? = null
    private var rotateButton: ImageView? = null
    private var cancelButton: CustomTextView? = null
    /**
     * Overwritten in onCreate with the launch time in milliseconds as a decimal string, so each
     * launch writes a differently named file.
     */
    private var fileName = "d11Image"
    /**
     * Set by any rotate tap and never cleared, even if four 90-degree turns bring the image back
     * to its start.
     */
    private var rotated = false
    private var cropped = false
    private var tempDir: File? = null
    private val dirName = "d11ImageDir"
    private val separator = "/"

    private val source: String by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate and skipped only on API 26, the same exception
        // NativeImagePickerActivity makes in shouldSetOrientation.
        setPortraitOrientation()
        super.onCreate(savedInstanceState)

        createTempDir()

        fileName = System.currentTimeMillis().toString()

        setContentView(R.layout.fragment_crop)

        // Strings that pass isValidUrl are parsed as a Uri, and any other string is treated as a
        // filesystem path.
        intent?.extras?.get("image_path")?.let {
            it as String
            imageUri = if (it.isValidUrl()) {
                Uri.parse(it)
            } else File(it).toUri()
        }

        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        cropImageView = findViewById(R.id.CropImageView)
        saveButton = findViewById(R.id.save)
        rotateButton = findViewById(R.id.rotate)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun setPortraitOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun createTempDir() {
        try {
            var cacheDirectory = cacheDir.toString()
            cacheDirectory = cacheDirectory.plus(separator).plus(dirName)
            val directory = File(cacheDirectory)
            if (directory.exists()) {
                // Deleting first means each launch starts with an empty folder, which removes
                // earlier outputs.
                directory.deleteRecursively()
            }
            directory.mkdir()
            tempDir = directory
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    private fun setupListeners() {
        if (imageUri != null) {
            cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            cropImageView?.setImageUriAsync(imageUri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)

            // Releasing the crop overlay is the only action that marks the image as cropped.
            cropImageView?.setOnSetCropOverlayReleasedListener {
                markCropped()
            }

            saveButton?.setOnClickListener {
                saveOutput()
            }

            rotateButton?.setOnClickListener {
                rotateImage()
            }

            cancelButton?.setOnClickListener {
                cancelCrop()
            }
        }
    }

    private fun markCropped() {
        cropped = true
    }

    private fun saveOutput() {
        // InstrumentAction rebuilds this same File from tempDir and fileName to report where the
        // output went.
        val result = File(tempDir, fileName)
        cropImageView?.saveCroppedImageAsync(result.toUri())
    }

    private fun rotateImage() {
        rotated = true
        cropImageView?.rotateImage(90)
    }

    private fun cancelCrop() {
        finish()
    }

    override fun values(error: Exception?) {
        error?.let {
            showToast(getString(R.string.fetch_crop_error))
        }
    }

    /**
     * Picks the edit type from the two flags: both set gives "both", only cropped gives "crop",
     * only rotated gives "rotate", otherwise "none".
     */
    override fun InstrumentAction(result: CropImageView.CropResult) {
        runTask {
            ChatbotEventBuilder().execute(
                ImageEditEvent(
                    EventSource(source),
                    EditType(if (cropped && rotated) "both" else if (cropped) "crop" else if (rotated) "rotate" else "none")
                )
            )
        }
        val resultIntent = Intent()
        // Passes the File object itself, which NativeImagePickerActivity reads back with a cast to
        // File.
        resultIntent.putExtra("image_path", File(tempDir, fileName).absoluteFile)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
