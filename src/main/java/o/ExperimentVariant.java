package o;

import com.google.gson.JsonObject;

/**
 * The variables one experiment resolves to; two variants are equal when their variables are.
 */
public final class ExperimentVariant {
    private final JsonObject variables;

    public ExperimentVariant(JsonObject variables) {
        this.variables = variables;
    }

    public JsonObject getVariables() {
        return variables;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExperimentVariant && variables.equals(((ExperimentVariant) other).variables);
    }

    @Override
    public int hashCode() {
        return variables.hashCode();
    }
}
