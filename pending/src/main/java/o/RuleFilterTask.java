/*
 * Sorts a list of targets into those whose rule conditions hold and those whose conditions do not.
 * The check runs on an AsyncTask background thread, and both lists go to a callback when it
 * finishes. doInBackground calls partitionFields, which runs evaluate on each target's conditions,
 * and onPostExecute passes the resulting pair to deliverResult. evaluate collects the event and
 * attribute names the rules mention and loads them in two batch queries. It then turns each
 * condition into a "true"/"false" placeholder and hands the list, with OPERATOR conditions kept in
 * place, to ConditionCombiner.
 */
package o;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.UserDatabase;

/**
 * The task at hand is to filter valid and invalid entities
 * based on given ruleset.
 */
public class RuleFilterTask extends AsyncTask {
    /**
     * Shared by all instances and used only by countInRange to parse stored timestamp arrays.
     */
    public static final Gson gson = new Gson();
    /**
     * Captures the generic type List<Long> so Gson builds Long elements from a JSON array such as
     * [1000,2000].
     */
    public static final Type listType = new TypeCapture<List<Long>>() {
    }.getType();

    /**
     * Called once from deliverResult with the valid and invalid lists.
     */
    public PartitionCallback callback;
    /**
     * Targets to partition; each one's conditions list is passed to evaluate, and the list is read
     * on the background thread.
     */
    public List<Target> fields;

    public RuleFilterTask(List<Target> fields, PartitionCallback callback) {
        this.fields = fields;
        this.callback = callback;
    }

