package com.app.dream11.dream11;

import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.CoreComponent;
import common.CoreComponentProvider;

/**
 * Base of the app's native screens: toolbar show/hide and back arrow, status bar colour, finishing
 * with a result, and the app's core component for the screen's fragments.
 */
public class BaseActivity extends AppCompatActivity implements CoreComponentProvider {
    private Toolbar toolbar;
    private ImageView toolbarImage;

    /** The toolbar a screen installed with setToolbar; null if it has none. */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) setSupportActionBar(toolbar);
    }

    public ImageView getToolbarImage() {
        return toolbarImage;
    }

    public void setToolbarImage(ImageView toolbarImage) {
        this.toolbarImage = toolbarImage;
    }

    public void showToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.show();
    }

    public void hideToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    public void showBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Hands the result to the caller with RESULT_OK and closes the screen. */
    public void setResultAndFinish(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return ((CoreComponentProvider) getApplication()).provideCoreComponent();
    }
}
