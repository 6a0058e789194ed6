package o;

/**
 * Experiment (A/B) values for the app, read through ExperimentManager.
 */
public class ExperimentServices {
    private final Experiments experimentManager = new Experiments();

    public Experiments getExperimentManager() {
        return experimentManager;
    }

    /** The experiment config the features read their values from (the same Experiments). */
    public Experiments getConfig() {
        return experimentManager;
    }

    /** The app's view of ExperimentManager. */
    public static final class Experiments {
        private volatile boolean initialized;

        /** Marks the experiments ready; values come from the last fetch (defaults before one). */
        public void init() {
            initialized = true;
        }

        public boolean isInitialized() {
            return initialized;
        }

        public boolean getBooleanVariable(String experimentName, String variableName, boolean defaultValue) {
            return ExperimentManager.getBoolean(experimentName, variableName, defaultValue, false);
        }

        public boolean isEnabled(String experimentName) {
            return ExperimentManager.INSTANCE.isEnabled(experimentName, false);
        }
    }
}
