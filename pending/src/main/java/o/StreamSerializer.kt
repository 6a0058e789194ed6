/*
 * Declares a contract for reading and writing results over okio streams, and nests several
 * independent helpers under it: caching of remote flags into key-value storage, data-binding list
 * items, a Firebase Remote Config source, and a JPEG downscaling compressor. MelvofenSettings
 * reacts to a status string by fetching values synchronously and copying selected flags into
 * storage, and its logger getters later read them back with defaults. RemoteConfigProvider lazily
 * hands out one FirebaseConfigSource, and fetched values become active only after that source's
 * configure runs. ImageCompressor decodes a file or content URI in two passes, bounds first and
 * then a sampled bitmap, and writes JPEGs into an images folder under the cache directory.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.core.factory.ServiceFactory
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import okio.BufferedSink
import okio.BufferedSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

interface StreamSerializer {

  /**
   * Implementations turn the source's bytes into a ParsedResult and may throw IOException instead
   * of returning a partial result.
   */
  @Throws(IOException::class)
  fun read(bufferedSource: BufferedSource): ParsedResult

  @Throws(IOException::class)
  fun write(result: WritableResult, bufferedSink: BufferedSink)


  object MelvofenSettings {
    // Resolved on first use, so the application instance and its context must exist by then; every
    // put and get in this object goes through this one storage.
    private val storage: KeyValueStorage by lazy {
      AppComponent.getInstance(DreamApplication.getInstance().applicationContext)
        .cryptoProvider.storage()
    }

    // Being a PublishSubject, it replays nothing, so subscribers see only statuses emitted after
    // they subscribe.
    private val statusSubject: PublishSubject<String> = PublishSubject.create()

    fun statusSubject(): PublishSubject<String> = statusSubject

    // Only "fetchSuccess" triggers work, and fetchResult blocks the calling thread until the
    // service answers; any other status, or a null result, leaves storage untouched.
    fun onStatus(status: String) {
      if(status == "fetchSuccess") {
        val result = fetchResult()
        if(result != null) {
          // Each lookup takes a group key and then a field key; the third flag is stored as
          // "should_fetch_experiments_from_melvofen", not under its group key, so readers must use
          // the storage key.
          val firebaseFFEnabled = result.getBoolean("d11_enable_ff_melvofen", "enabled")
          val fgbgEnabled = result.getBoolean("d11_enable_ff_melvofen", "enable_fg_bg_feature")
          val shouldFetchExperiments = result.getBoolean("should_fetch_experiments_melvofen", "value")
          storage.put("d11_enable_ff_melvofen",firebaseFFEnabled)
          storage.put("enable_fg_bg_feature",fgbgEnabled)
          storage.put("should_fetch_experiments_from_melvofen",shouldFetchExperiments)

          // Until a successful fetch has stored these, isLoggerEnabled and loggerLevel fall back
          // to false and "INFO".
          applyLoggerEnabled(result)
          applyLoggerLevel(result)
        }
      }
    }

    fun legacyFlag() = false

    private fun applyLoggerEnabled(result: MelvofenValues) {
      val isLoggerEnabled = result.getBoolean("melvofen_logger", "melvofenLogEnabled")
      storage.put("melvofenLogEnabled", isLoggerEnabled)
    }

    private fun applyLoggerLevel(result: MelvofenValues) {
      val loggerLevel = result.getString("melvofen_logger", "melvofenLogLevel")
      storage.put("melvofenLogLevel", loggerLevel)
    }

    fun isLoggerEnabled() = storage.getBoolean("melvofenLogEnabled", false)

    fun loggerLevel() = storage.getString("melvofenLogLevel", "INFO")

    private fun fetchResult(): MelvofenValues? {
      return try {
        // Any exception from the call or from blockingGet becomes null, which onStatus treats as
        // "nothing to store".
        ServiceFactory.getInstance().firebaseV2Service.getMelvofenValues().blockingGet()
      } catch (ex: Exception) {
        null
      }
    }
  }

  /**
   * get throws NoSuchElementException when the wrapped value is null, so callers check isEmpty
   * first.
   */
  open class Optional<M> (private val value: M?) {
    fun get() = value ?: throw NoSuchElementException("No value present")
    fun isEmpty() = value == null
  }


  class StickyBindingItem<VM>(layoutId: Int, viewModel: VM) : BindingItem<VM>(layoutId, viewModel) {

    /**
     * The passed level is ignored; every item of this type reports LEVEL_1.
     */
    override fun getStickyLevel(stickyLevel: Int): BaseAdapter.StickyLevel {
      return BaseAdapter.StickyLevel.LEVEL_1
    }
  }

  object RemoteConfigProvider {

    private val firebaseConfig: FirebaseConfigSource by lazy {
      FirebaseConfigSource()
    }

    val customAction: RemoteConfigSource by lazy {
      build()
    }

    /**
     * ensureCustomAction only forces the lazy, so customAction and firebaseConfig end up as the
     * same instance.
     */
    private fun build(): RemoteConfigSource {
      ensureCustomAction()
      return firebaseConfig
    }

    // Forces the Firebase-backed source to be created
    private fun ensureCustomAction() {
      firebaseConfig
    }

    /**
     * customAction is always built from FirebaseConfigSource, so this returns "Firebase".
     */
    fun providerName() = if (customAction is FirebaseConfigSource) "Firebase" else "Unknown"
  }


  open class BindingItem<VM>(viewLayoutId: Int, private val viewModel: VM) :
    AdapterItem(viewLayoutId) {


    /**
     * A null binding throws NullPointerException at the !!; executePendingBindings applies the
     * view model to the views at once instead of on the next frame.
     */
    override fun bind(it: ViewDataBinding?) {
      it!!.setVariable(53, this.viewModel)
      it.executePendingBindings()

    }

  }


  class FirebaseConfigSource : RemoteConfigSource {

    private val firebaseRemoteConfig by lazy {
      // The client is obtained on the first getter or configure call, not when the source is
      // constructed.
      RemoteConfigClient.getInstance()
    }

    override fun getString(key: String) = firebaseRemoteConfig.getString(key)

    override fun getBoolean(key: String) = firebaseRemoteConfig.getBoolean(key)

    override fun getDouble(key: String) = firebaseRemoteConfig.getDouble(key)

    override fun getLong(key: String) = firebaseRemoteConfig.getLong(key)

    /**
     * A fresh Gson parses the raw string value; any parse failure or type mismatch returns null
     * instead of throwing.
     */
    override fun <T> getObject(key: String, classOfT: Class<T>) = try {
      Gson().fromJson<T>(
        firebaseRemoteConfig.getValue(key).asString(), classOfT
      )
    } catch (ex: Exception) {
      null
    }

    override fun isDefaultValue(key: String): Boolean {
      // True only when the value's reported source equals 0; every other source counts as
      // non-default.
      return firebaseRemoteConfig.getValue(key).getSource() == 0
    }

    /**
     * Settings and defaults are set before fetch, so getters return the defaults until a fetch
     * completes; fetch is asynchronous and configure returns before values arrive.
     */
    override fun configure(storage: KeyValueStorage) {
      val configSettings = RemoteConfigSettings.Builder().build()
      firebaseRemoteConfig.setConfigSettings(configSettings)
      firebaseRemoteConfig.setDefaults(RemoteConfigDefaults.defaults)
      fetch(storage)
    }

    private fun fetch(storage: KeyValueStorage) {
      // 60L * 2 (120) serves both as the storage fallback and as the orDefault argument, and the
      // result becomes the cache interval passed to fetch.
      val cacheTibme = NumberUtils.orDefault(
        storage.getLong("firebase_cache_interval", 60L * 2), 60L * 2
      )

      firebaseRemoteConfig.fetch(cacheTibme)
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            firebaseRemoteConfig.activate()
          } else {
            task.exception?.printStackTrace()
          }
        }
    }
  }

  class ImageCompressor(private val context: Context) {

    private val imagesDirectory: String
    private val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

    init {
      val externalFilesPath = context.cacheDir.path
      // The output folder sits inside the app's cache directory, whatever the variable name
      // suggests.
      imagesDirectory = (externalFilesPath + File.separator + "images")
    }


    companion object {

      private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int, reqHeight: Int
      ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Example: a 4000×3000 image with a 1000×1000 request gives halves of 2000×1500; at 1 both
        // halves pass, so the size becomes 2, then 1500/2 = 750 < 1000 stops the loop, returning
        // 2. An image already within both bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
          val halfHeight = height / 2
          val halfWidth = width / 2

          // Calculate the largest inSampleSize value that is a power of 2 and keeps both
          // height and width larger than the requested height and width.
          while (halfHeight / inSampleSize >= reqHeight
            && halfWidth / inSampleSize >= reqWidth
          ) {
            inSampleSize *= 2
          }
        }

        return inSampleSize
      }

      @Throws(IOException::class)
      fun decodeSampledBitmap(
        imageFile: File,
        reqWidth: Int, reqHeight: Int
      ): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // Calculate inSampleSize
        options.inSampleSize =
          calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        var decodedBitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // Rotate bitmap depending on Orientation Exif value
        val exif = ExifInterface(imageFile.absolutePath)
        // A missing tag reads as 0 and, like any orientation other than the three rotations,
        // leaves the matrix as identity.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        val matrix = Matrix()
        when (orientation) {
          ExifInterface.ORIENTATION_ROTATE_90 ->
            matrix.postRotate(90f)

          ExifInterface.ORIENTATION_ROTATE_180 ->
            matrix.postRotate(180f)

          ExifInterface.ORIENTATION_ROTATE_270 ->
            matrix.postRotate(270f)
        }
        // With filtering on, the matrix is applied to the whole bitmap; for 90 or 270 degrees the
        // result's width and height are swapped.
        decodedBitmap = Bitmap.createBitmap(
          decodedBitmap, 0, 0,
          decodedBitmap.width, decodedBitmap.height, matrix, true
        )

        return decodedBitmap
      }
    }

    fun compressFile(
      imageFile: File,
      reqWidth: Int,
      reqHeight: Int,
      compressQuality: Int
    ): File {
      val fileName = Date().time.toString() + ".jpg"

      return compressFileTo(
        imageFile, compressFormat, compressQuality,
        imagesDirectory + File.separator + fileName, reqWidth, reqHeight
      )
    }

    fun compressPath(
      imagePath: String,
      reqWidth: Int,
      reqHeight: Int,
      compressQuality: Int
    ): File {
      val fileName = Date().time.toString() + ".jpg"
      val newCompressedFilePath = imagesDirectory +
        File.separator + fileName
      // Strings that UriUtils accepts as URIs are read through the content resolver; anything else
      // is treated as a filesystem path.
      if (UriUtils.isUri(imagePath)) {
        val imageUri = Uri.parse(imagePath)
        return compressUri(
          imageUri, compressFormat, compressQuality,
          newCompressedFilePath, reqWidth, reqHeight
        )
      } else {
        val imageFile = File(imagePath)
        return compressFileTo(
          imageFile, compressFormat, compressQuality,
          newCompressedFilePath, reqWidth, reqHeight
        )
      }
    }

    fun deleteImage(existingFile: File): Boolean {

      // Only the file's name is used, so the lookup always targets the images folder; the result
      // is false when nothing is there or the delete fails.
      val existingImagePath = imagesDirectory +
        File.separator + existingFile.name
      val existingImageFile = File(existingImagePath)
      if (existingImageFile.exists()) {
        return existingImageFile.delete()
      }
      return false
    }

    @Throws(IOException::class)
    fun compressUri(
      imageUri: Uri,
      format: Bitmap.CompressFormat,
      quality: Int,
      destinationPath: String,
      reqWidth: Int,
      reqHeight: Int
    ): File {
      val state = TaggedLogger("ImageCompressor#compressImage")

      val newCompressedFile = File(destinationPath)
      val parentDirFile = newCompressedFile.parentFile
      if (!parentDirFile.exists()) {
        parentDirFile.mkdirs()
      }

      var fileOutputStream: FileOutputStream? = null
      // Exceptions from opening, decoding or compressing are logged and swallowed, and the
      // destination File is returned in either case.
      try {
        fileOutputStream = FileOutputStream(destinationPath)
        // A null bitmap skips compress, leaving the stream open over a file with no image data
        // written.
        decodeUriBitmap(imageUri, reqWidth, reqHeight)?.compress(
          format,
          quality,
          fileOutputStream
        )
      } catch (ex: Exception) {
        state.logError(ex)
      } finally {
        fileOutputStream?.flush()
        fileOutputStream?.close()
      }


      TaggedLogger.logInfo("File Created")
      return newCompressedFile
    }

    @Throws(IOException::class)
    fun decodeUriBitmap(
      imageUri: Uri,
      reqWidth: Int, reqHeight: Int
    ): Bitmap? {
      // First decode with inJustDecodeBounds=true to check dimensions
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      // use closes each stream; if openInputStream returns null, the bounds stay 0 and
      // calculateInSampleSize returns 1.
      context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, options) }

      // Calculate inSampleSize
      options.inSampleSize =
        calculateInSampleSize(options, reqWidth, reqHeight)

      // Decode bitmap with inSampleSize set
      options.inJustDecodeBounds = false
      // A second stream is opened because the bounds pass consumed the first; no EXIF rotation is
      // applied on this path.
      val sampledImage = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, options) }

      return sampledImage?.let {
        // The null matrix copies the full bitmap unchanged; the outer let yields null when
        // decoding failed.
        return Bitmap.createBitmap(
          it, 0, 0,
          it.width, it.height, null, true
        )
      }

    }

    @Throws(IOException::class)
    fun compressFileTo(
      imageFile: File,
      format: Bitmap.CompressFormat,
      quality: Int,
      destinationPath: String,
      reqWidth: Int,
      reqHeight: Int
    ): File {
      val state = TaggedLogger("ImageCompressor#compressImage")


      val newCompressedFile = File(destinationPath)
      val parentDirFile = newCompressedFile.parentFile
      if (!parentDirFile.exists()) {
        parentDirFile.mkdirs()
      }

      var fileOutputStream: FileOutputStream? = null
      try {
        fileOutputStream = FileOutputStream(destinationPath)
        // Unlike the URI path, this decode applies the EXIF rotation before compressing.
        decodeSampledBitmap(imageFile, reqWidth, reqHeight)
          .compress(format, quality, fileOutputStream)
      } catch (ex: Exception) {
        state.logError(ex)
      } finally {
        fileOutputStream?.flush()
        fileOutputStream?.close()
      }


      TaggedLogger.logInfo("File Created")
      return newCompressedFile
    }
  }

}

/**
 * The generated equality and hashCode depend only on type.
 */
data class PerformanceData(private val type: String)
