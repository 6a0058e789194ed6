// Stand-in for Instabug's SessionRemoteEntity (SDK code, not served): a session's id and the attributes
// sent for it.
package com.instabug.library.model.session;

import java.util.Map;

public final class SessionRemoteEntity {
    private final String id;
    private final Map<String, Object> attributes;

    public SessionRemoteEntity(String id, Map<String, Object> attributes) {
        this.id = id;
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
