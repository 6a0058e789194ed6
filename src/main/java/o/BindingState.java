package o;

import java.util.HashMap;
import java.util.Map;

/** Bound widget values per client element id. */
public class BindingState {
    public final Map<String, Object> values = new HashMap<>();
}
