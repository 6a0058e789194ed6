/*
 * Models survey questions and turns a JSON array of question objects into a list of them.
 * fromJsonArray requires a fixed set of keys on each object and skips any object that lacks one.
 * It then applies optional colouring, an image and layout content. sampleQuestions builds one
 * fixed multiple-choice question in code.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {

    public String questionId;
    public String questionType;
    public String questionText;
    public String description;
    public JSONArray options;
    public JSONArray onAction;
    public String buttonText;
    public String textPlaceholder;
    public Integer scaleRangeStart;
    public Integer scaleRangeEnd;
    public String lowLabel;
    public String highLabel;
    /**
     * The colour fields keep these defaults unless isColored is true and the JSON gives a colour
     * that ColorValidator accepts.
     */
    public Boolean colored = false;
    public String promoterColor = "#008000";
    public String passiveColor = "#FFA500";
    public String detractorColor = "#FF0000";
    /**
     * An empty Layout with valid false until a content object is parsed.
     */
    public Layout content = new Layout();
    public String imageUrl;
    /**
     * Stays 0 when the question has no image.
     */
    public int imageWidth;

    public Question(String questionId, String questionType, String questionText,
                    String description, JSONArray options, JSONArray onAction,
                    String buttonText, String textPlaceholder,
                    Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel, String highLabel) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
    }

    /**
     * Each element is parsed on its own, so one bad object is skipped while the others still
     * appear in order; an empty array gives an empty list, not null.
     */
    public static List<Question> fromJsonArray(JSONArray data) {
        List<Question> questions = new ArrayList<>();
        for(int index = 0; index < data.length(); index++) {
            try {
                JSONObject qObj = data.getJSONObject(index);
                String questionId = qObj.getString("questionId");
                String questionType = qObj.getString("questionType");
                String questionText = qObj.getString("questionText");
                String description = qObj.getString("description");
                JSONArray options = qObj.getJSONArray("options");
                JSONArray onAction = qObj.getJSONArray("onAction");
                String buttonText = qObj.getString("buttonText");
                String textPlaceholderText = qObj.getString("textPlaceholder");
                int scaleRangeStart = qObj.getInt("scaleRangeStart");
                int scaleRangeEnd = qObj.getInt("scaleRangeEnd");
                String lowLabelText = qObj.getString("lowLabel");
                String highLabelText = qObj.getString("highLabel");
                // Neither value is kept: their only effect is that an object missing either key,
                // or holding the wrong type there, is skipped.
                qObj.getBoolean("requestPermission");
                qObj.getInt("maxRecordingTime");
                Question q = new Question(questionId, questionType, questionText,
                        description, options, onAction, buttonText, textPlaceholderText,
                        scaleRangeStart, scaleRangeEnd, lowLabelText, highLabelText);
                // A missing isColored counts as false; a value that is not a boolean throws, and
                // the outer catch skips the whole question.
                if (qObj.has("isColored") && qObj.getBoolean("isColored")) {
                    q.colored = true;
                    if (qObj.has("promoterColor")) {
                        String promoterColor = qObj.getString("promoterColor");
                        // A colour string that fails validation is ignored, so that slot keeps its
                        // default.
                        if (ColorValidator.isValid(promoterColor)) {
                            q.promoterColor = promoterColor;
                        }
                    }
                    if (qObj.has("passiveColor")) {
                        String passiveColor = qObj.getString("passiveColor");
                        if (ColorValidator.isValid(passiveColor)) {
                            q.passiveColor = passiveColor;
                        }
                    }
                    if (qObj.has("detractorColor")) {
                        String detractorColor = qObj.getString("detractorColor");
                        if (ColorValidator.isValid(detractorColor)) {
                            q.detractorColor = detractorColor;
                        }
                    }
                }
                // Add image url if available
                try {
                    // Image and content errors are caught by their own handler, so the question is
                    // still added. For example, an image without width keeps the imageUrl already
                    // set, leaves imageWidth 0 and skips parsing the content.
                    if (qObj.has("image") && !qObj.isNull("image")) {
                        JSONObject imageObj = qObj.getJSONObject("image");
                        q.imageUrl = imageObj.getString("url");
                        q.imageWidth = imageObj.getInt("width");
                    }
                    if (qObj.has("content") && !qObj.isNull("content")) {
                        JSONObject contentObj = qObj.getJSONObject("content");
                        // Layout reports JSON errors through its valid flag, so check
                        // q.content.valid before rendering.
                        q.content = new Layout(contentObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                questions.add(q);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        return questions;
    }

    /**
     * Builds one MCQ_SINGLE_CHOICE question with four options, empty labels and a scale from 0 to
     * 0; any exception gives an empty list.
     */
    public static List<Question> sampleQuestions() {
        List<Question> questions = new ArrayList<>();
        try {
            JSONArray options = new JSONArray();
            JSONObject optionObj;
            optionObj = new JSONObject();
            optionObj.put("optionId", "option1");
            optionObj.put("optionText", "Product-Led User Research");
            options.put(optionObj);
            optionObj = new JSONObject();
            optionObj.put("optionId", "option2");
            optionObj.put("optionText", "Cold calling users");
            options.put(optionObj);
            optionObj = new JSONObject();
            optionObj.put("optionId", "option3");
            optionObj.put("optionText", "Email Surveys");
            options.put(optionObj);
            optionObj = new JSONObject();
            optionObj.put("optionId", "option4");
            optionObj.put("optionText", "Something Else");
            options.put(optionObj);
            Question question1 = new Question("question123","MCQ_SINGLE_CHOICE",
                    "What is the fastest way to get user inputs?",
            "This will help us improve your experience",options,
            new JSONArray(), "","",0,0,
                    "","");
            questions.add(question1);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        return questions;
    }
}
