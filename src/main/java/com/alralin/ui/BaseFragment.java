/*
 * Base fragment for view-binding screens. It forwards message and toolbar-title requests to its
 * host activity when that host is a BaseActivity and ignores them otherwise. Subclasses add their
 * subscriptions to the container from getDisposables, which is disposed in onDestroy.
 */
package com.alralin.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type, so every
     * caller checks for null.
     */
    private BaseActivity<?> getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
    }

    public final void showMessage(String errorMessage) {
        // The host is looked up afresh on each use. The early return skips both the action-bar
        // setup and the message when there is no BaseActivity host.
        if (getBaseActivity() == null) {
            return;
        }
        BaseActivity<?> activity = getBaseActivity();
        if (activity != null) {
            activity.setupActionBar();
        }
        BaseActivity<?> messageActivity = getBaseActivity();
        if (messageActivity != null) {
            messageActivity.showMessage(errorMessage);
        }
    }

    /**
     * Sets the host screen's toolbar title; does nothing when the host is not a BaseActivity.
     */
    public final void setToolbarTitle(String title) {
        BaseActivity<?> activity = getBaseActivity();
        if (activity != null) {
            activity.setToolbarTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, leaves the container disposing anything added later, so
        // subscriptions made after destruction do not run.
        disposables.dispose();
    }
}
