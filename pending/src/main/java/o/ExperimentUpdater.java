/*
 * Keeps experiment properties held by an analytics client for one origin in step with a list of
 * experiments given as string maps. replaceExperiments checks that a client exists and turns each
 * map into an ExperimentInfo. setExperiments then clears stored properties whose names are missing
 * from the new experiment ids, and adds only the experiments whose ids are not stored yet.
 * enforceMaxEvents makes the additions, evicting from the head of a queue of stored properties so
 * the count stays under the origin's limit. That limit is fetched once and cached, while the
 * client itself is read from the provider on every call.
 */
package o;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentUpdater {
    /**
     * Null until the first getMaxEvents call, which fills it for the life of this instance; later
     * changes to the client's limit are not seen.
     */
    private Integer cachedMaxEvents;
    /**
     * checkAnalyticsAvailable treats a null from get() as no client, so public entry points check
     * this before any other method dereferences it.
     */
    private final ValueProvider<AnalyticsClient> analyticsConnector;
    /**
     * Origin under which properties are listed, limited and created.
     */
    private final String originName;

    public ExperimentUpdater(ValueProvider<AnalyticsClient> analyticsConnector, String originName) {
        this.analyticsConnector = analyticsConnector;
        this.originName = originName;
        this.cachedMaxEvents = null;
    }

    /**
     * The availability check runs before the null check, so a missing client is reported as
     * AbtException even for a null list. Every map is converted before any property is touched, so
     * an AbtException from conversion leaves stored properties unchanged.
     */
    public void replaceExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        this.checkAnalyticsAvailable();
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        } else {
            this.setExperiments(ExperimentUpdater.toDimensions(replacementExperiments));
        }
    }

    public void clearAllExperiments() throws AbtException {
        this.checkAnalyticsAvailable();
        this.clearExperiments(this.getExistingExperiments());
    }

    /**
     * Worked example: stored names {A, B} and new ids {B, C}: A is cleared, B is left as it is,
     * and only C is added. An empty list clears everything for the origin.
     */
    private void setExperiments(List<ExperimentInfo> experiments) throws AbtException {
        if (experiments.isEmpty()) {
            this.clearAllExperiments();
        } else {
            HashSet newIds = new HashSet();
            Iterator experimentIterator = experiments.iterator();

            while(experimentIterator.hasNext()) {
                ExperimentInfo experiment = (ExperimentInfo)experimentIterator.next();
                newIds.add(experiment.getExperimentId());
            }

            List<ExperimentProperty> existing = this.getExistingExperiments();
            HashSet existingIds = new HashSet();
            Iterator existingIterator = existing.iterator();

            while(existingIterator.hasNext()) {
                ExperimentProperty property = (ExperimentProperty)existingIterator.next();
                existingIds.add(property.name);
            }

            // Clearing first frees slots, so eviction in enforceMaxEvents is only needed when kept
            // and new entries together reach the limit.
            this.clearExperiments(filterOutNames(existing, newIds));
            this.enforceMaxEvents(filterOutDimensions(experiments, existingIds));
        }
    }

    /**
     * Returns a new list in input order with every property whose name is in names removed;
     * duplicates that are not in names are all kept.
     */
    private static ArrayList<ExperimentProperty> filterOutNames(List<ExperimentProperty> properties, Set<String> names) {
        ArrayList result = new ArrayList();
        Iterator iterator = properties.iterator();

        while(iterator.hasNext()) {
            ExperimentProperty property = (ExperimentProperty)iterator.next();
            if (!names.contains(property.name)) {
                result.add(property);
            }
        }

        return result;
    }

    /**
     * Same filter as filterOutNames, but keyed on experiment id and applied to ExperimentInfo
     * entries.
     */
    private static ArrayList<ExperimentInfo> filterOutDimensions(List<ExperimentInfo> experiments, Set<String> ids) {
        ArrayList result = new ArrayList();
        Iterator iterator = experiments.iterator();

        while(iterator.hasNext()) {
            ExperimentInfo experiment = (ExperimentInfo)iterator.next();
            if (!ids.contains(experiment.getExperimentId())) {
                result.add(experiment);
            }
        }

        return result;
    }

    /**
     * The queue starts in the order getProperties returns and is trimmed from its head, while new
     * entries go to its tail. Example with a limit of 3, stored [A, B, C] and new D, E: A is
     * cleared before D, and B before E, leaving [C, D, E].
     */
    private void enforceMaxEvents(List<ExperimentInfo> experiments) {
        ArrayDeque activeExperiments = new ArrayDeque(this.getExistingExperiments());
        int maxEvents = this.getMaxEvents();
        Iterator iterator = experiments.iterator();

        while(iterator.hasNext()) {
            ExperimentInfo experiment = (ExperimentInfo)iterator.next();

            // Drop the oldest experiments until there is room for a new one.
            while(activeExperiments.size() >= maxEvents) {
                // pollFirst also drops the entry from the local queue, so its size keeps matching
                // the properties still stored.
                this.clearExperiment(((ExperimentProperty)activeExperiments.pollFirst()).name);
            }

            ExperimentProperty property = experiment.toProperty(this.originName);
            this.addExperiment(property);
            activeExperiments.offer(property);
        }

    }

    private void clearExperiments(Collection<ExperimentProperty> properties) {
        Iterator iterator = properties.iterator();

        while(iterator.hasNext()) {
            ExperimentProperty property = (ExperimentProperty)iterator.next();
            this.clearExperiment(property.name);
        }

    }

    /**
     * Converts in order; the first map that ExperimentInfo.fromMap rejects aborts the whole list
     * with its AbtException.
     */
    private static List<ExperimentInfo> toDimensions(List<Map<String, String>> maps) throws AbtException {
        ArrayList result = new ArrayList();
        Iterator iterator = maps.iterator();

        while(iterator.hasNext()) {
            Map map = (Map)iterator.next();
            result.add(ExperimentInfo.fromMap(map));
        }

        return result;
    }

    private void addExperiment(ExperimentProperty property) {
        this.analyticsConnector.get().setProperty(property);
    }

    private void checkAnalyticsAvailable() throws AbtException {
        if (this.analyticsConnector.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    private void clearExperiment(String name) {
        this.analyticsConnector.get().clearProperty(name, null, null);
    }

    /**
     * Only the first call queries the client; every later call returns the cached value.
     */
    private int getMaxEvents() {
        if (this.cachedMaxEvents == null) {
            this.cachedMaxEvents = this.analyticsConnector.get().getMaxProperties(this.originName);
        }

        return this.cachedMaxEvents;
    }

    /**
     * The result drives both the diff in setExperiments and the starting queue in
     * enforceMaxEvents.
     */
    private List<ExperimentProperty> getExistingExperiments() {
        return this.analyticsConnector.get().getProperties(this.originName, "");
    }
}
