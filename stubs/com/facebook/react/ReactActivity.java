// Stand-in for React Native's ReactActivity: an activity showing one JS component through its ReactActivityDelegate. (React Native's extends FragmentActivity; that needs androidx.customview 1.1.0 on the class path, 1.0.0 is there now.)
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Forwards lifecycle, result, back and new-intent calls to a delegate built in the constructor,
 * before subclass fields are set; back and new intent reach the activity only when the delegate
 * declines.
 */
public abstract class ReactActivity extends FragmentActivity {
    private final ReactActivityDelegate delegate;

    protected ReactActivity() {
        delegate = createReactActivityDelegate();
    }

    /** The JS component to show; null shows nothing. */
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    protected final ReactActivityDelegate getReactActivityDelegate() {
        return delegate;
    }

    protected final ReactNativeHost getReactNativeHost() {
        return delegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return delegate.getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!delegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }
}
