package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import util.VideoPath

/**
 * Lets the user pick images from the device's gallery. The caller gets RESULT_OK with the picked
 * images as local file paths (content Uris are copied into the cache folder) under "SELECTED_PHOTOS".
 */
class GalleryPicker private constructor() {
    private var count = 1
    private var camera = false

    /** Most images to pick; more than one allows a multiple selection. */
    fun withCount(count: Int): GalleryPicker = apply { this.count = count }

    /** Whether a camera capture is offered; this picker shows the gallery only, so it is kept for the caller. */
    fun withCamera(camera: Boolean): GalleryPicker = apply { this.camera = camera }

    fun start(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, PickerActivity::class.java)
            .putExtra(EXTRA_COUNT, count)
            .putExtra(EXTRA_CAMERA, camera)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens the system image chooser and hands back the picked files' paths. */
    class PickerActivity : Activity() {
        private var count = 1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            count = intent.getIntExtra(EXTRA_COUNT, 1)
            if (savedInstanceState == null) {
                val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
                startActivityForResult(Intent.createChooser(pick, "CHOOSE_PIC"), PICK_REQUEST)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != PICK_REQUEST) return
            val uris = mutableListOf<String>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri.toString()) }
            if (uris.isEmpty()) data?.data?.let { uris.add(it.toString()) }
            if (resultCode != RESULT_OK || uris.isEmpty()) {
                setResult(RESULT_CANCELED)
            } else {
                try {
                    val paths = ArrayList(uris.take(count).map { VideoPath.getRealPath(this, it) })
                    setResult(RESULT_OK, Intent().putStringArrayListExtra(SELECTED_PHOTOS, paths))
                } catch (e: Exception) {
                    setResult(RESULT_CANCELED)
                }
            }
            finish()
        }
    }

    companion object {
        const val SELECTED_PHOTOS = "SELECTED_PHOTOS"
        private const val EXTRA_COUNT = "count"
        private const val EXTRA_CAMERA = "camera"
        private const val PICK_REQUEST = 1

        @JvmStatic
        fun builder(): GalleryPicker = GalleryPicker()
    }
}
