/*
 * Shows a closing confirmation screen after a survey, then closes the hosting activity. The
 * message and the background, text and icon colors are read from the fragment arguments, so the
 * fragment must be created with a Bundle holding "bgColor", "textColor", "message" and
 * "iconColor". onCreateView styles the inflated view and stretches the activity's survey layout to
 * fill its parent. It then fades the view in over 400 ms and schedules the activity to finish 2
 * seconds later.
 */
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.plugins.survey.R;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;
import com.ixtelin.androidsdk.plugins.survey.SurveyUtils;

public class SuccessFragment extends Fragment implements SurveyActivity.ScreenNameProvider {
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be set before this runs. A missing color key reads as 0, and a
        // missing message reads as null.
        Bundle args = getArguments();
        int bgColor = args.getInt("bgColor");
        int textColor = args.getInt("textColor");
        String successMsg = args.getString("message");
        int icColor = args.getInt("iconColor");

        View view = inflater.inflate(R.layout.apx_custom_toast_view, container, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.apx_toast_border);
        SurveyUtils.setDrawableColor(bgColor, drawable);
        view.setBackground(drawable);
        // add success text
        TextView message = view.findViewById(R.id.apx_message);
        SurveyUtils.setTextColor(textColor, message);
        message.setText(successMsg);

        ImageView icon = view.findViewById(R.id.apx_img_icon);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.apx_success_image));
        icon.setColorFilter(icColor);

        // The activity's apx_survey_layout must be a LinearLayout. It is given match-parent
        // FrameLayout params so the success view can fill the screen.
        LinearLayout linearLayout = getActivity().findViewById(R.id.apx_survey_layout);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(anim);
        scheduleFinish();
        return view;
    }

    private void scheduleFinish() {
        // new Handler() binds to the current thread's Looper, which is the main thread here, so
        // the finish call runs on the main thread too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity() is null if the fragment detaches within those 2 seconds, so
                // nothing is closed then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 2000);
    }
}
