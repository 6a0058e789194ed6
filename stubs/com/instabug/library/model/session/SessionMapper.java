// Stand-in for Instabug's SessionMapper (SDK code, not served): sessions to their remote form, a batch to
// JSON, and the JSON to the sessions upload request.
package com.instabug.library.model.session;

import com.instabug.library.internal.data.SerializedKey;
import com.instabug.library.internal.data.SyncedField;
import com.instabug.library.ReflectionUtils;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SessionMapper {
    public static final String ENDPOINT = "/sessions/v3";

    private SessionMapper() {
    }

    public static SessionsBatchDTO toDTO(Map<String, Object> commonAttributes, List<SessionRemoteEntity> sessions) {
        return new SessionsBatchDTO(commonAttributes, sessions);
    }

    public static SessionsBatchDTO toDTO(SessionRemoteEntity session) {
        return new SessionsBatchDTO(Collections.emptyMap(), Collections.singletonList(session));
    }

    public static SessionRemoteEntity toRemoteEntity(String id, Map<String, Object> attributes) {
        return new SessionRemoteEntity(id, attributes);
    }

    /** Every @SyncedField with a value, under its serialized key. */
    public static SessionRemoteEntity toRemoteEntity(CoreSession session) {
        Map<String, Object> attributes = new HashMap<>();
        for (Field field : session.getClass().getDeclaredFields()) {
            if (field.getAnnotation(SyncedField.class) == null) continue;
            Object value = ReflectionUtils.getFieldValue(field, session);
            if (value == null) continue;
            SerializedKey key = field.getAnnotation(SerializedKey.class);
            String name = key == null ? field.getName()
                    : session.isUsersPageEnabled() || key.alternate().isEmpty() ? key.name() : key.alternate();
            attributes.put(name, value);
        }
        return new SessionRemoteEntity(session.getId(), attributes);
    }

    public static JSONObject toJson(SessionsBatchDTO batch) {
        try {
            return buildJson(batch);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Session batch can't be written as JSON", e);
        }
    }

    private static JSONObject buildJson(SessionsBatchDTO batch) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject common = new JSONObject();
        for (Map.Entry<String, Object> e : batch.getCommonAttributes().entrySet()) {
            common.put(e.getKey(), e.getValue());
        }
        json.put("ca", common);
        JSONArray sessions = new JSONArray();
        for (SessionRemoteEntity entity : batch.getSessions()) {
            JSONObject session = new JSONObject();
            session.put("id", entity.getId());
            for (Map.Entry<String, Object> e : entity.getAttributes().entrySet()) {
                session.put(e.getKey(), e.getValue());
            }
            sessions.put(session);
        }
        json.put("ss", sessions);
        if (batch.getProductionUsage() != null) {
            json.put("pu", new JSONObject(batch.getProductionUsage()));
        }
        return json;
    }

    /** POST of the batch JSON, one body parameter per top-level key. */
    public static Request toRequest(JSONObject json) {
        Request.Builder builder = new Request.Builder().endpoint(ENDPOINT).method("POST");
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.addParameter(new RequestParameter<>(key, json.opt(key)));
        }
        return builder.build();
    }
}
