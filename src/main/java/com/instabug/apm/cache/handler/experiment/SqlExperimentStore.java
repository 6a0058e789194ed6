/*
 * Keeps experiment lists in the "apm_experiment" table, one blob per session id. insert turns the
 * list into bytes with the mapper's forward direction, and getExperiments turns a row's blob back
 * into a list with the backward direction. Database failures are logged and reported as non-fatal
 * instead of thrown: insert then returns -1, getExperiments returns an empty list and clear does
 * nothing.
 */
package com.instabug.apm.cache.handler.experiment;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.TwoWayMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SqlExperimentStore implements ExperimentStore {

    private final DatabaseManager databaseManager;
    private final InternalLogger logger;
    private final TwoWayMapper mapper;

    public SqlExperimentStore(DatabaseManager databaseManager,
                              InternalLogger logger,
                              TwoWayMapper mapper) {
        // A null argument fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.databaseManager = databaseManager;
        this.logger = logger;
        this.mapper = mapper;
    }

    private final ContentValues buildContentValues(List list, String sessionId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("session_id", sessionId);
        // The cast needs the mapper's forward result to be a byte array; the blob column holds
        // whatever the mapper produces.
        contentValues.put("experiment_array", (byte[]) mapper.mapForwards(list));
        return contentValues;
    }

    // Reads the experiments of the first row; the cursor is always closed.
    private final List readExperiments(Cursor cursor) {
        try {
            // Only the first matching row is decoded, so any later rows for the same session are
            // ignored. With no rows the method returns an empty list.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("experiment_array");
                byte[] experimentsByteArray = cursor.getBlob(index);
                TwoWayMapper twoWayMapper = mapper;
                // A null blob makes this check throw; in getExperiments that lands in the catch,
                // which logs it and returns an empty list.
                Intrinsics.checkNotNullExpressionValue(experimentsByteArray, "experimentsByteArray");
                Object experiments = twoWayMapper.mapBackwards(experimentsByteArray);
                return (List) experiments;
            }
            List list = CollectionsKt.emptyList();
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public long insert(List experiments, String sessionId) {
        Intrinsics.checkNotNullParameter(experiments, "experiments");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            // Gives back the new row id. Any exception while opening or inserting falls to the
            // catch and yields -1.
            return databaseManager.openDatabase()
                    .insertWithOnConflict("apm_experiment", null, buildContentValues(experiments, sessionId));
        } catch (Exception e) {
            String msg = "DB execution a sql failed";
            logger.logError(msg, e);
            IBGDiagnostics.reportNonFatal(e, msg);
            return -1L;
        }
    }

    @Override
    public List getExperiments(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            Cursor cursor = databaseManager.openDatabase()
                    .query("apm_experiment",
                            new String[]{"experiment_array"},
                            "session_id = ?", new String[]{sessionId},
                            null, null, null);
            // A null cursor skips decoding and falls through to the empty-list return.
            if (cursor != null) {
                return readExperiments(cursor);
            }
        } catch (Exception e) {
            String msg = "DB execution a sql failed";
            logger.logError(msg, e);
            IBGDiagnostics.reportNonFatal(e, msg);
        }
        // Reached when the cursor was null or the query or decoding threw.
        return CollectionsKt.emptyList();
    }

    @Override
    public void clear() {
        try {
            // With no where clause and no arguments the delete targets every row, for every
            // session.
            databaseManager.openDatabase().delete("apm_experiment", null, null);
        } catch (Exception e) {
            String msg = "DB execution a sql failed";
            logger.logError(msg, e);
            IBGDiagnostics.reportNonFatal(e, msg);
        }
    }

}
