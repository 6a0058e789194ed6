/*
 * Produces a MigrationResult for background ANR data using a Context.
 */
package com.instabug.bganr;

import android.content.Context;

public interface BgAnrMigratorFactory {
    MigrationResult migrate(Context context);
}
