// Stand-in for Instabug's filestore DataAggregator: collects JSON records read from a store and builds
// one result from them; only the members this app calls.
package com.instabug.library.internal.filestore;

import org.json.JSONObject;

public interface DataAggregator<T> {
    void add(JSONObject data);

    T aggregate();
}
