package so.plotline.insights.JsonPatch;

import java.util.Iterator;
import java.util.LinkedList;

import o.AddOperation;
import o.JsonDocument;
import o.JsonTreeNode;
import o.JsonTreeParser;
import o.JsonWriterBuilder;
import o.MoveOperation;
import o.PatchPath;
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
            JsonTreeNode inputJson = JsonTreeParser.parse(json);
            JsonPatch newPatch = new JsonPatch();
            for (JsonTreeNode e : inputJson.asArray()) {
                ViewStateHolder member;
                // A missing "op" or "path" throws, and the catch makes the whole parse return
                // null, not just skip that entry.
                String opStr = e.asObject().get("op").asString();

                PatchPath path = new PatchPath(e.asObject().get("path").asString());

                switch (opStr) {
                    case "remove":
                        member = new RemoveOperation(path);
                        break;
                    case "add":
                        JsonTreeNode _add_value = e.asObject().getMember("value");
                        member = new AddOperation(path, _add_value);
                        break;
                    case "replace":
                        JsonTreeNode _replace_value = e.asObject().getMember("value");
                        member = new ReplaceOperation(path, _replace_value);
                        break;
                    case "move":
                        PatchPath from = new PatchPath(e.asObject().get("from").asString());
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
        JsonWriterBuilder gson = new JsonWriterBuilder();
        gson.registerSerializer(PatchPath.class, new PatchPathSerializer());
        return gson.build().toJson(this);
    }

    /**
     * Apply JSON Patch on the specified document
     *
     * @param workbench The JSON document represented as a object
     * @return The JSON document patched as a JSON object
     */
    public JsonTreeNode apply(JsonTreeNode workbench) {
        // operations work on a copy of the input document
        JsonTreeNode wb = JsonTreeParser.parse(workbench.toString());
        JsonDocument jsonObjectCore = new JsonDocument(wb);
        Iterator<ViewStateHolder> ite = this.iterator();

        // Each operation sees the document as changed by the ones before it. A throwing operation
        // aborts the rest and propagates to the caller.
        while (ite.hasNext())
            ite.next().apply(jsonObjectCore);

        return jsonObjectCore.getRoot();
    }
}
