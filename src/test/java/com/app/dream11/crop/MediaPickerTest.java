/*
 * Drives the native media flows that JavaScript opens through Dream11ReactBridge.startFlow from
 * the real launcher activity, and reads the event each flow sends back to JavaScript. startFlow
 * checks which activity the bridge launched, builds it from that intent and checks that its window
 * is translucent. The tests then act as the system by answering each startActivityForResult with
 * receiveResult, and lastEvent reads the newest recorded JS call. Pictures are PNGs written to the
 * cache directory, and a small content provider serves a video whose display name includes a
 * folder.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import util.Views;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A1: JS starts the media pickers by name over the launcher; each answers JS with its event. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    /**
     * Set afresh before each test by launcher().
     */
    private DreamApplication app;
    private ReactHomeActivity home;
    /**
     * The React context of the launcher's root view: startFlow takes the bridge module from it,
     * and lastEvent reads its recorded JS calls.
     */
    private ReactContext react;

    @Before
    public void launcher() {
        app = (DreamApplication) RuntimeEnvironment.getApplication();
        // The package's launch intent is passed in, so the activity starts from the same intent as
        // when opened from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        // The React context must exist once setup() returns, because every later bridge call and
        // event read goes through it.
        react = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
    }

    /**
     * JS's startFlow(name, args): the screen the launcher starts, opened from that intent. It draws
     * nothing of its own (it hands over to the system's chooser, camera or cropper): the launcher
     * stays visible under it.
     */
    private <T extends Activity> T startFlow(Class<T> screen, String name, WritableMap args) {
        // Calls the bridge as JS would, then idles the main looper so posted work has started the
        // activity before the launcher's next started activity is read.
        react.getNativeModule(Dream11ReactBridge.class).startFlow(name, args);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails unless the bridge mapped the flow name to the expected activity class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the intent the launcher recorded, so the screen gets exactly the extras the
        // bridge set.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads windowIsTranslucent from the activity's theme; with a default of false, a missing
        // attribute fails the check.
        TypedArray window = opened.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        assertTrue(window.getBoolean(0, false));
        window.recycle();
        // With the translucency check, a transparent decor background leaves the launcher visible
        // underneath.
        assertEquals(PixelFormat.TRANSPARENT, opened.getWindow().getDecorView().getBackground().getOpacity());
        return opened;
    }

    private ReadableMap lastEvent(String name) {
        // Only the last recorded JS call is checked, so it has to be the event of the flow that
        // just ended: argument 0 is the event name and argument 1 the payload map.
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReactContext.JSCall call = calls.get(calls.size() - 1);
        assertEquals(name, call.getArgs().get(0));
        return (ReadableMap) call.getArgs().get(1);
    }

    private static File picture(String name) throws Exception {
        // A small 8 by 6 picture for tests that don't depend on its size.
        return picture(name, 8, 6);
    }

    private static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap saved as PNG; PNG is lossless, so the quality of 100
            // changes nothing.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aPickedImageGoesThroughTheCropScreenToJs() throws Exception {
        NativeImagePickerActivity picker = startFlow(NativeImagePickerActivity.class, "NATIVE_IMAGE_PICKER", Arguments.createMap());
        ShadowActivity shadow = shadowOf(picker);
        // The picker first starts a chooser for a result; answering it with a file Uri acts as the
        // user picking team.png.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("team.png"))));

        // The picked image is not reported yet: the picker next starts the crop screen for a
        // result, and that intent is built into a real NativeCropImageActivity.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        NativeCropImageActivity cropper = Robolectric.buildActivity(NativeCropImageActivity.class, crop).setup().get();
        // Waits for the image to load before rotate and save are pressed.
        ChatTestSupport.idleUntil(() -> ((ImageView) cropper.findViewById(R.id.CropImageView)).getDrawable() != null);
        cropper.findViewById(R.id.rotate).performClick();
        cropper.findViewById(R.id.save).performClick();
        ChatTestSupport.idleUntil(cropper::isFinishing);
        // The cropper returns the saved image as a File extra under image_path; a non-empty file
        // shows the crop was written.
        File cropped = (File) shadowOf(cropper).getResultIntent().getSerializableExtra("image_path");
        assertTrue(cropped.length() > 0);
        // Hands the cropper's own result code and intent back to the picker; only then is the
        // success event expected in JS.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ReadableMap event = lastEvent("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", event.getString("event"));
        assertEquals(cropped.getAbsolutePath(), event.getString("filePath"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPickedVideoIsSentAsItIsAndACancelIsACancel() throws Exception {
        File clip = new File(app.getCacheDir(), "match.mp4");
        // 2,500,000 bytes is expected to be reported as the string 2.5, which means dividing by
        // 1,000,000 (dividing by 1,048,576 would give about 2.38).
        Files.write(clip.toPath(), new byte[2_500_000]);
        NativeVideoPickerActivity picker = startFlow(NativeVideoPickerActivity.class, "NATIVE_VIDEO_PICKER", null);
        ShadowActivity shadow = shadowOf(picker);
        // No crop step follows for a video: the event is expected straight after this one result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        ReadableMap event = lastEvent("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", event.getString("event"));
        assertEquals("match.mp4", event.getString("fileName"));
        assertEquals("video/mp4", event.getString("mime"));
        assertEquals("2.5", event.getString("fileSize"));

        // A second run on a new activity: a cancelled result gives the cancel event, and the
        // picker still finishes.
        NativeVideoPickerActivity again = startFlow(NativeVideoPickerActivity.class, "NATIVE_VIDEO_PICKER", null);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("NATIVE_PICKER_EVENT_CANCEL", lastEvent("NATIVE_PICKER_EVENT").getString("event"));
        assertTrue(again.isFinishing());
    }

    /** A gallery app's provider, naming its video with a folder (the bytes are registered per Uri). */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor whatever the uri or columns, so the display
         * name always includes the Movies folder.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Movies/match.mp4"});
            return cursor;
        }
        /**
         * Every uri is reported as video/mp4.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * The flow under test writes nothing, so insert, delete and update do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void aVideoItsProviderNamesWithAFolderIsStillSent() throws Exception {
        byte[] video = {1, 2, 3};
        Uri picked = Uri.parse("content://gallery/video/7");
        // Registered under the authority gallery, matching the picked Uri's host.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Gallery serves no file content, so Robolectric's resolver supplies these three bytes
        // when the Uri is opened.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(video));
        NativeVideoPickerActivity picker = startFlow(NativeVideoPickerActivity.class, "NATIVE_VIDEO_PICKER", null);
        ShadowActivity shadow = shadowOf(picker);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        ReadableMap event = lastEvent("NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", event.getString("event"));
        // Only the last segment of the name is expected: Movies/match.mp4 becomes match.mp4.
        assertEquals("match.mp4", event.getString("fileName"));
        // The reported path must hold exactly the registered bytes, so the picker is expected to
        // have copied the content into a file of its own.
        assertArrayEquals(video, Files.readAllBytes(new File(event.getString("filePath")).toPath()));
    }

    @Test
    public void theCameraNeedsItsPermissionThenReportsThePhoto() throws Exception {
        WritableMap noCrop = Arguments.createMap();
        // With shouldCrop false, the camera flow is expected to report the photo without a crop
        // screen.
        noCrop.putBoolean("shouldCrop", false);
        // Before CAMERA is granted, the flow only reports the missing permission and finishes; it
        // starts no camera.
        NativeCameraPickerActivity refused = startFlow(NativeCameraPickerActivity.class, "NATIVE_CAMERA_PICKER", noCrop);
        assertEquals("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION", lastEvent("NATIVE_CAMERA_EVENT").getString("event"));
        assertTrue(refused.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        NativeCameraPickerActivity camera = startFlow(NativeCameraPickerActivity.class, "NATIVE_CAMERA_PICKER", noCrop);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo where the output Uri points.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Puts a PNG in the external cache directory under the output Uri's last segment, where
        // the picker is expected to find the photo.
        Files.copy(picture("photo.png").toPath(), new File(app.getExternalCacheDir(), output.getLastPathSegment()).toPath());
        // The result carries no data intent, as a capture with an output Uri usually returns, so
        // the picker has only the file to go on.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        ReadableMap event = lastEvent("NATIVE_CAMERA_EVENT");
        assertEquals("NATIVE_CAMERA_EVENT_SUCCESS", event.getString("event"));
        assertEquals(output.getLastPathSegment(), event.getString("fileName"));
        // The expected mime is image/jpeg even though the file written is a PNG.
        assertEquals("image/jpeg", event.getString("mime"));
    }

    @Test
    public void theCropperAloneCropsAGivenImageForJs() throws Exception {
        WritableMap args = Arguments.createMap();
        // A photo larger than the screen: it shows within the screen, above the worded buttons.
        args.putString("imagePath", picture("avatar.png", 600, 800).getAbsolutePath());
        NativeCropActivity crop = startFlow(NativeCropActivity.class, "NATIVE_CROP", args);
        // NATIVE_CROP has no chooser step: the first activity it starts for a result is already
        // the crop screen.
        Intent cropScreen = shadowOf(crop).getNextStartedActivityForResult().intent;
        NativeCropImageActivity cropper = Robolectric.buildActivity(NativeCropImageActivity.class, cropScreen).setup().get();
        ImageView photo = cropper.findViewById(R.id.CropImageView);
        ChatTestSupport.idleUntil(() -> photo.getDrawable() != null);
        // Another 100 ms of looper time after the image loads, before on-screen bounds are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int shown : new int[] {R.id.CropImageView, R.id.cancel, R.id.rotate, R.id.save}) {
            assertTrue(util.OnScreen.whole(cropper.findViewById(shown)));
        }
        // Labels are compared as literal English words, so these checks depend on the test's
        // locale and resources.
        assertEquals("Save", ((TextView) cropper.findViewById(R.id.save)).getText().toString());
        assertEquals("Cancel", ((TextView) cropper.findViewById(R.id.cancel)).getText().toString());
        assertTrue(((ImageView) cropper.findViewById(R.id.rotate)).getDrawable() != null);
        cropper.findViewById(R.id.save).performClick();
        ChatTestSupport.idleUntil(cropper::isFinishing);
        // Passes the cropper's result back to NativeCropActivity, which then sends
        // NATIVE_CROP_EVENT.
        shadowOf(crop).receiveResult(cropScreen, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ReadableMap event = lastEvent("NATIVE_CROP_EVENT");
        assertEquals("NATIVE_CROP_EVENT_SUCCESS", event.getString("event"));
        // Here only the file's existence is checked, not its size.
        assertTrue(new File(event.getString("filePath")).exists());
        assertTrue(crop.isFinishing());
    }
}
