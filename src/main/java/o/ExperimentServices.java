package o;

/**
 * Experiment (A/B) values for the app, read through ExperimentManager.
 */
public class ExperimentServices {
    private final Experiments experimentManager;

    /** Experiments are read through ExperimentManager, which fetches and keeps them through the source. */
    public ExperimentServices(ExperimentCache source) {
        this.experimentManager = new Experiments(source);
    }

    public Experiments getExperimentManager() {
        return experimentManager;
    }

    /** The experiment config the features read their values from (the same Experiments). */
    public Experiments getConfig() {
        return experimentManager;
    }

    /**
     * The app's view of ExperimentManager. Its reads leave the value free to follow the next fetch (the
     * fetch listeners copy "the last fetch" through it).
     */
    public static final class Experiments {
        private final ExperimentCache source;
        private volatile boolean initialized;

        Experiments(ExperimentCache source) {
            this.source = source;
        }

        /**
         * Hands the source to ExperimentManager and fetches the experiments again (those kept from
         * the last fetch; all of them when none are kept); values read before the fetch ends come
         * from the kept ones (defaults when none).
         */
        public void init() {
            ExperimentManager.initialize(source);
            ExperimentManager.INSTANCE.onKeysAccessed(new java.util.ArrayList<>(source.getCachedExperiments().keySet()));
            initialized = true;
        }

        public boolean isInitialized() {
            return initialized;
        }

        public boolean getBooleanVariable(String experimentName, String variableName, boolean defaultValue) {
            return ExperimentManager.getBoolean(experimentName, variableName, defaultValue, true);
        }

        public boolean isEnabled(String experimentName) {
            return ExperimentManager.getBoolean(experimentName, "value", false, true);
        }
    }
}
