/*
 * Builds the survey page from the fragment arguments and sends the answers on submit. onCreateView
 * parses each question and adds a title, then either one OptionView per choice or a text input,
 * and records these in three index-aligned lists. submit walks those lists and checks required
 * questions. It then sends all answers as one app event, counts the show and switches to the
 * success screen. Option colours go into OptionView's static fields before any option is built.
 */
package com.ixtelin.androidsdk.plugins.survey.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.survey.SurveyActivity;
import com.ixtelin.androidsdk.plugins.survey.R;
import com.ixtelin.androidsdk.plugins.survey.SurveyConfig;
import com.ixtelin.androidsdk.plugins.survey.SurveyUtils;
import com.ixtelin.androidsdk.plugins.survey.model.Choice;
import com.ixtelin.androidsdk.plugins.survey.model.ChoiceQuestion;
import com.ixtelin.androidsdk.plugins.survey.model.Question;
import com.ixtelin.androidsdk.plugins.survey.model.QuestionType;
import com.ixtelin.androidsdk.plugins.survey.model.TextQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey's questions on one scrolling page (choices as OptionViews, text as an input) with a
 * submit button; submitting logs the answers, counts the survey as shown and shows the success
 * screen.
 */
public class QuestionFragment extends Fragment implements SurveyActivity.ScreenNameProvider {
    private static final String TAG = "QuestionFragment";

    /**
     * questions, optionViews and textInputs share one index per shown question: a choice question
     * has its OptionViews and a null input, and a text question has an empty option list and its
     * EditText.
     */
    private final List<Question> questions = new ArrayList<>();
    private final List<List<OptionView>> optionViews = new ArrayList<>();
    private final List<EditText> textInputs = new ArrayList<>();
    private SurveyConfig config;

    @Override
    public String getScreenName() {
        return "Questions";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        try {
            // The arguments carry the survey as "uiJson", "uuid" and "name". If the JSON does not
            // parse, the activity is finished and an empty view is returned so the fragment still
            // has a view.
            config = new SurveyConfig(args.getString("uiJson"), args.getString("uuid"), args.getString("name"));
        } catch (JSONException e) {
            Logger.e(TAG, "Invalid survey json: " + e.getMessage(), null);
            getActivity().finish();
            return new View(getActivity());
        }
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(page);

        applyOptionStyle(config);
        JSONArray list = config.getQuestions();
        String submitText = null;
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            Question question = parse(json);
            // Null entries, types the page does not build and invalid question JSON are skipped
            // and take no index in the three lists.
            if (question == null) {
                continue;
            }
            questions.add(question);
            // The label comes from the first kept question whose getSubmitText is non-null; for
            // example, if the first gives null and the second "Send", the button reads "Send".
            if (submitText == null) {
                submitText = question.getSubmitText();
            }
            TextView title = new TextView(getActivity());
            title.setText(question.getTitle());
            page.addView(title);

            List<OptionView> options = new ArrayList<>();
            EditText input = null;
            if (question instanceof ChoiceQuestion) {
                for (Choice choice : ((ChoiceQuestion) question).getChoices()) {
                    OptionView optionView = new OptionView(getActivity(), choice, question);
                    // getType() == 1 is passed as the single-choice flag, and options is this
                    // question's own list, so a tap only affects options of the same question.
                    optionView.setOnClickListener(v -> choose(options, optionView, question.getType() == 1));
                    options.add(optionView);
                    page.addView(optionView);
                }
            } else {
                input = new EditText(getActivity());
                page.addView(input);
            }
            // Both lists get an entry for every kept question, a null input included, so index i
            // always matches questions.get(i).
            optionViews.add(options);
            textInputs.add(input);
        }

