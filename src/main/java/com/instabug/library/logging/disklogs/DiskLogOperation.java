/*
 * Appends one log text, encrypted with a static key, to a fixed file. The write runs either
 * synchronously through execute and getLogUri, or on a worker thread through executeAsync and
 * writeAsync, and both paths hand back the file's Uri. The write is skipped without error when the
 * context is null or memory is low, and an encryption failure is reported as a non-fatal
 * diagnostic rather than thrown.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.instacapture.utility.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DiskLogOperation implements DiskOperation {

    private final File file;
    private String logText;

    DiskLogOperation(File file, String logText) {
        this.file = file;
        this.logText = logText;
    }

    @Override
    public Object execute(Object o) {
        // The argument must be a Context; anything else fails with a ClassCastException.
        return getLogUri((Context) o);
    }

    @Override
    public void executeAsync(Object o, DiskOperationCallback callback) {
        writeAsync((Context)o , callback);
    }

    public Uri getLogUri(Context context) {
        try {
            // An IOException from opening or closing the file is swallowed, so the Uri is returned
            // even when nothing was written.
            appendLog(logText, context);
        } catch (IOException e) {
            // ignored exception
        }
        return Uri.fromFile(file);
    }


    public void writeAsync (final Context context, final DiskOperationCallback callback) {
        ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new Action() {
            @Override
            public void run () {
                try {
                    // Only an IOException reaches onFailure. Skipped writes, such as a null
                    // context or low memory, still report success with the Uri.
                    appendLog(logText, context);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    return;
                }

                if (callback != null) {
                    callback.onSuccess(Uri.fromFile(file));
                }
            }
        }).orchestrate();
    }

    private void appendLog(String body, Context context) throws IOException {
        if (context == null || MemoryUtils.isLowMemory(context)) {
            return;
        }

        // Append mode keeps earlier entries, and the finally block closes the stream even when
        // writing fails.
        OutputStream out = new FileOutputStream(file, true);
        try {
            String encryptedResult = EncryptionManager.encryptWithStaticKey(body);
            if(encryptedResult != null){
                out.write(encryptedResult.getBytes("UTF-8"));
                // Each entry is followed by a newline and a carriage return as its separator.
                out.write("\n\r".getBytes("UTF-8"));
            }else {
                IBGDiagnostics.reportNonFatal(new Exception("Error writing logs exception"),
                        "Couldn't write logs to file due to error in encryption");
            }

        } catch (Throwable e) {
            // Failures while encrypting or writing are only logged here and not rethrown, so
            // neither caller sees them as an error.
            InstabugSDKLogger.e("IBG-Core", "Error while attamp to write log disk operator" + e.getMessage());
            e.getMessage();
        } finally {
            out.close();
        }
    }
}
