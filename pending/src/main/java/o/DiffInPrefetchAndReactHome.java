/*
 * Immutable event holding two values, both required to be non-null, that toMap flattens into a map
 * keyed by their reporting names plus a fixed eventName entry, using each value's toValue. equals
 * and hashCode depend on the same two fields, so equal events hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Event reported with eventName "DiffInPrefetchAndReactHome".
 *
 * @property _diff_experiment_or_feature_flag Reported as "diff_experiment_or_feature_flag".
 * @property _is_feature_flag Reported as "is_feature_flag".
 */
public final class DiffInPrefetchAndReactHome implements DiffEvent {
    private final DiffExperimentOrFeatureFlag _diff_experiment_or_feature_flag;
    private final FeatureFlag _is_feature_flag;
    public DiffInPrefetchAndReactHome(DiffExperimentOrFeatureFlag _diff_experiment_or_feature_flag, FeatureFlag _is_feature_flag) {
        // Rejecting null here keeps both fields non-null for every constructed instance, which
        // lets toMap call toValue on them without a guard.
        if(_diff_experiment_or_feature_flag == null) throw new NullPointerException("_diff_experiment_or_feature_flag");
        if(_is_feature_flag == null) throw new NullPointerException("_is_feature_flag");
        this._diff_experiment_or_feature_flag = _diff_experiment_or_feature_flag;
        this._is_feature_flag = _is_feature_flag;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is built on each call and always ends with exactly three keys, so a caller
        // changing it leaves the event untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "DiffInPrefetchAndReactHome");
        map.put("diff_experiment_or_feature_flag", _diff_experiment_or_feature_flag.toValue());
        map.put("is_feature_flag", _is_feature_flag.toValue());
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiffInPrefetchAndReactHome)) return false;
        DiffInPrefetchAndReactHome listener = (DiffInPrefetchAndReactHome)o;
        if ( ! (this._diff_experiment_or_feature_flag == null ? listener._diff_experiment_or_feature_flag == null : this._diff_experiment_or_feature_flag.equals(listener._diff_experiment_or_feature_flag))) return false;
        if ( ! (this._is_feature_flag == null ? listener._is_feature_flag == null : this._is_feature_flag.equals(listener._is_feature_flag))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Result is h1 * 31 + h2 in int arithmetic, wrapping on overflow; for field hashes 2 and 5
        // it gives 2 * 31 + 5 = 67.
        int hash = 0;
        if(_diff_experiment_or_feature_flag != null) hash += this._diff_experiment_or_feature_flag.hashCode();
        hash *= 31;
        if(_is_feature_flag != null) hash += this._is_feature_flag.hashCode();
        return hash;
    }

    @Override
    public java.lang.String toString() {
        return "DiffInPrefetchAndReactHome(_diff_experiment_or_feature_flag=" + _diff_experiment_or_feature_flag + ", _is_feature_flag=" + _is_feature_flag + ")";
    }
}
