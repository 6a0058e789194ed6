// Stand-in for Instabug's SessionsBatchDTO (SDK code, not served): one upload of sessions: the attributes
// all of them share, each session's own ones, and the production-usage JSON.
package com.instabug.library.model.session;

import java.util.List;
import java.util.Map;

public final class SessionsBatchDTO {
    private final Map<String, Object> commonAttributes;
    private final List<SessionRemoteEntity> sessions;
    private String productionUsage;

    public SessionsBatchDTO(Map<String, Object> commonAttributes, List<SessionRemoteEntity> sessions) {
        this.commonAttributes = commonAttributes;
        this.sessions = sessions;
    }

    public Map<String, Object> getCommonAttributes() {
        return commonAttributes;
    }

    public List<SessionRemoteEntity> getSessions() {
        return sessions;
    }

    public String getProductionUsage() {
        return productionUsage;
    }

    public void setProductionUsage(String productionUsage) {
        this.productionUsage = productionUsage;
    }
}
