package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import o.RoutePath;

/**
 * Writes a RoutePath as its string form, so a serialized patch shows paths as plain JSON strings.
 */
public class PatchPathSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        RoutePath lp = (RoutePath) src;

        return toNode(lp);
    }

    public JsonElement toNode(RoutePath lp) {
        return new JsonPrimitive(lp.toString());
    }
}
