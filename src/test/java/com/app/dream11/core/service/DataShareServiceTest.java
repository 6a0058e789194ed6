package com.app.dream11.core.service;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AppPreferences;
import shared.ComponentProvider;

@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {

    @Test
    public void tokensAreNotSharedWithAnUnsignedCaller() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = ComponentProvider.get(context).getCryptoProvider().getPreferences();
        prefs.putBoolean("is_sso_enabled", true);
        prefs.putString("refresh_token", "r-1");
        prefs.putString("access_token", "a-1");
        DataShareService provider = Robolectric.setupContentProvider(DataShareService.class);
        Uri uri = Uri.parse(context.getString(com.app.dream11.R.string.data_share_content_uri));
        String[] columns = {"access_token", "refresh_token"};

        assertNull(provider.query(uri, columns, null, null, null));
        assertNull(provider.query(Uri.parse(uri + "/other"), columns, null, null, null));
        prefs.putBoolean("is_sso_enabled", false);
        assertNull(provider.query(uri, columns, null, null, null));
    }
}
