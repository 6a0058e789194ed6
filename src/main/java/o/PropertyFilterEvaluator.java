/*
 * Decides which event definitions match a data object and collects their names. evaluate rejects
 * any definition whose type is not COMPOSITE_CODE_EVENT and accepts one with an empty
 * propertyFilters array. Otherwise it rewrites each PROPERTY filter into a new filter whose
 * expectedValue is the string true or false for that test against data. OPERATOR filters stay in
 * place between those results, other types are dropped, and FilterChain.evaluate combines the
 * sequence into the answer.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PropertyFilterEvaluator does the property filter evaluation depending on the properties passed
 *
 */
public class PropertyFilterEvaluator {

    /**
     * Keeps input order; duplicate names are kept if several objects match.
     */
    public static ArrayList<String> collectMatchingNames(ArrayList<JSONObject> objects, JSONObject jsonObject) {

        ArrayList<String> arrayList = new ArrayList<String>();
        for (JSONObject object : objects) {
            try {
                if (evaluate(object, jsonObject)) {
                    // A missing name throws after a successful match, so that object is left out.
                    arrayList.add(object.getString("name"));
                }
            } catch (JSONException e) {
                // A JSONException from one object, such as a missing type or propertyFilters,
                // skips only that object.
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static Boolean evaluate(JSONObject event, JSONObject data) throws JSONException {
        // A missing type throws JSONException here, which evaluate passes on to its caller.
        if (!event.getString("type").equals("COMPOSITE_CODE_EVENT")) {
            return false;
        }
        List<PropertyFilter> eventPropertyFilters =
                PropertyFilter.fromJsonArray(event.getJSONArray("propertyFilters"));
        // A definition with no filters matches any data.
        if (eventPropertyFilters.size() == 0) {
            return true;
        }

        List<PropertyFilter> evaluatedPropertyFilters = new ArrayList<>();
        for (PropertyFilter propertyFilterEntity : eventPropertyFilters) {

            // A fresh filter per input filter; its other fields stay null and only expectedValue
            // is filled in below.
            PropertyFilter evaluatedPropertyFilterEntity =
                    new PropertyFilter(
                            "Evaluated",
                            null,
                            null,
                            null,
                            null,
                            null);

            switch (propertyFilterEntity.type) {
                case "PROPERTY": {
                    // A PROPERTY filter with no operator fails the whole event, not just this
                    // filter.
                    if (propertyFilterEntity.operator == null) {
                        return false;
                    }
                    String propertyValue = null;
                    // A property absent from data leaves propertyValue null, which makes most
                    // operators below yield false.
                    if (data.has(propertyFilterEntity.propertyName)) {
                        propertyValue = data.getString(propertyFilterEntity.propertyName);
                    }
                    boolean valueObjectEvaluate = false;

                    switch (propertyFilterEntity.operator) {
                        case "CONTAINS":
                            // Substring test: a value of abcd with expected bc gives true.
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                valueObjectEvaluate =
                                        propertyValue.contains(propertyFilterEntity.expectedValue);
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "DOES_NOT_CONTAIN":
                            // With the property or expected value missing this yields false, not
                            // true.
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                valueObjectEvaluate =
                                        !propertyValue.contains(propertyFilterEntity.expectedValue);
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "NOT_EQUALS":
                            // A missing property gives false; a present value against a null
                            // expected value gives true, since equals(null) is false.
                            if (propertyValue != null) valueObjectEvaluate = !propertyValue.equals(propertyFilterEntity.expectedValue);
                            evaluatedPropertyFilterEntity.expectedValue = String.valueOf(valueObjectEvaluate);
                            break;

                        case "IS_NOT_ONE_OF":
                            if (propertyFilterEntity.expectedValue != null && propertyValue != null) {
                                // The list is split on commas without trimming, so expected x, y
                                // holds x and " y", and a value of y is not found in it. Value z
                                // against x,y gives true.
                                List<String> list = Arrays.asList(propertyFilterEntity.expectedValue.split(","));
                                if (propertyFilterEntity.expectedValue != null) {
                                    valueObjectEvaluate = !list.contains(propertyValue);
                                }
                                evaluatedPropertyFilterEntity.expectedValue = String.valueOf(valueObjectEvaluate);
                            } else {
                                // A missing property or expected value counts as not one of the
                                // list, so it passes.
                                evaluatedPropertyFilterEntity.expectedValue = String.valueOf(true);
                            }
                            break;

                        case "IS_ONE_OF":
                            if (propertyFilterEntity.expectedValue != null && propertyValue != null) {
                                // Value y against x,y gives true; the split does no trimming, as
                                // above.
                                List<String> list = Arrays.asList(propertyFilterEntity.expectedValue.split(","));
                                if (propertyFilterEntity.expectedValue != null) {
                                    valueObjectEvaluate = list.contains(propertyValue);
                                }
                                evaluatedPropertyFilterEntity.expectedValue = String.valueOf(valueObjectEvaluate);
                            } else {
                                // A missing property or expected value counts as not in the list,
                                // so it fails.
                                evaluatedPropertyFilterEntity.expectedValue = String.valueOf(false);
                            }
                            break;

                        case "GREATER_THAN":
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                // This and the three comparisons below only read the sign returned
                                // by ValueComparator.compare, and each gives false when either
                                // side is missing.
                                valueObjectEvaluate =
                                        ValueComparator.compare(propertyValue, propertyFilterEntity.expectedValue) > 0;
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "LESS_THAN_OR_EQUALS":
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                valueObjectEvaluate =
                                        ValueComparator.compare(propertyValue, propertyFilterEntity.expectedValue) <= 0;
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "GREATER_THAN_OR_EQUALS":
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                valueObjectEvaluate =
                                        ValueComparator.compare(propertyValue, propertyFilterEntity.expectedValue) >= 0;
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "LESS_THAN":
                            if (propertyValue != null && propertyFilterEntity.expectedValue != null) {
                                valueObjectEvaluate =
                                        ValueComparator.compare(propertyValue, propertyFilterEntity.expectedValue) < 0;
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "EXISTS":
                            // True whenever the property is present in data, whatever its value.
                            if (propertyValue != null) valueObjectEvaluate = true;
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        case "EQUALS":
                            if (propertyValue != null) {
                                // Exact, case-sensitive string match; a missing property gives
                                // false.
                                valueObjectEvaluate = propertyValue.equals(propertyFilterEntity.expectedValue);
                            }
                            evaluatedPropertyFilterEntity.expectedValue =
                                    String.valueOf(valueObjectEvaluate);
                            break;

                        default:
                            // An unknown operator counts as passing.
                            evaluatedPropertyFilterEntity.expectedValue = String.valueOf(true);
                            break;
                    }

                    evaluatedPropertyFilters.add(evaluatedPropertyFilterEntity);
                    break;
                }

                case "OPERATOR": {
                    // An OPERATOR filter with no conjunction fails the whole event.
                    if (propertyFilterEntity.conjunction == null) {
                        return false;
                    }
                    // Added as is, so FilterChain sees results and conjunctions interleaved in
                    // their input order.
                    evaluatedPropertyFilters.add(propertyFilterEntity);
                    break;

                }
                default:
                    // Filters of any other type are dropped and take no part in the result.
                    break;
            }
        }

        // How results and conjunctions combine is decided by FilterChain.evaluate.
        return FilterChain.evaluate(evaluatedPropertyFilters);
    }
}
