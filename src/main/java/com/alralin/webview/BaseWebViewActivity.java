/*
 * Sets up a web view screen with a user-name panel, a password panel and a progress bar. onCreate
 * inflates one layout and binds both panel bindings to its root, shows it, styles the action bar
 * and status bar, then lets initWebView pull settings and clients from the subclass hooks, and
 * finally hides both panels. Every binding accessor throws until onCreate has run. Showing either
 * panel hides the other. The cancel dialog ends the screen with a user-cancelled error result on
 * Yes and merely dismisses on No.
 */
package com.alralin.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import o.ActivityWebViewBinding;
import o.CancelClickListener;
import o.DismissClickListener;
import o.JsEvaluator;
import o.PasswordBinding;
import o.R;
import o.UserNameBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base screen hosting a AlraLinWebView; subclasses supply the title, both clients and the focus
 * choice, and JavaScript runs through evaluate.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JsEvaluator {

    /**
     * Assigned only in onCreate; each accessor below throws an uninitialized-property exception if
     * used earlier.
     */
    private ActivityWebViewBinding binding;

    protected UserNameBinding nbUserNameBinding;
    protected PasswordBinding nbPasswordBinding;

    public final UserNameBinding getUserNameBinding() {
        UserNameBinding binding = nbUserNameBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbUserNameBinding");
        }
        return binding;
    }

    protected final void setUserNameBinding(UserNameBinding binding) {
        nbUserNameBinding = binding;
    }

    protected final void setPasswordBinding(PasswordBinding binding) {
        nbPasswordBinding = binding;
    }

    /**
     * Returns the password panel binding, not a progress view, and throws if onCreate has not set
     * it.
     */
    public final PasswordBinding getProgressContainer() {
        PasswordBinding binding = nbPasswordBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbPasswordBinding");
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWebViewBinding inflate = ActivityWebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Both panel bindings wrap the same inflated root, so they are parts of the one content
        // view set below.
        UserNameBinding bind = UserNameBinding.bind(inflate.getRoot());
        Intrinsics.checkNotNullExpressionValue(bind, "bind(binding.root)");
        nbUserNameBinding = bind;
        ActivityWebViewBinding activityWebViewBinding = binding;
        if (activityWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        PasswordBinding bind2 = PasswordBinding.bind(activityWebViewBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(bind2, "bind(binding.root)");
        nbPasswordBinding = bind2;
        ActivityWebViewBinding activityWebViewBinding2 = binding;
        if (activityWebViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView(activityWebViewBinding2.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        Window window = getWindow();
        // Integer.MIN_VALUE is the window flag FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
        // needs for setStatusBarColor on the next line to take effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));
        // The subclass hooks run inside super.onCreate, so any subclass state they read must exist
        // before the subclass calls super.onCreate.
        setTitle(getActivityTitle());
        initWebView();
        // Both panels start hidden, leaving only the web view and the progress bar.
        showUserName(false);
        showProgressContainer(false);
    }

    private void initWebView() {
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (activityWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        AlraLinWebView alraLinWebView = activityWebViewBinding.webView;
        boolean isBuiltInZoomEnabled = isBuiltInZoomEnabled();
        alraLinWebView.getSettings().setBuiltInZoomControls(isBuiltInZoomEnabled);
        // JavaScript and DOM storage are always on. Only zoom depends on a hook, which defaults to
        // true.
        alraLinWebView.getSettings().setJavaScriptEnabled(true);
        alraLinWebView.getSettings().setDomStorageEnabled(true);
        if (shouldRequestFocus()) {
            alraLinWebView.requestFocusFromTouch();
        }
        // Each client is built once per onCreate, so a recreated activity gets fresh client
        // instances.
        alraLinWebView.setWebViewClient(createWebViewClient());
        alraLinWebView.setWebChromeClient(createWebChromeClient());
    }

    public void showProgress() {
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (activityWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activityWebViewBinding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (activityWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activityWebViewBinding.progressBar.setVisibility(View.GONE);
    }

    public abstract String getActivityTitle();

    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    public abstract boolean shouldRequestFocus();

    protected boolean isBuiltInZoomEnabled() {
        return true;
    }

    public final AlraLinWebView getWebView() {
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (activityWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        AlraLinWebView alraLinWebView = activityWebViewBinding.webView;
        Intrinsics.checkNotNullExpressionValue(alraLinWebView, "binding.webView");
        return alraLinWebView;
    }

    @Override
    public void evaluate(final String javaScript) {
        Intrinsics.checkNotNullParameter(javaScript, "javaScript");
        // The result callback is null, so whatever the script returns is discarded. Android
        // requires this call on the UI thread.
        getWebView().evaluateJavascript(javaScript, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The action bar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showUserName(boolean show) {
        // Showing this panel also hides the password panel. Hiding it leaves the password panel as
        // it was.
        if (show) {
            getUserNameBinding().userNameLayout.setVisibility(View.VISIBLE);
            getProgressContainer().passwordLayout.setVisibility(View.GONE);
        } else {
            getUserNameBinding().userNameLayout.setVisibility(View.GONE);
        }
    }

    public final void showProgressContainer(boolean show) {
        // Mirrors showUserName: showing this panel hides the user-name panel, and hiding it
        // touches only this one.
        if (show) {
            getProgressContainer().passwordLayout.setVisibility(View.VISIBLE);
            getUserNameBinding().userNameLayout.setVisibility(View.GONE);
        } else {
            getProgressContainer().passwordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is only built here; the caller must show it.
     */
    protected final AlertDialog createCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", new CancelClickListener(this));
        builder.setNegativeButton("No", new DismissClickListener(this));
        builder.setTitle("Are you sure?");
        builder.setMessage("Your transaction will be cancelled");
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(this).apply {\n  …lled\")\n        }.create()");
        return create;
    }

    public static void onNoClicked(final BaseWebViewActivity baseWebViewActivity, final DialogInterface dlg) {
        Intrinsics.checkNotNullParameter(baseWebViewActivity, "this$0");
        Intrinsics.checkNotNullParameter(dlg, "dialog");
        // Once the activity is finishing, the dialog is left alone.
        if (baseWebViewActivity.isFinishing()) {
            return;
        }
        dlg.dismiss();
    }

    public static void onYesClicked(final BaseWebViewActivity baseWebViewActivity, final DialogInterface dlg) {
        Intrinsics.checkNotNullParameter(baseWebViewActivity, "this$0");
        Intrinsics.checkNotNullParameter(dlg, "dialog");
        if (baseWebViewActivity.isFinishing()) {
            return;
        }
        // The dialog is dismissed before the activity finishes with the user-cancelled error
        // result.
        dlg.dismiss();
        ExtensionsKt.finishWithErrorResult(baseWebViewActivity, ErrorResult.Companion.userCancelled());
    }
}
