package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.mobileverify.MobileVerifyBottomSheet;
import com.app.dream11.utils.FlowStates;

import o.SessionState;
import o.VerificationFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A9: an app link of the app's site opens the launcher (its manifest VIEW filter), which resolves it
 * through DeepLinkHandler: a group link shows that group's join preview, once the signed-in user's
 * mobile number is verified (before, the mobile-verify sheet). A link of another site is not the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    @Test
    public void aGroupLinkOpensTheLauncherOnTheGroupsJoinPreview() throws InterruptedException {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // A new process: its app component (and deep-link handler) is made over this application,
        // not kept from an earlier test's.
        common.AppComponent.init(app);
        SessionState.setUserId("1001");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fantasyapp.example/groups?id=g42"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ReactHomeActivity.class.getName(), target.activityInfo.name);
        Intent otherSite = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/groups?id=g42"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertNull(app.getPackageManager().resolveActivity(otherSite, 0));

        // The signed-in user's mobile number is not verified yet: the link shows the mobile-verify sheet.
        ReactHomeActivity unverified = Robolectric.buildActivity(ReactHomeActivity.class, link).setup().get();
        for (int i = 0; i < 300 && unverified.getSupportFragmentManager().findFragmentByTag(FlowStates.ACTION_VERIFY_MOBILE_NUMBER.name()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(unverified.getSupportFragmentManager().findFragmentByTag(FlowStates.ACTION_VERIFY_MOBILE_NUMBER.name()) instanceof MobileVerifyBottomSheet);

        // Verified (the flag the sheet stores): the link opens the group's join preview.
        app.getDataProvider().getDevice().getStorage().getPreferences().putBoolean(VerificationFeature.KEY_MOBILE_VERIFIED, true);
        Robolectric.buildActivity(ReactHomeActivity.class, link).setup();
        Dialog shown = null;
        for (int i = 0; i < 300 && !(shown instanceof GroupJoinBottomSheet); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            shown = ShadowDialog.getLatestDialog();
        }
        GroupJoinBottomSheet sheet = (GroupJoinBottomSheet) shown;
        assertEquals("g42", ((BaseChatFlowState) sheet.getFlowStateLocal()).getChatUrl());
    }
}
