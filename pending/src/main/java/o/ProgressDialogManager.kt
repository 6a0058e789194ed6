package o

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Manager class for handling progress dialog operations
 * Provides a centralized way to manage the progress dialog lifecycle
 */
class ProgressDialogManager(val context: Context) {
    private var progressDialog: ProgressDialog? = null
    private lateinit var cancelListener: DownloadCancelListener

    /**
     * Shows a progress dialog with the specified download request details and a cancellation listener.
     *
     * @param downloadRequest The download request containing the details to be displayed in the dialog.
     * @param listener The listener to handle user interactions with the dialog.
     */
    fun showDialog(downloadRequest: DownloadRequest, listener: DownloadCancelListener) {
        // The dialog is built and shown on whatever `container` runs, so callers may invoke this
        // from any thread; updates and dismissal are not routed the same way.
        container.execute {
            showDialogInternal(downloadRequest, listener)
        }
    }

    private fun showDialogInternal(
        downloadRequest: DownloadRequest,
        listener: DownloadCancelListener,
    ) {
        try {
            // Stored in a field so the Cancel button reaches the listener from the latest call;
            // each call also replaces the previous dialog reference.
            cancelListener = listener
            progressDialog = createProgressDialog(context)
            if (downloadRequest.isCancelable) {
                // Only the negative button offers cancellation, since the dialog itself is created
                // non-cancelable.
                progressDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ ->
                    cancelListener.onCancel()
                }
            }
            if (downloadRequest.message != null) {
                progressDialog?.setMessage(downloadRequest.message)
            }
            progressDialog?.show()
        } catch (e: Exception) {
            // Any failure while building or showing the dialog is swallowed, so the caller gets no
            // dialog and no error.
            e.message
        }
    }

    /**
     * Updates the progress of the dialog if it is currently being shown.
     *
     * @param progress The progress value as a string, which will be used to set the dialog's progress.
     */
    fun updateProgress(progress: String) {
        if (progressDialog?.isShowing == true) {
            // Throws NumberFormatException for a non-integer string such as "42.5"; values are
            // meant for the 0..100 range set at creation.
            progressDialog?.progress = progress.toInt()
        }
    }

    /**
     * Dismisses the dialog if one has been created.
     */
    fun dismiss() {
        try {
            // Does nothing when no dialog has been created yet; exceptions from dismissing are
            // printed rather than thrown.
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createProgressDialog(context: Context): ProgressDialog {
        return ProgressDialog(context).apply {
            isIndeterminate = false
            // Progress is a percentage: 50 shows half the bar.
            max = 100
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
        }
    }
}
