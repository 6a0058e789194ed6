package o;

import java.util.List;

/**
 * Folds evaluated property filters left to right: each "Evaluated" entry holds "true" or "false",
 * and each OPERATOR entry joins the result so far with the next one by its conjunction (AND / OR).
 */
public final class FilterChain {
    private FilterChain() {
    }

    public static Boolean evaluate(List<PropertyFilter> filters) {
        Boolean result = null;
        String conjunction = "AND";
        for (PropertyFilter filter : filters) {
            if ("OPERATOR".equals(filter.type)) {
                conjunction = filter.conjunction;
                continue;
            }
            boolean value = Boolean.parseBoolean(filter.expectedValue);
            if (result == null) {
                result = value;
            } else if ("OR".equalsIgnoreCase(conjunction)) {
                result = result || value;
            } else {
                result = result && value;
            }
        }
        return result == null ? Boolean.TRUE : result;
    }
}
