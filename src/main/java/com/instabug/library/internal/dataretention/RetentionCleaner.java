/*
 * Deletes stored rows that have outlived a retention period. Each task supplies a table with its
 * candidate statements, a period from its policy, and a list of exclusion statements. cleanTable
 * deletes the rows of each statement that is expired and matches no exclusion. cleanAll runs every
 * task on the calling thread, while scheduleCleanup posts the same work to an IO thread.
 */
package com.instabug.library.internal.dataretention;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.threading.PoolProvider;

import java.util.Iterator;
import java.util.List;

/**
 * A service responsible for the actual deletion of the obsolete data.
 */
public class RetentionCleaner {
    private final List<RetentionTask> tasks;

    public RetentionCleaner(List<RetentionTask> tasks) {
        this.tasks = tasks;
    }

    public void cleanAll() {
        for(RetentionTask task : tasks) {
            cleanTask(task);
        }
    }

    public void scheduleCleanup() {
        PoolProvider.postIOTask(new Runnable() {
            @Override
            public void run() {
                cleanAll();
            }
        });
    }

    /*package*/
    void cleanTask(RetentionTask task) {
        cleanByKey(task.getTarget(), task.getPolicy().getPeriodMillis(), task.getExclusions());
    }

    /*package*/
    void cleanByKey(RetentionTarget key, long timeFrame,
                    List<RetentionStatement> excludeWhere) {
        cleanTable(key.getTableName(), key.getStatements(), timeFrame, excludeWhere);
    }

    /*package*/
    void cleanTable(String table, List<RetentionStatement> retainWhere,
                           long timeFrame, List<RetentionStatement> excludeWhere) {

        for (RetentionStatement stmt : retainWhere) {
            if (isExpired(stmt, timeFrame) && !isExcluded(stmt, excludeWhere)) {
                // Each qualifying statement gets its own delete, so the database is opened and
                // written once per statement.
                deleteRows(table, stmt);
            }
        }
    }

    /*package*/
    void deleteRows(String table, RetentionStatement stmt) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();

        // Rows are matched on both the key value and the exact timestamp, so only rows with this
        // statement's pair are removed.
        String where = stmt.getKey().getName()
                + " = ? AND "
                + stmt.getTimestamp().getName()
                + " = ?";
        String[] args = new String[] {
                (String) stmt.getKey().getValue(),
                ((Long) stmt.getTimestamp().getValue()).toString()
        };

        try {
            db.beginTransaction();
            db.delete(table, where, args);
            db.setTransactionSuccessful();
        } finally {
            // The transaction is ended and the database closed even if the delete throws, and the
            // exception still reaches the caller.
            db.endTransaction();
            db.close();
        }
    }

    /*package*/
    boolean isExpired(RetentionStatement stmt, long timeFrame) {
        long expiryDate = ((Long) stmt.getTimestamp().getValue());
        // A timestamp of 0 is never expired. Example: with a period of 1000 ms, a timestamp 1500
        // ms old is expired and one 500 ms old is not.
        if (expiryDate == 0L) {
            return false;
        }

        return System.currentTimeMillis() - ((Long) stmt.getTimestamp().getValue()) > timeFrame;
    }

    /*package*/
    boolean isExcluded(RetentionStatement stmt, List<RetentionStatement> excludeWhere) {
        Iterator<RetentionStatement> iterator = excludeWhere.iterator();
        while (iterator.hasNext()) {
            // An empty exclusion list excludes nothing. The first matching exclusion ends the
            // search.
            if (ExclusionMatcher.check(stmt, iterator.next())) return true;
        }

        return false;
    }
}