        Button submit = new Button(getActivity());
        submit.setText(submitText != null ? submitText : "Submit");
        submit.setOnClickListener(v -> submit());
        page.addView(submit);
        return scrollView;
    }

    /**
     * The options' shared look from the survey JSON; unset values keep the bordered default colours, except
     * that a "fill" box (filled with its border colour) is white with the default words, and the chosen box
     * green with white words and mark.
     */
    private static void applyOptionStyle(SurveyConfig config) {
        String style = config.optString("option_style");
        // These OptionView fields are static, so the values apply to every option and are replaced
        // by the next survey that calls this.
        OptionView.borderStyle = style.isEmpty() ? "border" : style;
        boolean fill = style.equals("fill");
        // Each fallback is a colour resource, used when the JSON value is blank or not a valid
        // colour; with "fill", the border, selected icon and selected text fall back to the white
        // resource instead.
        OptionView.borderColor = SurveyUtils.parseColor(config.optString("option_border_color"), fill ? R.color.apx_color_white : R.color.apx_black_color);
        OptionView.iconColor = SurveyUtils.parseColor(config.optString("option_icon_color"), R.color.apx_black_color);
        OptionView.textColor = SurveyUtils.parseColor(config.optString("option_text_color"), R.color.apx_default_question_text_color);
        OptionView.selectedBorderColor = SurveyUtils.parseColor(config.optString("option_selected_border_color"), R.color.apx_blue_color);
        OptionView.selectedIconColor = SurveyUtils.parseColor(config.optString("option_selected_icon_color"), fill ? R.color.apx_color_white : R.color.apx_blue_color);
        OptionView.selectedTextColor = SurveyUtils.parseColor(config.optString("option_selected_text_color"), fill ? R.color.apx_color_white : R.color.apx_blue_color);
    }

    /** A tap checks the option (in a single-choice question the others are unchecked) or unchecks it again. */
    private static void choose(List<OptionView> options, OptionView tapped, boolean singleChoice) {
        // Trace for single choice with A checked: tapping B gives checked=true, so A is unchecked
        // and B checked; tapping B again gives false and leaves the other options alone.
        boolean checked = !tapped.isChecked();
        for (OptionView option : options) {
            if (singleChoice && checked && option != tapped && option.isChecked()) {
                option.setChecked(false);
            }
        }
        tapped.setChecked(checked);
    }

    private static Question parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            // The four choice types all build a ChoiceQuestion and text builds a TextQuestion,
            // each from the JSON's string form; any other type returns null.
            QuestionType type = QuestionType.fromString(json.optString("type"));
            switch (type) {
                case single_choice:
                case multi_choice:
                case yes_or_no:
                case rating:
                    return new ChoiceQuestion(json.toString());
                case text:
                    return new TextQuestion(json.toString());
                default:
                    return null;
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Skipping invalid question: " + e.getMessage(), null);
            return null;
        }
    }

    private void submit() {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            JSONArray values = new JSONArray();
            List<OptionView> options = optionViews.get(i);
            for (int j = 0; j < options.size(); j++) {
                OptionView option = options.get(j);
                if (option.isChecked()) {
                    // A checked option's other text takes the place of its choice value. Index j
                    // maps into getChoices() because the OptionViews were added in choice order.
                    values.put(option.getOtherText() != null ? option.getOtherText()
                            : ((ChoiceQuestion) question).getChoices().get(j).getValue());
                }
            }
            EditText input = textInputs.get(i);
            // A text answer counts only when it is non-empty, so a blank required text question
            // stops the submit.
            if (input != null && input.getText().length() > 0) {
                values.put(input.getText().toString());
            }
            // The first required question without values ends submit with just a warning: nothing
            // is sent or counted, and the page stays open.
            if (question.isRequired() && values.length() == 0) {
                Logger.w(TAG, "Required question not answered: " + question.getId());
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("id", question.getId());
                answer.put("answers", values);
            } catch (JSONException ignored) {
                // plain values only
            }
            answers.put(answer);
        }
        // The answer array is sent as a JSON string under "responses", next to the survey id and
        // name, in one apx_survey_submitted event.
        Attributes attributes = new Attributes();
        attributes.putAttribute("id", config.getSurveyId());
        attributes.putAttribute("name", config.getName());
        attributes.putAttribute("responses", answers.toString());
        IxtelinSDK.logAppEvent("apx_survey_submitted", attributes);
        // The show count is updated only after a complete submit; the success screen follows only
        // when the host activity is a SurveyActivity.
        ContextEvaluator.getInstance().updateShowCount(config.getSurveyId());
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).showSuccessFragment();
        }
    }
}