    /**
     * Compares two strings numerically when both look like decimal numbers, otherwise
     * lexicographically; e.g. "10" against "9" is positive numerically, whereas plain string order
     * would put "10" first.
     */
    public static int compareValues(String first, String second) {
        // The pattern accepts an optional sign followed by digits with an optional fractional
        // part, or a leading-dot fraction such as ".5"; a lone "." or "1e3" does not match.
        if (first.matches("[+-]?(?:\\d+\\.?\\d*|\\d*\\.\\d+)") && second.matches("[+-]?(?:\\d+\\.?\\d*|\\d*\\.\\d+)")) {
            try {
                // If parsing throws, the stack trace is printed and the string comparison below
                // decides instead.
                return Double.compare(Double.parseDouble(first), Double.parseDouble(second));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Mixed inputs such as "1.5" and "abc" are ordered by String.compareTo, character by
        // character.
        return first.compareTo(second);
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Runs off the main thread, so the database reads in evaluate happen here.
        return partitionFields();
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs on the main thread with the Pair that partitionFields returned from doInBackground.
        deliverResult((Pair) result);
    }

    /**
     * Returns false for a null list, for any malformed condition and for any exception during
     * evaluation, and true for an empty list; otherwise the answer comes from ConditionCombiner
     * over the evaluated results.
     */
    public static Boolean evaluate(List<Condition> conditions) {
        if (conditions == null) return false;
        if (conditions.size() == 0) return true; // Allow empty condition

        // The database comes from the app-wide component; without it every rule set with at least
        // one condition fails.
        UserDatabase db = appHolder.getComponent().getUserDatabase();

        if (db == null) return false;

        // These name lists feed the two batch queries below, so each condition does not need its
        // own lookup.
        List<String> neededEventNames = new ArrayList<>();
        List<String> neededAttributeNames = new ArrayList<>();

        // Get a list of things we need from db
        for (Condition cond : conditions) {
            String condType = cond.type;
            // All conditions have their type checked here, but only EVENT and ATTRIBUTE conditions
            // have their names checked; other types add nothing to fetch.
            if (condType == null) return false; // Broken rule

            switch (condType) {
                case "EVENT":
                    if (cond.name == null) return false; // Broken rule
                    neededEventNames.add(cond.name);
                    // The second event of a windowed count is fetched too, so resolveValue can
                    // read its last use time.
                    if (cond.secondName != null)
                        neededEventNames.add(cond.secondName);
                    break;
                case "ATTRIBUTE":
                    if (cond.name == null) return false; // Broken rule
                    neededAttributeNames.add(cond.name);
                    break;
            }
        }

        List<StoredEvent> events = new ArrayList<>();
        List<StoredAttribute> attributeList = new ArrayList<>();
        // A failing query is logged and leaves the list empty, so the rules then see the items as
        // missing rather than aborting.
        try {
            events = db.eventDao().getByNames(neededEventNames);
            attributeList = db.attributeDao().getByNames(neededAttributeNames);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, StoredEvent> neededEvents = new HashMap<>();
        Map<String, StoredAttribute> neededAttributes = new HashMap<>();

        // Indexed by stored key and by attribute name; when two rows share one, the later row
        // replaces the earlier.
        for (StoredEvent e : events) neededEvents.put(e.key, e);
        for (StoredAttribute a : attributeList) neededAttributes.put(a.name, a);

        // LET THE EVALUATION BEGIN
        {
            try {
                // Holds one result per evaluated condition in the original order, with OPERATOR
                // conditions interleaved.
                List<Condition> evaluatedCond = new ArrayList<>();

                for (Condition cond : conditions) {
                    // A fresh placeholder whose value becomes the string "true" or "false" for
                    // this condition's outcome.
                    Condition temp = new Condition("Evaluated", null, null,
                            null, null, null);

                    // cond.type is non-null here because the first loop returned false on null
                    // types.
                    switch (cond.type) {
                        case "TIMESTAMP":
                            // A null operator makes this switch throw, which the outer catch turns
                            // into false; an unknown operator adds the placeholder with its value
                            // left as constructed.
                            switch (cond.operator) {
                                case "EQUALS":
                                    // Compares the current time in milliseconds with the rule's
                                    // value; a non-numeric value throws NumberFormatException and
                                    // the whole rule set evaluates to false.
                                    temp.value = String.valueOf(
                                            cond.value != null && System.currentTimeMillis() == Long.parseLong(cond.value)
                                    );
                                    break;
                                case "GREATER_THAN":
                                    temp.value = String.valueOf(
                                            cond.value != null && System.currentTimeMillis() > Long.parseLong(cond.value)
                                    );
                                    break;
                                case "GREATER_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(
                                            cond.value != null && System.currentTimeMillis() >= Long.parseLong(cond.value)
                                    );
                                    break;
                                case "LESS_THAN":
                                    temp.value = String.valueOf(
                                            cond.value != null && System.currentTimeMillis() < Long.parseLong(cond.value)
                                    );
                                    break;
                                case "LESS_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(
                                            cond.value != null && System.currentTimeMillis() <= Long.parseLong(cond.value)
                                    );
                                    break;
                            }
                            evaluatedCond.add(temp);
                            break;
                        case "ATTRIBUTE":
                            // sa is null when the attribute was not found; every operator below
                            // except IS_NOT_ONE_OF then yields false.
                            StoredAttribute sa = neededAttributes.get(cond.name);
                            if (cond.operator == null) return false;
                            switch (cond.operator) {
                                case "EQUALS":
                                    temp.value = String.valueOf(sa != null && sa.value != null &&
                                            sa.value.equals(cond.value)
                                    );
                                    break;
                                // A stored value compared with a null rule value counts as not
                                // equal, so this is true whenever the attribute has a value.
                                case "NOT_EQUALS":
                                    temp.value = String.valueOf(sa != null && sa.value != null &&
                                            !sa.value.equals(cond.value)
                                    );
                                    break;
                                case "GREATER_THAN":
                                    // Ordering uses compareValues, so "10" GREATER_THAN "9" holds
                                    // numerically, while "b" GREATER_THAN "a" is decided by string
                                    // order.
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            compareValues(sa.value, cond.value) > 0
                                    );
                                    break;
                                case "GREATER_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            compareValues(sa.value, cond.value) >= 0
                                    );
                                    break;
                                case "LESS_THAN":
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            compareValues(sa.value, cond.value) < 0
                                    );
                                    break;
                                case "LESS_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            compareValues(sa.value, cond.value) <= 0
                                    );
                                    break;
                                case "CONTAINS":
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            sa.value.contains(cond.value)
                                    );
                                    break;
                                case "DOES_NOT_CONTAIN":
                                    temp.value = String.valueOf(sa != null && sa.value != null && cond.value != null &&
                                            !sa.value.contains(cond.value)
                                    );
                                    break;
                                case "EXISTS":
                                    // True whenever the attribute row exists, even if its stored
                                    // value is null.
                                    temp.value = String.valueOf(sa != null);
                                    break;
                                case "IS_ONE_OF":
                                    if (cond.value != null && sa != null && sa.value != null) {
                                        // The rule value is split on bare commas without trimming,
                                        // so "a, b" yields entries "a" and " b", and a stored "b"
                                        // does not match.
                                        List<String> values = Arrays.asList(cond.value.split(","));
                                        temp.value = String.valueOf(sa.value != null && cond.value != null &&
                                                values.contains(sa.value)
                                        );
                                    } else {
                                        temp.value = String.valueOf(false);
                                    }
                                    break;
                                case "IS_NOT_ONE_OF":
                                    if (cond.value != null && sa != null && sa.value != null) {
                                        List<String> values = Arrays.asList(cond.value.split(","));
                                        temp.value = String.valueOf(sa.value != null && cond.value != null &&
                                                !values.contains(sa.value)
                                        );
                                    } else {
                                        // A missing attribute or value counts as not being one of
                                        // the listed values, so the result is true.
                                        temp.value = String.valueOf(true);
                                    }
                                    break;
                                default:
                                    return false;
                            }
                            evaluatedCond.add(temp);
                            break;
                        case "EVENT":
                            // se is null when the event has no stored row; COUNT still resolves
                            // then, while LAST_USED and FIRST_USED leave aggregate null so every
                            // comparison below is false.
                            StoredEvent se = neededEvents.get(cond.name);
                            // A missing aggregate, or one not listed in the switches below,
                            // rejects the whole rule set.
                            if (cond.aggregate == null) return false;
                            Long aggregate = null;

                            if (se != null) {
                                switch (cond.aggregate) {
                                    case "COUNT":
                                        // resolveValue may return null when its window cannot be
                                        // built, which also makes every comparison false.
                                        aggregate = resolveValue(cond, neededEvents);
                                        break;
                                    case "LAST_USED":
                                        // Milliseconds elapsed since the last use; e.g. last used
                                        // at 1,000,000 with the clock at 1,060,000 gives 60,000,
                                        // so "LAST_USED GREATER_THAN 30000" holds.
                                        aggregate = System.currentTimeMillis() - se.lastUsed;
                                        break;
                                    case "FIRST_USED":
                                        aggregate = System.currentTimeMillis() - se.firstUsed;
                                        break;
                                    default:
                                        return false;
                                }
                            } else {
                                switch (cond.aggregate) {
                                    case "COUNT":
                                        // With no stored row the count is 0, unless resolveValue
                                        // returns null for a missing second event or an unfinished
                                        // window, so "COUNT LESS_THAN 5" can pass for an event
                                        // never seen.
                                        aggregate = resolveValue(cond, neededEvents);
                                        break;
                                    case "LAST_USED":
                                        break;
                                    case "FIRST_USED":
                                        break;
                                    default:
                                        return false;
                                }
                            }

                            if (cond.operator == null) return false;

                            switch (cond.operator) {
                                case "EQUALS":
                                    // aggregate is a Long compared with a primitive long, so ==
                                    // unboxes and compares numbers, not references.
                                    temp.value = String.valueOf(aggregate != null && cond.value != null &&
                                            aggregate == Long.parseLong(cond.value)
                                    );
                                    break;
                                case "GREATER_THAN":
                                    temp.value = String.valueOf(aggregate != null && cond.value != null &&
                                            aggregate > Long.parseLong(cond.value)
                                    );
                                    break;
                                case "GREATER_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(aggregate != null && cond.value != null &&
                                            aggregate >= Long.parseLong(cond.value)
                                    );
                                    break;
                                case "LESS_THAN":
                                    temp.value = String.valueOf(aggregate != null && cond.value != null &&
                                            aggregate < Long.parseLong(cond.value)
                                    );
                                    break;
                                case "LESS_THAN_OR_EQUALS":
                                    temp.value = String.valueOf(aggregate != null && cond.value != null &&
                                            aggregate <= Long.parseLong(cond.value)
                                    );
                                    break;
                                default:
                                    return false;
                            }

