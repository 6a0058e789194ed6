package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;

import o.SessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A9: an app link of the app's site opens the launcher (its manifest VIEW filter), which resolves it
 * through DeepLinkHandler: a group link shows that group's join preview. A link of another site is
 * not the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    @Test
    public void aGroupLinkOpensTheLauncherOnTheGroupsJoinPreview() throws InterruptedException {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        SessionState.setUserId("1001");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fantasyapp.example/groups?id=g42"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ReactHomeActivity.class.getName(), target.activityInfo.name);
        Intent otherSite = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/groups?id=g42"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertNull(app.getPackageManager().resolveActivity(otherSite, 0));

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
