/*
 * Hosts one survey. It reads window flags and a JSON UI configuration from the launching intent's
 * extras, then either goes straight to the question screen or first shows an intro dialog. In that
 * dialog, yes leads to the questions, while no and close call updateShowCount and finish. The
 * question and success screens are fragments placed in one container, and currentFragment tracks
 * the one placed last so back presses are logged with its screen name. Every exit runs the
 * overridden finish, which clears the survey's active flag and plays the slide-down exit.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.fragments.QuestionFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends Activity {

    /**
     * Container of the intro dialog. It is hidden as soon as either fragment is shown.
     */
    private View mainLayout;
    private String surveyId;
    private View surveyLayout;
    private SurveyConfig surveyConfig;
    /**
     * Null while the intro dialog is showing. It is set just before each fragment transaction so
     * onBackPressed can name the current screen.
     */
    private ScreenNameProvider currentFragment;


    /**
     * QuestionFragment and SuccessFragment are assigned to currentFragment, so both supply their
     * screen names through this interface.
     */
    public interface ScreenNameProvider {
        String getScreenName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no configuration to show, so the activity finishes before
        // setting its content view. The overridden finish still clears the active flag.
        if (getIntent().getExtras() == null || getIntent().getExtras().size() < 1) {
            finish();
            return;
        }
        overridePendingTransition(0, R.anim.apx_slide_down_exit);

        setContentView(R.layout.ixtelin_activity);
        surveyLayout = findViewById(R.id.apx_survey_layout);
        final Bundle args = getIntent().getExtras();
        JSONObject dialogContent;

        mainLayout = findViewById(R.id.apx_main_layout);
        // Bundle.getInt returns 0 for a missing key. Missing flags therefore set no UI visibility
        // bits, and setFlags with a mask of 0 leaves the window flags unchanged.
        getWindow().getDecorView().setSystemUiVisibility(args.getInt("flags"));
        getWindow().setFlags(args.getInt("window_flags"), args.getInt("window_flags"));

        try {
            // A JSONException from building the config, or from the required getString calls
            // below, lands in the catch and finishes the activity.
            surveyConfig = new SurveyConfig(args.getString("uiJson"), args.getString("uuid"), args.getString("name"));
            dialogContent=surveyConfig.getDialogContent();
            surveyId = surveyConfig.getSurveyId();
            if (dialogContent == null) {
                showQuestionFragment(args);
            } else {
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The dialog sits at the bottom unless the JSON asks for "center". Any other value
                // leaves the layout params unchanged.
                String dialogOrientation = dialogContent.optString("dialog_orientation", "bottom");
                applyDialogPlacement(dialogOrientation,param);
                final Attributes surveyAppEventAttribute = new Attributes();
                surveyAppEventAttribute.putAttribute("survey_id", surveyId);

                // These three keys are required. A missing one throws JSONException and the
                // activity closes without showing the dialog.
                String yesText = dialogContent.getString("yes_text");
                String noText = dialogContent.getString("no_text");
                String mainText = dialogContent.getString("title");

                TextView yesButton = (TextView) mainLayout.findViewById(R.id.apx_dialog_yes_button);
                yesButton.setText(yesText);

                TextView noButton = (TextView) mainLayout.findViewById(R.id.apx_dialog_no_button);
                noButton.setText(noText);

                TextView mainDialogText = (TextView) mainLayout.findViewById(R.id.apx_dialog_text);
                mainDialogText.setText(mainText);

                ImageView surveyIcon = (ImageView) mainLayout.findViewById(R.id.apx_dialog_image);
                ImageView closeIcon = (ImageView) mainLayout.findViewById(R.id.apx_dialog_close_icon);
                // The close icon is tinted from the top-level cancel_button_color key, with a
                // black color resource as the fallback argument.
                closeIcon.setColorFilter(
                        SurveyUtils.parseColor(surveyConfig.optString("cancel_button_color"),
                        R.color.apx_black_color));
                bindDialogViews(surveyConfig, yesButton, noButton, mainDialogText, surveyIcon);

                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_yes_clicked",surveyAppEventAttribute);
                        // Reuses the original extras bundle, so the question fragment receives the
                        // same uiJson, uuid and name that built the config.
                        showQuestionFragment(args);
                    }
                });

                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_no_clicked",surveyAppEventAttribute);
                        // Declining still calls updateShowCount for this survey id before the
                        // activity closes; the close icon below does the same.
                        ContextEvaluator.getInstance().updateShowCount(surveyId);
                        finish();
                    }
                });

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_close_icon_clicked",surveyAppEventAttribute);
                        ContextEvaluator.getInstance().updateShowCount(surveyId);
                        finish();
                    }
                });

                Animation anim;
                // A centered dialog fades in over 400 ms with acceleration. Every other placement
                // slides up over 500 ms.
                if (dialogOrientation.equals("center")) {
                    anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(400);
                    anim.setInterpolator(new AccelerateInterpolator());
                } else {
                    anim = AnimationUtils.loadAnimation(this, R.anim.apx_slide_up_entry);
                    anim.setDuration(500);
                }
                mainLayout.startAnimation(anim);

                // Dims the screen behind the dialog. showQuestionFragment repeats this check, so
                // the dim also applies when the dialog is skipped.
                if(surveyConfig.isDimBackground()){
                    Drawable background = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
                    getWindow().getDecorView().setBackground(background);
                }

                IxtelinSDK.logAppEvent("apx_survey_dialog_launched", surveyAppEventAttribute);
            }

        } catch (JSONException ignored) {
           // Any JSON error closes the survey instead of showing a partly bound dialog.
           finish();
        }
    }


    /**
     * "center" makes the survey layout 90% of the real display width; a display 1080 px wide gives
     * 972 px. "bottom" only sets gravity. Any other value returns without applying params, so the
     * layout keeps its current ones.
     */
    private void applyDialogPlacement(String placementType, FrameLayout.LayoutParams params){
        if(placementType.equals("center")){
            params.gravity = Gravity.CENTER;
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, without subtracting system bars.
            display.getRealMetrics(outMetrics);
            params.width = (int) Math.round(outMetrics.widthPixels * 0.9);
        }else if(placementType.equals("bottom")){
            params.gravity = Gravity.BOTTOM;
        }else return;

        surveyLayout.setLayoutParams(params);
    }

    /**
     * Colors the dialog from the dialog JSON. Each color key is passed to SurveyUtils.parseColor
     * with a color resource id, and missing keys arrive from optString as empty strings.
     */
    public void bindDialogViews(SurveyConfig surveyConfig, TextView yesButton, TextView noButton, TextView mainDialogText, ImageView surveyIcon) {
        JSONObject jsonContent = surveyConfig.getDialogContent();
        Resources resources = getResources();

        LinearLayout linearLayout = findViewById(R.id.apx_dialog_layout);
        // The background is reset from the resource first, so the cast below gets a
        // GradientDrawable that can be tinted. The resource must be a shape drawable for the cast
        // to succeed.
        linearLayout.setBackgroundResource(R.drawable.apx_dialog_background);
        GradientDrawable gradientDrawable = (GradientDrawable) linearLayout.getBackground();

        int bgColor = SurveyUtils.parseColor(jsonContent.optString("dialog_background_color"), R.color.apx_color_white);
        int textColor = SurveyUtils.parseColor(jsonContent.optString("title_color"), R.color.apx_default_question_text_color);
        int yesBgColor = SurveyUtils.parseColor(jsonContent.optString("yes_button_bg_color"), R.color.apx_blue_color);
        int yesTextColor = SurveyUtils.parseColor(jsonContent.optString("yes_button_text_color"), R.color.apx_color_white);
        int noTextColor = SurveyUtils.parseColor(jsonContent.optString("no_button_text_color"), R.color.apx_blue_color);


        SurveyUtils.tintBackground(bgColor, gradientDrawable);

        // The yes button background must be a VectorDrawable resource, or this cast throws
        // ClassCastException.
        VectorDrawable vectorDrawable = (VectorDrawable)resources.getDrawable(R.drawable.apx_yes_bg);
        SurveyUtils.tintDrawable(yesBgColor, vectorDrawable);
        yesButton.setBackground(vectorDrawable);
        SurveyUtils.colorText(yesTextColor,yesButton);
        SurveyUtils.colorText(noTextColor,noButton);
        SurveyUtils.colorText(textColor, mainDialogText);

        // Picks the dialog icon. The default "survey_icon" uses the bundled image, "none" hides
        // the view, and "question" shows the question drawable on white. Any other name is opened
        // as an app asset.
        String iconName = jsonContent.optString("icon_name", "survey_icon");
        InputStream is = null;
        switch (iconName) {
            case "survey_icon":
                surveyIcon.setBackgroundResource(R.drawable.apx_dialog_image);
                break;
            case "none":
                surveyIcon.setVisibility(View.GONE);
                break;
            case "question":
                surveyIcon.setBackgroundColor(resources.getColor(R.color.apx_color_white));
                Drawable questionDrawable = resources.getDrawable(R.drawable.apx_ic_question);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surveyIcon.getLayoutParams();

                // The icon view is sized to the drawable's intrinsic pixel size, so the question
                // mark is not stretched to the view's XML size.
                layoutParams.width = questionDrawable.getIntrinsicWidth();
                layoutParams.height = questionDrawable.getIntrinsicHeight();

                surveyIcon.setLayoutParams(layoutParams);
                surveyIcon.setAdjustViewBounds(true);
                surveyIcon.setBackground(questionDrawable);
                break;
            default:
                // any other icon name is loaded from the app's assets
                try {
                    is = getAssets().open(iconName);
                    // If the asset cannot be opened, the IOException hides the icon. The finally
                    // block closes the stream on both paths.
                    surveyIcon.setAdjustViewBounds(true);
                    surveyIcon.setBackground(Drawable.createFromStream(is, null));
                } catch (IOException e) {
                    surveyIcon.setVisibility(View.GONE);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            //nothing to do
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String screenName;
        if(currentFragment != null)
            screenName = currentFragment.getScreenName();
        else
            screenName="Dialog";

        Attributes attributes = new Attributes();
        attributes.putAttribute("survey_id", surveyId);
        attributes.putAttribute("where",screenName);
        IxtelinSDK.logAppEvent("apx_survey_back_button_pressed", attributes);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    @Override
    public void finish() {
        // Every path that ends the survey comes through here, so the active flag is always cleared
        // and the exit animation always replaces the default one.
        super.finish();
        SurveyUtils.setActive(false);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    private void showQuestionFragment(Bundle b) {

        // Full screen and dimming are applied here as well, because this method can be reached
        // without the dialog ever being shown.
        if (surveyConfig.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if(surveyConfig.isDimBackground()){
            Drawable background = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
            getWindow().getDecorView().setBackground(background);
        }

        String layoutType = surveyConfig.getLayoutType();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // "full_scr" fills the screen. Any other layout type wraps its height and goes through
        // applyDialogPlacement, where "center" and "bottom" position it and other values are
        // ignored.
        if (layoutType.equals("full_scr")) {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            surveyLayout.setLayoutParams(params);
        } else {
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            applyDialogPlacement(layoutType, params);
        }

        // Hides the intro dialog so only the fragment container stays visible.
        mainLayout.setVisibility(View.GONE);

        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            QuestionFragment questionFragment = new QuestionFragment();
            // The fragment gets the layout type alongside the original intent extras.
            b.putString("layoutType", surveyConfig.getLayoutType());
            questionFragment.setArguments(b);
            currentFragment = questionFragment;
            ft.replace(R.id.apx_main_fragment, questionFragment);
            ft.commit();
        } catch (Exception e) {
            // The transaction can throw, for example IllegalStateException if commit runs after
            // the activity saved its state. The survey then closes, unless it is already finishing
            // or destroyed.
            if (!isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception ex) {
                    //nothing to do
                }
            }
        }
    }

    /**
     * Swaps in the success screen, passing it colors that are already resolved plus the success
     * message as arguments.
     */
    public void showSuccessFragment() {
        if (surveyConfig.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mainLayout.setVisibility(View.GONE);
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Extras are known to be non-null here, because onCreate finishes early when they are
            // missing.
            Bundle extras = getIntent().getExtras();
            int bgColor = SurveyUtils.parseColor(surveyConfig.optString("success_message_bg_color"), R.color.apx_success_message_bg_color);
            int textColor = SurveyUtils.parseColor(surveyConfig.optString("success_message_text_color"), R.color.apx_color_white);
            String message = surveyConfig.getSuccessMessage();
            // Each success color pairs a top-level config key with a color resource id, the same
            // way the dialog colors are resolved.
            int iconColor = SurveyUtils.parseColor(surveyConfig.optString("success_message_icon_color"),R.color.apx_success_message_icon_color);
            extras.putInt("bgColor", bgColor);
            extras.putInt("textColor", textColor);
            extras.putString("message", message);
            extras.putInt("iconColor", iconColor);
            SuccessFragment successFragment = new SuccessFragment();
            successFragment.setArguments(extras);
            currentFragment = successFragment;
            ft.replace(R.id.apx_main_fragment, successFragment);
            ft.commit();
        } catch (Exception e) {
            // Same fallback as showQuestionFragment: a failed transaction closes the survey unless
            // it is already finishing or destroyed.
            if (!isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception ex) {
                    //nothing to do
                }
            }
        }
    }
}
