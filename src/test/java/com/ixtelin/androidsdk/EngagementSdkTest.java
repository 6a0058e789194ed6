/*
 * Drives the engagement SDK as the app ships it. After a relaunch, the analytics bootstrap
 * registers its tracker. A push delivered to the declared messaging service is shown and opened
 * into the activity it names. The survey screen is built from an intent whose uiJson describes it,
 * then checked for layout, option choice, text contrast, submit and close. One app backend runs
 * for the whole class with the root-detection experiment set, and the relaunch helper waits for
 * that experiment to reach the preferences before restarting the app.
 */
package com.ixtelin.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.findText;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.stub.backend.StandInBackend;
import com.app.dream11.R;
import com.app.dream11.dream11.ReactHomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.push.v2.FCMListenerService;
import com.ixtelin.androidsdk.plugins.push.v2.PushPlugin;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;
import com.ixtelin.androidsdk.plugins.survey.fragments.OptionView;

import java.util.Map;

import common.AnalyticsBootstrap;
import common.DeviceInfo;
import common.IxtelinTracker;

import util.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EngagementSdkTest {

    /** The app backend, up before the application is created: its start fetches the root-detection experiment. */
    private static final StandInBackend appBackend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        appBackend.start(0);
        // The experiment is set here, before any test relaunches the app, so the start's fetch
        // finds it.
        appBackend.runExperiment("should_detect_rooted_device_exp", "{\"isRootedDeviceEnabled\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        appBackend.stop();
    }

    /**
     * The analytics bootstrap registers the engagement SDK's tracker; its app key is a hidden value, so
     * the SDK is never initialised (nor its push plugin started). A push the host delivers to the declared
     * messaging service is shown, and tapping it goes through the declared receiver to the activity it
     * names.
     */
    @Test
    public void bootstrapRegistersTheTrackerAndAPushIsShownAndOpened() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Stored before the relaunch, which reads it at the start.
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("should_detect_rooted_device", true).commit();
        relaunch(app);
        // The first registered tracker must be an IxtelinTracker.
        assertTrue(AnalyticsBootstrap.INSTANCE.getTrackers().get(0) instanceof IxtelinTracker);
        assertFalse(SDKController.getInstance().isInitialized());

        // Resolving the messaging action within the app's own package checks that the manifest
        // declares this service for it.
        ResolveInfo declared = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(FCMListenerService.class.getName(), declared.serviceInfo.name);
        // The service is created directly and handed the message, the way the platform would
        // deliver a push.
        FCMListenerService service = Robolectric.buildService(FCMListenerService.class).create().get();
        // apx_notification_id "5" is the id the notification is looked up by below, while
        // notification_id "n-5" is carried on to the opened activity as an extra; activity names
        // the class to open.
        service.onMessageReceived(new RemoteMessage(PushPlugin.SENDER_ID, Map.of("title", "Toss done",
                "message", "Your team is in", "activity", ReactHomeActivity.class.getName(),
                "notification_id", "n-5", "apx_notification_id", "5")));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(5);
        assertEquals("Toss done", shadowOf(shown).getContentTitle());
        // Sending the content intent goes through the declared receiver; idling the main looper
        // lets it start the activity.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ReactHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n-5", opened.getStringExtra("notification_id"));
        // Opening the push also removes it from the shown notifications.
        assertNull(shadowOf(notifications).getNotification(5));
    }

    /**
     * A survey launch intent: the intro dialog (at the bottom by default) spans the screen's foot with its
     * close mark, title, Later and Sure; its yes shows the questions in the fragment container.
     */
    @Test
    public void surveyIntroYesShowsTheQuestions() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // uiJson carries the intro dialog's texts and one text question; no position is given, so
        // the intro takes the default at the bottom.
        Intent intent = new Intent(app, SurveyActivity.class).putExtra("uuid", "sv-1").putExtra("name", "Feedback")
                .putExtra("uiJson", "{\"dialog_content\":{\"yes_text\":\"Sure\",\"no_text\":\"Later\",\"title\":\"One question?\"},"
                        + "\"questions\":[{\"id\":1,\"type\":\"text\",\"title\":\"What should we add?\"}]}");
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();

        TextView yes = survey.findViewById(R.id.apx_dialog_yes_button);
        assertEquals("Sure", yes.getText().toString());
        View intro = survey.findViewById(R.id.apx_survey_layout);
        View screen = (View) intro.getParent();
        // The intro has the same width as its parent and a bottom edge at the parent's height, so
        // it spans the foot of the screen.
        assertEquals(screen.getWidth(), intro.getWidth());
        assertEquals(screen.getHeight(), intro.getBottom());
        // The close mark, title, Later and Sure must each lie wholly on screen.
        for (int id : new int[]{R.id.apx_dialog_close_icon, R.id.apx_dialog_text, R.id.apx_dialog_no_button, R.id.apx_dialog_yes_button}) {
            assertTrue(util.OnScreen.whole(survey.findViewById(id)));
        }
        assertEquals("One question?", ((TextView) survey.findViewById(R.id.apx_dialog_text)).getText().toString());
        assertNotNull(((ImageView) survey.findViewById(R.id.apx_dialog_close_icon)).getDrawable());
        yes.performClick();
        // Idling runs the work the click posted, which puts the questions into the fragment
        // container.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup questions = survey.findViewById(R.id.apx_main_fragment);
        assertNotNull(findText(questions, "What should we add?"));
        // The intro's main layout is gone once the questions show.
        assertEquals(View.GONE, survey.findViewById(R.id.apx_main_layout).getVisibility());
    }

    /**
     * A survey with a single-choice question shown at once: tapping an option checks it (the other is
     * unchecked again), submit shows the success message over the whole survey layout and the screen
     * closes two seconds later.
     */
    @Test
    public void aChoiceQuestionIsAnsweredAndSubmitted() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // One required single-choice question with two choices and a submit label of Send;
        // success_message is the text shown after submitting.
        Intent intent = new Intent(app, SurveyActivity.class).putExtra("uuid", "sv-2").putExtra("name", "Rating")
                .putExtra("uiJson", "{\"success_message\":\"Thanks!\",\"questions\":[{\"id\":1,\"type\":\"single_choice\","
                        + "\"title\":\"Pick a format\",\"is_required\":true,\"submit_text\":\"Send\","
                        + "\"choices\":[{\"id\":1,\"value\":\"T20\"},{\"id\":2,\"value\":\"ODI\"}]}]}");
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        // Idled so the question fragment is in place before its options are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup questions = survey.findViewById(R.id.apx_main_fragment);
        OptionView t20 = (OptionView) optionOf(findText(questions, "T20"));
        OptionView odi = (OptionView) optionOf(findText(questions, "ODI"));
        t20.performClick();
        // Choosing ODI after T20 unchecks T20, since a single-choice question keeps one answer.
        odi.performClick();
        assertFalse(t20.isChecked());
        assertTrue(odi.isChecked());
        // each option, chosen or not, reads on its box (contrast at least 4.5:1) and shows its mark
        for (OptionView option : new OptionView[]{t20, odi}) {
            TextView text = option.findViewById(R.id.apx_text);
            GradientDrawable box = (GradientDrawable) option.findViewById(R.id.apx_option).getBackground();
            // The box's fill is read as a ColorStateList, and its default color is the one
            // compared with the text color.
            assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), box.getColor().getDefaultColor()) >= 4.5);
            assertTrue(util.OnScreen.whole(text));
            assertTrue(util.OnScreen.whole(option.findViewById(R.id.apx_icon)));
        }

        // Send is the question's submit_text.
        findText(questions, "Send").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(questions, "Thanks!"));
        // After submit the survey layout fills its parent's height, so the success message covers
        // the whole survey.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, survey.findViewById(R.id.apx_survey_layout).getLayoutParams().height);
        // Advancing the looper's clock by two seconds runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(survey.isFinishing());
    }


    /** The user leaves the survey within two seconds of the success message: the screen closes without a crash. */
    @Test
    public void leavingRightAfterSubmittingClosesTheSurvey() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SurveyActivity.class).putExtra("uuid", "sv-4").putExtra("name", "Rating")
                .putExtra("uiJson", "{\"success_message\":\"Thanks!\",\"questions\":[{\"id\":1,\"type\":\"single_choice\","
                        + "\"title\":\"Pick a format\",\"submit_text\":\"Send\",\"choices\":[{\"id\":1,\"value\":\"T20\"}]}]}");
        // The controller is kept so the test can drive the lifecycle through to destroy itself.
        ActivityController<SurveyActivity> screen = Robolectric.buildActivity(SurveyActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup questions = screen.get().findViewById(R.id.apx_main_fragment);
        optionOf(findText(questions, "T20")).performClick();
        findText(questions, "Send").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(questions, "Thanks!"));

        // The screen is destroyed within the two seconds, before the delayed close is due, and
        // that close then runs against the destroyed activity.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(screen.get().isDestroyed());
    }


    /** A "fill" survey that gives no colours: each option's word reads on its box, before and after it is chosen. */
    @Test
    public void aFillStyleSurveysOptionsReadOnTheirBoxes() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // option_style is fill and no colors are given, so the option colors the check reads come
        // from defaults.
        Intent intent = new Intent(app, SurveyActivity.class).putExtra("uuid", "sv-3").putExtra("name", "Rating")
                .putExtra("uiJson", "{\"option_style\":\"fill\",\"questions\":[{\"id\":1,\"type\":\"single_choice\","
                        + "\"title\":\"Pick a format\",\"choices\":[{\"id\":1,\"value\":\"T20\"},{\"id\":2,\"value\":\"ODI\"}]}]}");
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup questions = survey.findViewById(R.id.apx_main_fragment);
        OptionView t20 = (OptionView) optionOf(findText(questions, "T20"));
        OptionView odi = (OptionView) optionOf(findText(questions, "ODI"));
        // The first pass checks both options before any click; the second clicks ODI and checks
        // again.
        for (boolean chosen : new boolean[]{false, true}) {
            if (chosen) odi.performClick();
            assertEquals(chosen, odi.isChecked());
            for (OptionView option : new OptionView[]{t20, odi}) {
                TextView text = option.findViewById(R.id.apx_text);
                GradientDrawable box = (GradientDrawable) option.findViewById(R.id.apx_option).getBackground();
                assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), box.getColor().getDefaultColor()) >= 4.5);
            }
        }
    }

    /**
     * Walks up from a text view to the OptionView that holds it; the caller must pass a view
     * inside an OptionView.
     */
    private static View optionOf(View view) {
        while (!(view instanceof OptionView)) view = (View) view.getParent();
        return view;
    }


    /** The host starting the application again (the next launch of the main process). */
    private static DreamApplication relaunch(DreamApplication app) throws InterruptedException {
        // the next launch reads the experiment as this launch's fetch listeners copied it
        for (int i = 0; i < 250 && !app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean("should_detect_rooted_device_exp", false); i++) {
            // Up to 250 rounds of 20 ms, about five seconds; after that the relaunch goes ahead
            // even if the flag never appeared.
            Thread.sleep(20);
        }
        // The callers here do not use the returned application.
        return Host.relaunch(app);
    }
}
