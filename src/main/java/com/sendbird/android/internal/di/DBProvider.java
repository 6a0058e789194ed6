package com.sendbird.android.internal.di;

import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.params.InitParams;

/**
 * Factory that builds the local cache database from the init parameters.
 */
public interface DBProvider {
    DB provide(InitParams initParams);
}
