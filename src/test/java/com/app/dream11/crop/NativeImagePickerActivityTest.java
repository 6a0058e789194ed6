package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Image pick and crop, reported to JS as NATIVE_PICKER_EVENT through the React host. */
@RunWith(RobolectricTestRunner.class)
public class NativeImagePickerActivityTest {

    private ReactContext react;

    @Before
    public void reactHost() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getReactHost().getInstanceManager().createReactContextInBackground();
        react = app.getReactContext();
    }

    private ReadableMap lastPickerEvent() {
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReactContext.JSCall call = calls.get(calls.size() - 1);
        assertEquals("NATIVE_PICKER_EVENT", call.getArgs().get(0));
        return (ReadableMap) call.getArgs().get(1);
    }

    @Test
    public void aPickedImageGoesThroughTheCropperToJs() throws Exception {
        Activity activity = Robolectric.buildActivity(NativeImagePickerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/1")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(NativeCropImageActivity.class.getName(), crop.getComponent().getClassName());
        File cropped = File.createTempFile("cropped", ".jpg");
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image_path", cropped));

        ReadableMap event = lastPickerEvent();
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", event.getString("event"));
        assertEquals(cropped.getName(), event.getString("fileName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledPickIsReportedAsCancel() {
        Activity activity = Robolectric.buildActivity(NativeImagePickerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("NATIVE_PICKER_EVENT_CANCEL", lastPickerEvent().getString("event"));
        assertTrue(activity.isFinishing());
    }
}
