package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import o.JsonTreeNode;
import o.JsonTreePrimitive;
import o.JsonTreeSerializer;
import o.PatchPath;
import o.SerializationContext;

/**
 * Writes a PatchPath as its string form, so a serialized patch shows paths as plain JSON strings.
 */
public class PatchPathSerializer implements JsonTreeSerializer {
    @Override
    public JsonTreeNode serialize(Object src, Type typeOfSrc, SerializationContext context) {
        PatchPath lp = (PatchPath) src;

        return toNode(lp);
    }

    public JsonTreeNode toNode(PatchPath lp) {
        return new JsonTreePrimitive(lp.toString());
    }
}
