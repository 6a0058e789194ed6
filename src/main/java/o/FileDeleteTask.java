/*
 * Deletes the file at the given path on the AsyncTask background thread. A null path or a missing
 * file does nothing, and the result is null either way.
 */
package o;

import android.os.AsyncTask;

import java.io.File;

public class FileDeleteTask extends AsyncTask {
    public final String path;

    public FileDeleteTask(String path) {
        this.path = path;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return deleteFile();
    }

    public Void deleteFile() {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        return null;
    }

}
