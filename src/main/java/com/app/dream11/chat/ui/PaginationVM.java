package com.app.dream11.chat.ui;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * State of a list's paging footer/header: whether the next page is being loaded (the bound progress
 * bar shows while it is).
 */
public class PaginationVM extends BaseObservable {
    private boolean loading;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            notifyChange();
        }
    }
}
