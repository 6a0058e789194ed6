package o;

import com.google.gson.JsonObject;

/**
 * The experiment values as ExperimentManager holds them: the copy stored on the device (offline)
 * and the one this session uses (online). Reading here sends no access events.
 */
public final class ExperimentResult {
    private final ExperimentServices.Experiments experiments;

    public ExperimentResult(ExperimentServices.Experiments experiments) {
        this.experiments = experiments;
    }

    /** Null when the experiment has no variables in the chosen copy. */
    public ExperimentVariant getExperiment(String experimentName, boolean offline, boolean online) {
        // Before the experiments are initialised the session has only the stored copy.
        boolean fromCache = (offline && !online) || !experiments.isInitialized();
        JsonObject variables = ExperimentManager.resolveVariables(experimentName, null, true, fromCache);
        return variables == null ? null : new ExperimentVariant(variables);
    }
}
