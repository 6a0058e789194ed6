package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of an event's property filter list: a PROPERTY test (property name, operator and
 * expected value) or an OPERATOR joining the tests around it (conjunction AND / OR).
 */
public class PropertyFilter {
    public String type;
    public String propertyName;
    public String operator;
    public String expectedValue;
    public String conjunction;
    public String valueType;

    public PropertyFilter(String type, String propertyName, String operator, String expectedValue,
                          String conjunction, String valueType) {
        this.type = type;
        this.propertyName = propertyName;
        this.operator = operator;
        this.expectedValue = expectedValue;
        this.conjunction = conjunction;
        this.valueType = valueType;
    }

    /** Reads one filter; absent keys stay null. */
    public static PropertyFilter fromJson(JSONObject json) {
        return new PropertyFilter(
                json.optString("type", null),
                json.optString("propertyName", null),
                json.optString("operator", null),
                json.has("expectedValue") && !json.isNull("expectedValue") ? String.valueOf(json.opt("expectedValue")) : null,
                json.optString("conjunction", null),
                json.optString("valueType", null));
    }

    public static List<PropertyFilter> fromJsonArray(JSONArray array) throws JSONException {
        List<PropertyFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            filters.add(fromJson(array.getJSONObject(i)));
        }
        return filters;
    }
}
