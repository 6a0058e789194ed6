/*
 * Abstract page adapter: subclasses create, identify and destroy page objects and report the page
 * count, while the base class supplies no-op defaults for the rest. Each ViewGroup overload
 * forwards to its deprecated View overload, so a subclass may override either one.
 * notifyDataSetChanged announces data changes, first to one directly set observer and then to any
 * observers registered on the internal observable.
 */
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private DataSetObserver observer;

    public abstract Object instantiateItem(ViewGroup container, int position);

    @Deprecated
    public void startUpdate(View container) {
    }

    public void startUpdate(ViewGroup container) {
        this.startUpdate((View)container);
    }

    @Deprecated
    public void finishUpdate(View container) {
    }

    public void finishUpdate(ViewGroup container) {
        this.finishUpdate((View)container);
    }

    public abstract boolean isViewFromObject(View view, Object object);

    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Selecting a primary item forwards to the deprecated overload, which does nothing
        // by default.
        this.setPrimaryItem((View)container, position, object);
    }

    /**
     * Package-private. The lock pairs with the one in notifyDataSetChanged, so the observer is
     * never replaced while it is being called.
     */
    void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    @Deprecated
    public void destroyItem(View container, int position, Object object) {
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * The direct observer is called while the adapter's lock is held; the shared observable is
     * notified afterwards, outside the lock.
     */
    public void notifyDataSetChanged() {
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onChanged();
            }
        }
        this.observable.notifyChanged();
    }

    public Parcelable saveState() {
        return null;
    }

    /**
     * Returns -1 for every object unless a subclass overrides it.
     */
    public int getItemPosition(Object object) {
        return -1;
    }

    /**
     * Each page takes the full width (1.0) unless overridden.
     */
    public float getPageWidth(int page) {
        return 1.0F;
    }

    public abstract int getCount();


}
