/*
 * Base screen for view-binding activities that marks the window secure, colors the status bar and
 * locks portrait orientation except on API 26, then offers shared helpers for the action bar and
 * an on-screen message. Subclasses supply the message view by overriding getMessageViewHolder.
 * With the default null holder, showMessage and displayMessage leave the text alone but still
 * enable the up button. That up button comes back through onOptionsItemSelected as a back press. A
 * container of Rx subscriptions is cleared when the activity is destroyed.
 */
package com.alralin.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import o.MessageViewHolder;
import o.R;

public abstract class BaseActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        // It is set before super.onCreate so it applies from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag has to be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));

        // Orientation is locked to portrait everywhere except on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook for subclasses. Returning null makes every message helper skip the view.
     */
    public MessageViewHolder getMessageViewHolder() {
        return null;
    }

    /**
     * Sets the title shown in the support action bar; no-op when the activity has none.
     */
    public final void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public final void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setupActionBar arrives with the android.R.id.home id and is
        // handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showMessage(String errorMessage) {
        showMessageView();
        displayMessage(errorMessage);
    }

    /**
     * Makes the message visible, turns on the up button, then sets the text. A null holder or
     * messageText leaves the view untouched, but the action bar still changes.
     */
    public void displayMessage(String errorMessage) {
        showMessageView();
        setupActionBar();
        MessageViewHolder holder = getMessageViewHolder();
        TextView messageText = holder != null ? holder.messageText : null;
        if (messageText != null) {
            messageText.setText(errorMessage);
        }
    }

    public void showMessageView() {
        MessageViewHolder holder = getMessageViewHolder();
        View messageText = holder != null ? holder.messageText : null;
        if (messageText != null) {
            messageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the current subscriptions but leaves the container usable.
        CompositeDisposable current = disposables;
        if (current != null) {
            current.clear();
        }
    }
}
