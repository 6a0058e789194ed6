package com.app.dream11.di;

import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

/**
 * Provides the core side of the service graph: the app data (device and event data) that
 * DataHolderFactory holds once the application has initialised it.
 */
public class CoreModule {

    public IAppDataProvider provideAppDataProvider() {
        DataHolderFactory holder = DataHolderFactory.getInstance();
        return holder == null ? null : holder.getProvider();
    }
}
