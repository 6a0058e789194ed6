/*
 * Holds one campaign parsed from a JSON config and decides when to dispatch its show, PRE_,
 * DISMISS_ and DROP events. initialize validates eligibility (enabled flag, minimum version, id,
 * date range, frequency caps, audience, trigger check) and then builds four condition groups. Each
 * group becomes an infix token list of parentheses, AND/OR strings and Boolean placeholders, and a
 * parallel index list records where each placeholder sits. checkSequenceAt is public and is also
 * called during parsing; it either runs the group's runnable at once or, for sequenced groups,
 * activates the next condition and runs the runnable only when the last one is met. Each runnable
 * writes Condition.isSatisfied into the placeholders, evaluates the list left to right and
 * dispatches through SDKController on success. The surface path also enforces interval breaks and
 * session, daily and total caps, and recordShown persists counts through ContextEvaluator.
 */
package com.ixtelin.androidsdk.core.contextevaluator.models;

import android.content.ContentValues;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextCampaign {
    private static final String TAG = "d";
    private final MessageMeta meta;
    private final Audience audience;
    private final DateRange dateRange;
    private final TriggerCheck triggerCheck;
    private final FrequencyCap frequency;
    /**
     * Four condition groups, each paired by position with the value list and index list of the
     * same group below.
     */
    private final ArrayList<Condition> conditions, terminateConditions, preConditions, dismissConditions;
    /**
     * Token lists for evaluateExpression: strings from each condition's leading and trailing
     * expressions, the join operator between conditions, and one Boolean placeholder per
     * condition. For A with leading "(" and B with trailing ")" joined by AND, the list is ["(",
     * false, "AND", false, ")"].
     */
    private final ArrayList<Object> conditionValues, terminateValues, preValues, dismissValues;
    /**
     * indexes.get(i) is the position of condition i's placeholder in the matching value list, and
     * evaluateConditions and resetConditionValues overwrite only those slots.
     */
    private final ArrayList<Integer> conditionIndexes, terminateIndexes, preIndexes, dismissIndexes;
    /**
     * campaignId is taken from the config's _id during validation. actionTime is set from outside
     * and handed to ContextEvaluator.isTime before a non-session show.
     */
    private String campaignId, actionTime;
    /**
     * Optional filter built from ses_cfg; when present and not enabled, both canShowNow and
     * canDismiss refuse.
     */
    private AppEventFilter curEventCheck;
    /**
     * inInterval blocks shows until clearBreakRunnable runs after the frequency time interval.
     * canShow is cleared after a non-session show and set again by saveShownCount.
     */
    private boolean inInterval = false, canShow = true;
    /**
     * Shows made by this instance since the last validateConfig, compared with both the session
     * limit and the remaining total count.
     */
    private int sessionShownCount = 0;
    /**
     * Per-group flags read by checkSequenceAt to choose between ordered activation and running the
     * runnable directly.
     */
    private boolean sequenceEnabled = false, preSequenceEnabled = false, terminateSequenceEnabled = false, dismissSequenceEnabled = false;
    /**
     * Posted to the background thread after each show so the interval break ends once the
     * configured interval has passed.
     */
    private final Runnable clearBreakRunnable = new Runnable() {
        @Override
        public void run() {
            clearIntervalBreak();
        }
    };

    /**
     *  Condition groups, by type:
     *  0 - surface conditions, which show the campaign when satisfied
     *  1 - pre conditions, which dispatch a PRE_ event when satisfied
     *  2 - terminate conditions, which drop the campaign when satisfied
     *  3 - dismiss conditions, which dispatch a DISMISS_ event when satisfied
    */

    private final Runnable conditionRunnable = new Runnable() {
        @Override
        public void run() {
            onConditionSatisfied();
        }
    };
    private final Runnable preRunnable = new Runnable() {
        @Override
        public void run() {
            // A PRE_ event passes the same gates as a show, including the check that no action is
            // being shown.
            if (!canShowNow()) return;
            if (evaluateConditions(preConditions, preValues, preIndexes)) {
                Logger.debug(getTag(), "Pre Check is satisfied " + meta.getName());
                String eventName = "PRE_" + meta.getType();
                SDKController.getInstance().dispatchEvent(new MessageEvent(eventName, campaignId, meta.getName()));
                // Placeholders go back to false after a dispatch, and evaluateConditions rewrites
                // them from isSatisfied on the next run.
                resetConditionValues(preConditions, preValues, preIndexes);
            }
        }
    };
    private final Runnable terminateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!canShowNow()) return;
            if (evaluateConditions(terminateConditions, terminateValues, terminateIndexes)) {
                Logger.debug(getTag(), "Term Check is satisfied " + meta.getName());
                SDKController.getInstance().dispatchEvent(new MessageEvent("DROP", campaignId, meta.getName()));
                // Action 2 raises the shown counters until shownCount exceeds the remaining count,
                // then stores the result.
                saveShownCount(campaignId, 2);
                // Disposes the conditions of all four groups and empties their lists.
                clearAllConditions();
                Attributes attributes = new Attributes();
                attributes.putAttribute("id", campaignId);
                attributes.putAttribute("message_name", meta.getName());
                IxtelinSDK.logAppEvent("apx_campaign_terminated", attributes);
                resetConditionValues(terminateConditions, terminateValues, terminateIndexes);
            }
        }
    };
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // canDismiss skips the action-being-shown check, so dismissal is evaluated while
            // ContextEvaluator reports an action shown.
            if (!canDismiss()) return;
            if (evaluateConditions(dismissConditions, dismissValues, dismissIndexes)) {
                Logger.debug(getTag(), "Dismiss Check is satisfied " + meta.getName());
                String eventName = "DISMISS_" + meta.getType();
                SDKController.getInstance().dispatchEvent(new MessageEvent(eventName, campaignId, meta.getName()));
                resetConditionValues(dismissConditions, dismissValues, dismissIndexes);
            }
        }
    };

    /**
     * Only creates empty holders; initialize fills them from a config.
     */
    public ContextCampaign () {
        this.meta = new MessageMeta();
        this.audience = new Audience();
        this.dateRange = new DateRange();
        this.triggerCheck = new TriggerCheck();
        this.frequency = new FrequencyCap();
        this.conditions = new ArrayList<>();
        this.conditionValues = new ArrayList<>();
        this.conditionIndexes = new ArrayList<>();
        this.terminateConditions = new ArrayList<>();
        this.terminateValues = new ArrayList<>();
        this.terminateIndexes = new ArrayList<>();
        this.preConditions = new ArrayList<>();
        this.preValues = new ArrayList<>();
        this.preIndexes = new ArrayList<>();
        this.dismissConditions = new ArrayList<>();
        this.dismissValues = new ArrayList<>();
        this.dismissIndexes = new ArrayList<>();
    }

    // this runnable will be fired when each interval break will be over
    private void clearIntervalBreak() {
        inInterval = false;
    }

    /**
     * Runs the surface group. It checks eligibility and evaluates the expression, then applies
     * gates in this order: interval break, visibility and total count, session limit, daily limit,
     * action time. Only after all of them does it dispatch. An exception from any step is logged
     * and not rethrown.
     */
    private void onConditionSatisfied () {
        try {
            SDKController controller = SDKController.getInstance();
            if (!canShowNow()) return;
            if (evaluateConditions(conditions, conditionValues, conditionIndexes)) {
                Logger.i(TAG, "onConditionSatisfied: " + meta.getName());
                // Context-only campaigns log apx_context_evaluated with id, name and any meta attr
                // values, and still pass through the show gates below.
                if (meta.isOnlyContext()) {
                    Attributes attributes = new Attributes();
                    attributes.putAttribute("id", campaignId);
                    attributes.putAttribute("message_name", meta.getName());
                    JSONObject attr = meta.getAttr();
                    if (attr != null && attr.length() > 0) {
                        attributes.putAttributes(attr);
                    }
                    controller.logAppEvent(null, "apx_context_evaluated", attributes);
                }
                // The reset happens before the gates, so it applies whether or not the event is
                // dispatched.
                resetConditionValues(conditions, conditionValues, conditionIndexes);
                // this is to make sure that this campaign is not shown under some interval break or done more than maximum times
                if (inInterval || !canShow || sessionShownCount >= frequency.getCount()) {
                    // Conditions are disposed only when the total count is exhausted. An active
                    // break only logs, and a pending non-session show (canShow false) returns
                    // silently, leaving conditions for a later attempt.
                    if (inInterval) {
                        Logger.e(TAG, "Interval Break is not completed yet", null);
                    } else if (canShow) {
                        Logger.e(TAG, "Maximum display limit exhausted for: " + campaignId, null);
                        clearAllConditions();
                    }
                    return;
                }
                // Without ses_lmt the session limit is Integer.MAX_VALUE. Reaching a configured
                // limit disposes the conditions for this instance.
                if (sessionShownCount >= frequency.getSessionLimit()) {
                    Logger.e(TAG, "Maximum limit reached per session", null);
                    clearAllConditions();
                    return;
                }
                int shownToday = frequency.getShownToday(), maxDaily = frequency.getDayLimit();
                // The daily cap applies only to non-session validity with a configured day_lmt.
                // For example, day_lmt 3 with 3 shows today clears the conditions.
                if (frequency.isDaily() && (maxDaily != Integer.MAX_VALUE) && (shownToday >= maxDaily)) {
                    Logger.e(TAG, "Maximum limit reached per day", null);
                    clearAllConditions();
                    return;
                }
                // A rejection by isTime returns without clearing conditions, so a later evaluation
                // can try again.
                if (!frequency.getValidity().equals("SESSION")) {
                    if (!ContextEvaluator.getInstance().isTime(actionTime)) {
                        Logger.e(TAG, "Not the right time to act", null);
                        return;
                    }
                }
                controller.dispatchEvent(new MessageEvent(meta.getType(), campaignId, meta.getName()));

                // canShow stays false until recordShown reaches saveShownCount, which blocks
                // further non-session shows in between.
                if (!frequency.getValidity().equals("SESSION")) {
                    canShow = false;
                }
                sessionShownCount++;
                inInterval = true;
                // schedule the end of the interval break
                try {
                    controller.dispatchToBackgroundThread(clearBreakRunnable, frequency.getTimeInterval());
                } catch (Exception e) {
                    SDKController.getInstance().logException("cfgi_handler", e);
                    // If scheduling fails the break ends at once, so inInterval does not stay true
                    // with nothing left to reset it.
                    clearIntervalBreak();
                }
            }
        } catch (Exception e) {
            SDKController.getInstance().logException("vACs", e);
        }
    }

    /**
     * With sequencing off, any call runs the runnable. With it on, the condition at index must be
     * satisfied, and so must the one before it; then the next condition is activated, or the
     * runnable runs if index is the last. For example, with three conditions where 0 and 1 are
     * met, a call at 1 activates 2, and only a later call at 2 runs the runnable. An index outside
     * the list returns silently.
     */
    private void checkSequence(ArrayList<Condition> conds, Runnable runnable, int index, boolean seqEnabled) {
        if (seqEnabled) {
            try {
                Condition condition = conds.get(index);
                if (condition != null && condition.isSatisfied()) {
                    try {
                        if (index > 0) {
                            Condition previous = conds.get(index - 1);
                            if (previous != null && !previous.isSatisfied()) {
                                return;
                            }
                        }
                    } catch (IndexOutOfBoundsException ignore) {
                    }
                    if (index + 1 < conds.size()) {
                        Condition next = conds.get(index + 1);
                        if (next != null) next.activate();
                    } else {
                        runnable.run();
                    }
                }
            } catch (IndexOutOfBoundsException ignore) {
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Rebuilds one group. Items are sorted by their sequence field when sequencing is on, and each
     * one that initializes is added with its tokens. The value and index lists are only appended
     * to, so the caller must clear them first, as loadConditions does. For sequenced groups,
     * satisfied conditions at the front are then replayed through checkSequenceAt, which can
     * activate the next step or run the runnable during parsing.
     */
    private void parseConditions(int cType, JSONArray parentArray, ArrayList<Condition> metaConditions, ArrayList<Object> conditionValues, ArrayList<Integer> conditionIndexes, boolean seqEnabled) throws JSONException {
        metaConditions.clear();
        ArrayList<JSONObject> tempList = new ArrayList<>();
        for (int index = 0; index < parentArray.length(); index++) {
            JSONObject item = parentArray.getJSONObject(index);
            tempList.add(item);
        }
        if (seqEnabled) {
            Collections.sort(tempList, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject jsonObject1, JSONObject jsonObject2) {
                    // A missing sequence field counts as 0, and equal values keep array order
                    // because Collections.sort is stable.
                    int seq1 = jsonObject1.optInt("sequence"), seq2 = jsonObject2.optInt("sequence");
                    return seq1 == seq2 ? 0 : seq1 < seq2 ? -1 : 1;
                }
            });
        }
        int size = tempList.size();
        for (int index = 0; index < size; index++) {
            JSONObject item = tempList.get(index);
            Condition condition = new Condition();
            if (condition.initialize(item, campaignId, seqEnabled, index)) {
                condition.setType(cType);
                metaConditions.add(index, condition);
                String expString = condition.getLeadingExpression();
                if (!expString.isEmpty()) {
                    // split the exp string by space to add each value
                    Collections.addAll(conditionValues, expString.split(" "));
                }
                // Placeholder for this condition's result; its position is recorded so
                // evaluateConditions can overwrite it in place.
                conditionValues.add(false);
                conditionIndexes.add(conditionValues.size() - 1);
                expString = condition.getTrailingExpression();
                if (!expString.isEmpty()) {
                    Collections.addAll(conditionValues, expString.split(" "));
                }
                // No join operator follows the last array item.
                if (index != (size - 1)) {
                    conditionValues.add(condition.getJoinOperator());
                }
            }
        }
        if (seqEnabled) {
            int index = 0;
            while (index < size) {
                // The walk stops at the first unmet condition, since checkSequence at later
                // positions would return anyway on an unmet predecessor.
                boolean cMet = metaConditions.get(index).isSatisfied();
                if (!cMet) break;
                checkSequenceAt(index, cType);
                index++;
            }
        }
    }

    /**
     * Pops two operands and pushes their AND, or their OR for any other operator. With fewer than
     * two operands the operator is dropped and the stack is unchanged.
     */
    private void applyOperator(Stack<Boolean> operandStack, String operator) {
        if (operandStack.size() >= 2) {
            boolean operand1 = operandStack.pop(), operand2 = operandStack.pop();
            boolean result;
            if (operator.equals("AND")) {
                result = operand1 && operand2;
            } else {
                result = operand1 || operand2;
            }

            operandStack.push(result);
        }
    }

    /**
     * Evaluates tokens strictly left to right, with no precedence of AND over OR. An operator
     * applies as soon as its right operand arrives unless an open parenthesis sits on top, and ")"
     * applies pending operators back to its "(". For example, [true, "OR", false, "AND", false]
     * gives (true OR false) AND false = false. Unknown strings are ignored, and a token that is
     * neither String nor Boolean throws IllegalArgumentException to the caller.
     */
    private boolean evaluateExpression(Object[] expression) {
        Stack<String> operatorStack = new Stack<>();
        Stack<Boolean> operandStack = new Stack<>();
        boolean value;
        try {
            for (Object token : expression) {
                if (token instanceof String) {
                    switch ((String) token) {
                        case "(":
                        case "AND":
                        case "OR":
                            operatorStack.push((String) token);
                            break;
                        case ")":
                            String operator;
                            // A ")" with no "(" below pops an empty stack, and the
                            // EmptyStackException handler turns that into false.
                            while (!(operator = operatorStack.pop()).equals("(")) {
                                applyOperator(operandStack, operator);
                            }
                            break;
                    }
                } else if (token instanceof Boolean) {
                    operandStack.push((Boolean) token);
                    // An operator directly after "(" waits until its group closes.
                    if (operatorStack.size() >= 1) {
                        if (!operatorStack.peek().equals("(")) {
                            String operator = operatorStack.pop();
                            if (operator.equals("AND") || operator.equals("OR")) {
                                applyOperator(operandStack, operator);
                            }
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Invalid type: " + token);
                }
            }

            // One operator over two operands remains when an operator precedes a parenthesised
            // group. For example, [true, "AND", "(", false, "OR", true, ")"] ends with AND over
            // true and true, giving true. Any other leftover shape gives false.
            if (operatorStack.size() == 1 && operandStack.size() == 2) {
                boolean operand1 = operandStack.pop(), operand2 = operandStack.pop();
                String operator = operatorStack.pop();
                if (operator.equals("AND")) {
                    value = operand1 && operand2;
                } else if (operator.equals("OR")) {
                    value = operand1 || operand2;
                } else {
                    value = false;
                }
            } else if (operandStack.size() == 1 && operatorStack.empty()) {
                value = operandStack.pop();
            } else {
                value = false;
            }
        } catch (EmptyStackException e) {
            operandStack.clear();
            operatorStack.clear();
            return false;
        } finally {
            operandStack.clear();
            operatorStack.clear();
        }

        return value;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Writes each condition's current isSatisfied into its recorded slot, then evaluates the whole
     * list. All three lists must come from one parseConditions call so sizes and positions line
     * up.
     */
    private boolean evaluateConditions(ArrayList<Condition> metaConditions, ArrayList<Object> conditionValues, ArrayList<Integer> conditionIndexes) {
        int size = metaConditions.size();
        for (int index = 0; index < size; index++) {
            Condition condition = metaConditions.get(index);
            int position = conditionIndexes.get(index);
            conditionValues.remove(position);
            conditionValues.add(position, condition.isSatisfied());
        }
        return evaluateExpression(conditionValues.toArray());
    }

    // this function validates this campaign instance if it is eligible
    private boolean validateConfig(JSONObject appsConfigInstance) {
        // Show state is reset first, so re-initializing ends any break and restarts the session
        // count even if validation then fails. Checks run in order and the first failure returns
        // false. JSON and date parse errors are logged and also return false.
        try {
            // reset the visibility
            canShow = true;
            sessionShownCount = 0;

            // reset the interval break
            inInterval = false;

            if (!appsConfigInstance.optBoolean("enabled")) return false;

            int minVC = appsConfigInstance.optInt("min_version", -1);
            // Fixed version code compared with min_version; a missing min_version reads as -1 and
            // passes.
            int versionCode = 158;
            if (versionCode < minVC) {
                Logger.e(TAG, "Minimum version check failed", null);
                return false;
            }
            String id = appsConfigInstance.optString("_id");
            if (id.isEmpty()) return false;
            campaignId = id;
            // meta is required, and getJSONObject throws when it is absent, which fails
            // validation.
            JSONObject meta = appsConfigInstance.getJSONObject("meta");
            this.meta.parse(meta);
            if (!dateRange.parse(appsConfigInstance)) {
                Logger.e(TAG, "Configuration is not in fall between provided dates", null);
                return false;
            }

            frequency.parseFrequency(appsConfigInstance.getJSONObject("frequency"), id);
            int campaignCount = frequency.getCount();
            // The count here is what remains after stored shows. For example, count 3 with 3
            // already shown gives 0, and the campaign is rejected.
            if (campaignCount < 1) {
                Logger.e(TAG, "Frequency count reached it's maximum", null);
                return false;
            }
            int maxDaily = frequency.getDayLimit(), shownToday = frequency.getShownToday();
            // Without day_lmt, maxDaily is Integer.MAX_VALUE, and under SESSION validity
            // shownToday is 0, so this check passes in those cases.
            if (shownToday >= maxDaily) {
                Logger.e(TAG, "Maximum limit reached per day", null);
                return false;
            }
            int sessionLimit = frequency.getSessionLimit();
            if (maxDaily < 1 || sessionLimit < 1) {
                Logger.e(TAG, "Count can't be zero", null);
                return false;
            }

            JSONObject audienceJSON = appsConfigInstance.getJSONObject("audience");
            if (!audience.parse(audienceJSON)) {
                Logger.e(TAG, "Invalid config", null);
                return false;
            }

            triggerCheck.parse(appsConfigInstance);

            JSONArray curEventCheckJSON = appsConfigInstance.optJSONArray("ses_cfg");
            if (curEventCheckJSON != null) {
                curEventCheck = new AppEventFilter();
                curEventCheck.registerFilters(curEventCheckJSON);
            }

            // Read only after every check passes; loadConditions uses it for the surface group.
            sequenceEnabled = appsConfigInstance.optBoolean("sequence_enabled");
        } catch (JSONException | ParseException e) {
            SDKController.getInstance().logException("cfgi_rtm_init", e);
            return false;
        }

        return true;
    }

    /**
     * conditions and terminate_info are required, while pre_cs and dismiss_info are optional. A
     * missing optional group leaves its sequence flag unchanged. Any JSON or index error disposes
     * all conditions and returns false.
     */
    private boolean loadConditions(JSONObject config) {
        try {
            // Drops earlier conditions, values and indexes before parsing.
            clearAllConditions();
            conditionValues.clear(); conditionIndexes.clear(); preValues.clear(); preIndexes.clear();
            terminateValues.clear(); terminateIndexes.clear(); dismissValues.clear(); dismissIndexes.clear();
            // Depends on sequenceEnabled and campaignId set by validateConfig, so validation must
            // run first.
            parseConditions(0, config.getJSONArray("conditions"), conditions, conditionValues, conditionIndexes, sequenceEnabled);
            JSONArray preList = config.optJSONArray("pre_cs");
            if (preList != null) {
                preSequenceEnabled = config.optBoolean("pre_cs_seq_enabled", false);
                parseConditions(1, preList, preConditions, preValues, preIndexes, preSequenceEnabled);
            }
            JSONObject terminate = config.getJSONObject("terminate_info");
            JSONArray terminateArray = terminate.optJSONArray("conditions");
            if (terminateArray != null) {
                terminateSequenceEnabled = terminate.optBoolean("sequence_enabled", false);
                parseConditions(2, terminateArray, terminateConditions, terminateValues, terminateIndexes, terminateSequenceEnabled);
            }
            JSONObject dismissJSON = config.optJSONObject("dismiss_info");
            if (dismissJSON != null) {
                JSONArray dismissCondition = dismissJSON.optJSONArray("conditions");
                if (dismissCondition != null) {
                    dismissSequenceEnabled = dismissJSON.optBoolean("sequence_enabled", false);
                    parseConditions(3, dismissCondition, dismissConditions, dismissValues, dismissIndexes, dismissSequenceEnabled);
                }
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            SDKController.getInstance().logException("cfgi_rtm_init", e);
            clearAllConditions();
            return false;
        }
        return true;
    }
    /**
     * Session-validity campaigns persist nothing. Otherwise canShow is re-enabled and the counters
     * rise for action 0 (one show) or action 2. One row keyed by uuid and today's date string is
     * saved, holding today's count for a daily campaign with a day_lmt or the total otherwise.
     */
    private void saveShownCount(String campaignId, int action) {
        // This function is used to store the information whether the campaign is shown or not

        if (frequency.getValidity().equals("SESSION")) return;
        canShow = true;
        if (action == 0) {
            frequency.increment();
        } else if (action == 2) {
            int max = frequency.getCount();
            // For example, count 3 with shownCount 2 increments twice, leaving shownCount 4.
            while (frequency.getShownCount() <= max) {
                frequency.increment();
            }
        }
        String todayDate = SDKController.getInstance().getDateTimeUtils().getDateString(new Date());
        ContentValues cv = new ContentValues();
        cv.put("uuid", campaignId);
        cv.put("date", todayDate);
        int daily = frequency.getDayLimit();
        cv.put("count", (frequency.isDaily() && (daily != Integer.MAX_VALUE)) ? frequency.getShownToday() : frequency.getShownCount());
        ContextEvaluator.getInstance().saveCount(cv);
    }

    /**
     * dispose runs on each condition before the list is emptied.
     */
    private void clearConditions(ArrayList<Condition> condList) {
        for (int index = 0, size = condList.size(); index < size; index++) {
            condList.get(index).dispose();
        }
        condList.clear();
    }

    private void refreshConditions(ArrayList<Condition> condList) {
        for (int index = 0, size = condList.size(); index < size; index++) {
            condList.get(index).refresh();
        }
    }

    /**
     * Puts false back into each placeholder slot; with an empty condition list nothing changes.
     */
    private void resetConditionValues(ArrayList<Condition> condList, ArrayList<Object> condValueList, ArrayList<Integer> condIList) {
        for (int index = 0, size = condList.size(); index < size; index++) {
            int valueIndex = condIList.get(index);
            condValueList.remove(valueIndex);
            condValueList.add(valueIndex, false);
        }
    }

    /**
     * Requires the date range, a valid audience matching current user and session attributes, the
     * trigger check, the optional ses_cfg filter, and that ContextEvaluator reports no action
     * being shown.
     */
    private boolean canShowNow() {
        SDKController controller = SDKController.getInstance();
        JSONObject userAttr = controller.getUserAttributes();
        JSONObject sessionAttr = controller.getSessionAttributes();
        boolean flag = audience.matches(userAttr, sessionAttr);
        if (dateRange.isInRange() && audience.isValid() && flag) {
            if (!triggerCheck.isSatisfied()) {
                return false;
            }
            if ((curEventCheck != null) && !curEventCheck.getEnabled()) {
                Logger.e(TAG, "Cur Event Check failed", null);
                return false;
            }
            if (ContextEvaluator.getInstance().isActionBeingShown()) {
                Logger.e(TAG, "An action already being shown, can't show " + meta.getName(), null);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same gates as canShowNow except the action-being-shown check.
     */
    private boolean canDismiss() {
        SDKController controller = SDKController.getInstance();
        JSONObject userAttr = controller.getUserAttributes();
        JSONObject sessionAttr = controller.getSessionAttributes();
        boolean flag = audience.matches(userAttr, sessionAttr);
        if (dateRange.isInRange() && audience.isValid() && flag) {
            if (!triggerCheck.isSatisfied()) {
                return false;
            }
            if ((curEventCheck != null) && !curEventCheck.getEnabled()) {
                Logger.e(TAG, "Cur Event Check failed", null);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sends a position in group cType 0 to 3 to checkSequence with that group's runnable and flag;
     * other values do nothing. Holding this object's lock makes checkSequenceAt calls on one
     * campaign run one at a time.
     */
    public void checkSequenceAt(int position, int cType) {
        if (cType == 0) {
            synchronized (this) {
                checkSequence(conditions, conditionRunnable, position, sequenceEnabled);
            }
        } else if (cType == 1) {
            synchronized (this) {
                checkSequence(preConditions, preRunnable, position, preSequenceEnabled);
            }
        } else if (cType == 2) {
            synchronized (this) {
                checkSequence(terminateConditions, terminateRunnable, position, terminateSequenceEnabled);
            }
        } else if (cType == 3) {
            synchronized (this) {
                checkSequence(dismissConditions, dismissRunnable, position, dismissSequenceEnabled);
            }
        }
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    // validates the config instance and loads all of its conditions into this object
    public boolean initialize(JSONObject appsConfigInstance) {
        // loadConditions runs only after validation succeeds, because it relies on campaignId and
        // sequence_enabled set there.
        if (validateConfig(appsConfigInstance) && loadConditions(appsConfigInstance)) {
            return true;
        }
        Logger.e(TAG, "Failed to initialize the config item", null);
        return false;
    }

    /**
     * Counts one show of uuid through saveShownCount with action 0, which also lets a non-session
     * campaign show again.
     */
    public void recordShown(String uuid) {
        saveShownCount(uuid, 0);
    }

    public String getActionTime() {
        return actionTime;
    }

    /**
     * Dismiss conditions are not refreshed by refreshAllConditions.
     */
    public void clearAllConditions () {
        // Value and index lists stay in place; loadConditions clears those itself before parsing.
        clearConditions(conditions);
        clearConditions(terminateConditions);
        clearConditions(preConditions);
        clearConditions(dismissConditions);
    }

    /**
     * Calls refresh on surface, pre and terminate conditions without touching their value lists.
     */
    public void refreshAllConditions () {
        refreshConditions(conditions);
        refreshConditions(preConditions);
        refreshConditions(terminateConditions);
    }
}
