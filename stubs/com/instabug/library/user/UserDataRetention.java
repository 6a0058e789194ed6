// Stand-in for Instabug's UserDataRetention (SDK code, not served): user attributes older than the
// USER_DATA policy are deleted.
package com.instabug.library.user;

import com.instabug.library.internal.dataretention.RetentionPolicy2;
import com.instabug.library.internal.dataretention.RetentionTarget;
import com.instabug.library.internal.dataretention.RetentionTask;

public final class UserDataRetention {
    static final String TABLE = "user_attributes";
    static final String COLUMN_KEY = "key";
    static final String COLUMN_TIMESTAMP = "updated_at";

    private UserDataRetention() {
    }

    public static RetentionTask getRetentionTask() {
        return new RetentionTask(new RetentionTarget(TABLE, COLUMN_KEY, COLUMN_TIMESTAMP), RetentionPolicy2.USER_DATA, null);
    }
}
