package com.app.dream11.fclogin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

import com.app.dream11.dream11.DreamApplication;

import common.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCLoginLoaderActivityTest {

    @Test
    public void loaderClosesOnlyWhenTheLoginFlowReportsCompletion() {
        // The screen reads the app's preferences from the core services the main process brings up.
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        FCLoginLoaderActivity activity = Robolectric.buildActivity(FCLoginLoaderActivity.class).setup().get();
        AppComponent.getInstance().getSignupData().postFeatureUpdate(new FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL));
        assertFalse(activity.isFinishing());
        AppComponent.getInstance().getSignupData().postFeatureUpdate(new FeatureUpdate(EventType.FC_LOGIN_COMPLETED));
        assertTrue(activity.isFinishing());
    }
}
