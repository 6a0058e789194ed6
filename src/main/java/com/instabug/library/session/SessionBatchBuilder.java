/*
 * Splits a list of sessions into upload batches. ListUtils.split cuts the list into chunks sized
 * by maxChunkSize, and each chunk becomes one SessionsBatchDTO.
 */
package com.instabug.library.session;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionBatchBuilder implements SessionBatchSplitter {
    public SessionBatchBuilder() {
    }

    @Override
    public List split(List items, int maxChunkSize) {
        return toDTOs(ListUtils.split(items, maxChunkSize));
    }

    private List toDTOs(List sessions) {
        List batches = new ArrayList();
        for (List sessionList : (List<List>) sessions) {
            SessionsBatchDTO batch = toBatchDTO(sessionList);
            batches.add(batch);
        }
        return batches;
    }

    /**
     * Chooses the DTO shape by chunk size. An empty chunk gives a batch with no shared fields and
     * no sessions. One session is mapped on its own. Two or more go through SessionBatchMerger, so
     * their common fields are sent once.
     */
    private SessionsBatchDTO toBatchDTO(List sessions) {
        SessionsBatchDTO batch;
        if (sessions.size() == 0) {
            batch = SessionMapper.toDTO(Collections.emptyMap(), Collections.emptyList());
        } else if (sessions.size() == 1) {
            CoreSession coreSession = (CoreSession) sessions.get(0);
            SessionRemoteEntity entity = SessionMapper.toRemoteEntity(coreSession);
            batch = SessionMapper.toDTO(entity);
        } else {
            batch = SessionBatchMerger.mergeSessions(sessions);
        }
        // The batch's production-usage value comes only from the chunk's last session; earlier
        // sessions' values are ignored, and empty chunks keep whatever the mapper set.
        if (!sessions.isEmpty()) {
            CoreSession lastSession = (CoreSession) sessions.get(sessions.size() - 1);
            batch.setProductionUsage(lastSession.getProductionUsage());
        }
        return batch;
    }
}
