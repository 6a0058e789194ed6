package com.app.dream11.social.blockuser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;


import o.BlockUserInteractor;
import o.BlockUserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The block-user sheet: its page model is about the user of its flow state, and "cancel" closes it without a block. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserBottomSheetTest {

    @Test
    public void cancelClosesTheSheetWithoutBlocking() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();

        final boolean[] told = {false};
        BlockUserView callback = new BlockUserView() {
            @Override
            public void onConnectionStatusUpdate(MyConnectionStatus status) {
                told[0] = true;
            }

            @Override
            public void onSuccess(String message) {
                told[0] = true;
            }

            @Override
            public void onError(ErrorModel error) {
                told[0] = true;
            }
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlockUserBottomSheet sheet = new BlockUserBottomSheet(callback);
        sheet.setFlowState(new BlockUserBottomSheetFlowState(42, "guid-42", "Team42", "chat"));
        sheet.show(activity.getSupportFragmentManager(), "block_user");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());

        BlockUserInteractor pageVM = (BlockUserInteractor) sheet.getMPresenter().pageVM;
        assertEquals(42, pageVM.getUserId());
        assertEquals("Team42", pageVM.getTeamName());

        pageVM.onCancelClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertFalse(told[0]);
    }
}
