/*
 * Keeps one PersistedState as UTF-8 JSON text in an app-private file, with get handing out one
 * instance per file name. write, read and delete each lock on that instance, so calls on the same
 * file run one at a time. read parses the whole file back into a PersistedState and gives null
 * when the file is missing or not valid JSON.
 */
package app;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// One shared store per file name; the state is kept as JSON in app-private storage.
public class JsonFileStore {
    /**
     * Keyed by file name only and guarded by the class lock in get, so two different Contexts
     * asking for the same name share one store.
     */
    private static final Map<String, JsonFileStore> instances = new HashMap<>();
    private final String fileName;
    private final Context context;

    private JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public Void write(PersistedState data) throws IOException {
        synchronized (this) {
            // MODE_PRIVATE without the append flag truncates the file, so each write replaces the
            // previous state rather than adding to it.
            OutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                // read parses this text with JSONObject and PersistedState.fromJson, so toString
                // must produce a JSON object for the state to round-trip.
                os.write(data.toString().getBytes("UTF-8"));
            } finally {
                os.close();
            }
            return null;
        }
    }

    public PersistedState read() throws IOException {
        synchronized (this) {
            InputStream is = null;
            try {
                is = context.openFileInput(fileName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer, 0, size);
                String json = new String(buffer, "UTF-8");
                return PersistedState.fromJson(new JSONObject(json));
            } catch (JSONException | FileNotFoundException e) {
                return null;
            } finally {
                if (is != null)
                    is.close();
            }
        }
    }

    public Void delete() {
        synchronized (this) {
            // The boolean result of deleteFile is ignored, so deleting a file that does not exist
            // does nothing and a later read returns null.
            context.deleteFile(fileName);
            return null;
        }
    }

    /**
     * The first call for a name fixes the Context the store keeps; later calls with another
     * Context get that same instance back.
     */
    public static JsonFileStore get(Context context, String fileName) {
        synchronized (JsonFileStore.class) {
            if (!instances.containsKey(fileName)) {
                instances.put(fileName, new JsonFileStore(context, fileName));
            }
            return instances.get(fileName);
        }
    }

    String getFileName() {
        return fileName;
    }
}
