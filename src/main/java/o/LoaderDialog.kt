package o

import android.app.ProgressDialog
import android.content.Context

/**
 * The blocking loader of the bottom sheets (BaseBottomSheetDialog): a progress dialog whose text
 * the sheet may change while a call runs.
 */
@Suppress("DEPRECATION")
open class LoaderDialog(context: Context) : ProgressDialog(context)
