package so.plotline.insights.JsonPatch;

import java.util.Iterator;
import java.util.LinkedList;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import o.AddOperation;
import o.MoveOperation;
import o.PatchTarget;
import o.RoutePath;
import o.RemoveOperation;
import o.ReplaceOperation;
import o.ViewStateHolder;

import so.plotline.insights.JsonPatch.gson.PatchPathSerializer;

/**
 * An ordered list of patch operations, applied in insertion order.
 */
public class JsonPatch extends LinkedList<ViewStateHolder> {

    /**
     * Parse JSON Patch document containing multiple patches (array).
     *
     * @param json JSON Patch document
     * @return A JSON Patch object, or null if the document could not be parsed
     */
    public static JsonPatch parse(String json) {
        try {
            JsonElement inputJson = JsonParser.parseString(json);
            JsonPatch newPatch = new JsonPatch();
            for (JsonElement e : inputJson.getAsJsonArray()) {
                ViewStateHolder member;
                // A missing "op" or "path" throws, and the catch makes the whole parse return
                // null, not just skip that entry.
                String opStr = e.getAsJsonObject().get("op").getAsString();

                RoutePath path = new RoutePath(e.getAsJsonObject().get("path").getAsString());

                switch (opStr) {
                    case "remove":
                        member = new RemoveOperation(path);
                        break;
                    case "add":
                        JsonElement _add_value = e.getAsJsonObject().get("value");
                        member = new AddOperation(path, _add_value);
                        break;
                    case "replace":
                        JsonElement _replace_value = e.getAsJsonObject().get("value");
                        member = new ReplaceOperation(path, _replace_value);
                        break;
                    case "move":
                        RoutePath from = new RoutePath(e.getAsJsonObject().get("from").getAsString());
                        // Note the argument order: source first, then destination.
                        member = new MoveOperation(from, path);
                        break;
                    // An unknown op such as "copy" or "test" is silently skipped and the rest of
                    // the patch is kept.
                    default:
                        continue;
                }
                newPatch.add(member);
            }
            return newPatch;
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes the JsonPatch object.
     *
     * @return String formatted JSON Patch
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(RoutePath.class, new PatchPathSerializer());
        return gson.create().toJson(this);
    }

    /**
     * Apply JSON Patch on the specified document
     *
     * @param workbench The JSON document represented as a object
     * @return The JSON document patched as a JSON object
     */
    public JsonElement apply(JsonElement workbench) {
        // operations work on a copy of the input document
        JsonElement wb = JsonParser.parseString(workbench.toString());
        PatchTarget jsonObjectCore = new PatchTarget(wb);
        Iterator<ViewStateHolder> ite = this.iterator();

        // Each operation sees the document as changed by the ones before it. A throwing operation
        // aborts the rest and propagates to the caller.
        while (ite.hasNext())
            ite.next().bind(jsonObjectCore);

        return jsonObjectCore.getRoot();
    }
}
