package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

/**
 * Hands a content Uri to another app for writing and takes the grants back afterwards.
 */
object UriUtils {
    private const val FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    /** Puts the Uri as EXTRA_OUTPUT and grants it to every app that can handle the intent. */
    @JvmStatic
    fun attachOutputUri(context: Context, intent: Intent, uri: Uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(FLAGS)
        val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in handlers) {
            context.grantUriPermission(info.activityInfo.packageName, uri, FLAGS)
        }
    }

    @JvmStatic
    fun releaseOutputUri(context: Context, uri: Uri) {
        context.revokeUriPermission(uri, FLAGS)
    }
}
