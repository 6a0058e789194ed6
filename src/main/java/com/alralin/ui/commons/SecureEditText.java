/*
 * Material text input that blocks cut, copy and paste. It refuses the text-selection action mode
 * and turns off long clicks and text selection. Each constructor runs the same setup after the
 * superclass is built, so the restriction holds whether the view is created in code or inflated
 * from layout XML.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;

public final class SecureEditText extends TextInputEditText {
    public SecureEditText(Context context) {
        super(context);
        disableCopyPaste();
    }

    public SecureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableCopyPaste();
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableCopyPaste();
    }

    private void disableCopyPaste() {
        //only to disable clipboard inside app
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so the cut, copy and paste toolbar
                // never appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {}
        });

        //disable clipboard from outside app also
        setLongClickable(false);
        // Turning off selectable text together with long press leaves no gesture for highlighting
        // text.
        setTextIsSelectable(false);
    }
}
