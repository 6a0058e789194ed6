package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.chat.EditChatImageFragment;
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chat group screen; keeps the soft keyboard as is and maps toolbar home to back navigation. Opened
 * for a chat image's crop-and-share flow state, it shows the image edit screen.
 */
public final class GroupActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(2131099884);
        setToolbarBackgroundColor(2131099824);
    }

    @Override
    public boolean shouldHideSoftInput() {
        return false;
    }

    /** The chat image's crop-and-share step shows the image edit screen here. */
    @Override
    public boolean handleFlowState(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        if (flowState instanceof CropShareImageFlowState) {
            EditChatImageFragment fragment = new EditChatImageFragment();
            fragment.setFlowState(flowState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            return true;
        }
        return super.handleFlowState(flowState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the toolbar home item is handled here; every other item returns false so it is not
        // consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return false;
    }
}