                            evaluatedCond.add(temp);
                            break;
                        // Combining operators are kept as they are rather than replaced, and one
                        // without an operand rejects the rule set.
                        case "OPERATOR":
                            if (cond.operand == null) return false;
                            evaluatedCond.add(cond);
                            break;

                        // Conditions of any other type are dropped without a result.
                        default:
                            break;
                    }
                }

                return ConditionCombiner.combine(evaluatedCond);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Resolve count for givent condition and given db entries
     *
     * @param c          condition that holds event count data
     * @param storageMap map of events who's data is from db
     * @return value as required by the condition
     */
    public static Long resolveValue(Condition c, Map<String, StoredEvent> storageMap) {
        // temp is null when the event has no stored row; countInRange then returns 0.
        StoredEvent temp = storageMap.get(c.name);
        Long currentTime = System.currentTimeMillis(); // now

        // Four cases, chosen by which of secondName and delay are set; window bounds are inclusive
        // milliseconds, and a null return means no count can be given yet.
        if (c.secondName == null && c.delay == null) {
            // Simplest use case
            if (temp == null) {
                return 0L;
            }
            return (long) temp.count;
        } else {

            Long firstTime, lastName;

            // for case where secondName is null:-
            if (c.secondName == null) {
                // use the first 'delay' from current time
                lastName = currentTime;
                // e.g. delay 60,000 at time 1,000,000 counts timestamps from 940,000 through
                // 1,000,000.
                firstTime = currentTime - c.delay;
            }

            // no delay: from the last use of the second event until now
            else if (c.delay == null) {

                StoredEvent second = storageMap.get(c.secondName);
                if (second != null) {
                    lastName = currentTime;
                    // The window runs from the second event's last use up to now.
                    firstTime = second.lastUsed;
                } else {
                    // Without the second event there is no start point for the window.
                    return null;
                }
            } else {
                // use the delay starting at the last use of the second event
                StoredEvent second = storageMap.get(c.secondName);
                if (second != null) {
                    firstTime = second.lastUsed;
                    // e.g. a second event last used at 500,000 with delay 60,000 gives a window
                    // ending at 560,000.
                    lastName = firstTime + c.delay;

                    // A window that ends in the future is not finished, so no count is given yet.
                    if (lastName > System.currentTimeMillis())
                        return null;
                } else {
                    return null;
                }
            }

            return countInRange(temp, firstTime, lastName);
        }
    }

    /**
     * Count an event between the range of timestamps. Always assuming the JSON in db is valid
     *
     * @param event event to count in
     * @param first start of time frame
     * @param last  end of time frame
     * @return count within the given range
     */
    public static long countInRange(StoredEvent event, Long first, Long last) {
        if (event == null) return 0;
        long count = 0;

        if(event.timestamps == null) {
            // Writes "[]" back onto the event object so Gson parses an empty list.
            event.timestamps = "[]";
        }

        // Parses the stored JSON array on every call; malformed JSON throws, which evaluate's
        // catch turns into false.
        List<Long> timings = gson.fromJson(event.timestamps, listType);
        for (Long ts : timings) {
            // Both ends are inclusive: with first 940,000 and last 1,000,000, a timestamp at
            // exactly 1,000,000 counts.
            if (ts >= first && ts <= last)
                count++;
        }
        return count;
    }

    /**
     * Each target lands in exactly one list, and both lists keep the input order.
     */
    public Pair<List<Target>, List<Target>> partitionFields() {
        List<Target> valid = new ArrayList<>();
        List<Target> invalid = new ArrayList<>();

        for (Target f : fields) {
            // Runs the database-backed check for each target one after another on the calling
            // thread.
            if (evaluate(f.conditions))
                valid.add(f);
            else invalid.add(f);
        }

        return new Pair<>(valid, invalid);
    }

    public void deliverResult(final Pair<List<Target>, List<Target>> data) {
        super.onPostExecute(data);
        final List<Target> validInApps = data.first;
        final List<Target> invalidInApps = data.second;

        validInApps.size();
        invalidInApps.size();

        Tracer.flush();
        // Runs on the main thread, since deliverResult is reached from onPostExecute.
        callback.onPartitioned(validInApps, invalidInApps);
    }

}
