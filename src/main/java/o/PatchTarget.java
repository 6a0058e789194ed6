/*
 * Applies JSON Patch steps to one Gson tree held in root. add and remove find the parent container
 * of a RoutePath and edit it by the path's last segment, and replace and move are built from a
 * remove followed by an add. Because root can be swapped, callers read the result through getRoot,
 * not from the element they passed in.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The JSON document a patch works on (RFC 6902 semantics). Operations change it in place; the
 * root itself is swapped when a path names the whole document.
 */
public class PatchTarget {
    private JsonElement root;

    public PatchTarget(JsonElement root) {
        this.root = root;
    }

    public JsonElement getRoot() {
        return root;
    }

    /** Adds to an object key, inserts at an array index, or appends for "-". */
    public void add(RoutePath path, JsonElement value) {
        // An empty path names the document itself, so the value becomes the new root instead of
        // being inserted.
        if (path.segments.isEmpty()) {
            root = value;
            return;
        }
        JsonElement parent = path.parent().resolve(root);
        String last = path.last();
        if (parent.isJsonObject()) {
            parent.getAsJsonObject().add(last, value);
        } else if (parent.isJsonArray()) {
            List<JsonElement> items = parent.getAsJsonArray().asList();
            if ("-".equals(last)) {
                items.add(value);
            } else {
                // A numeric segment inserts before that index: last "1" on [a, b] gives [a, value,
                // b]. A non-numeric segment throws NumberFormatException.
                items.add(Integer.parseInt(last), value);
            }
        } else {
            throw new IllegalArgumentException("No container at " + path.parent());
        }
    }

    public JsonElement remove(RoutePath path) {
        JsonElement parent = path.parent().resolve(root);
        String last = path.last();
        if (parent.isJsonObject()) {
            JsonObject object = parent.getAsJsonObject();
            if (!object.has(last)) throw new IllegalArgumentException("No value at " + path);
            return object.remove(last);
        } else if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            return array.remove(Integer.parseInt(last));
        }
        throw new IllegalArgumentException("No container at " + path.parent());
    }

    public void replace(RoutePath path, JsonElement value) {
        if (path.segments.isEmpty()) {
            root = value;
            return;
        }
        remove(path);
        add(path, value);
    }

    public void move(RoutePath from, RoutePath path) {
        // Indices in path are read after from has been removed. Moving /arr/0 to /arr/2 on [x, y,
        // z] leaves [y, z] and then inserts at 2, giving [y, z, x].
        JsonElement value = remove(from);
        add(path, value);
    }
}
