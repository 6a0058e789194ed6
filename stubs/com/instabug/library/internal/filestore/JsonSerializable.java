// Stand-in for Instabug's filestore JsonSerializable: a model that writes itself as JSON; only the
// members this app calls.
package com.instabug.library.internal.filestore;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson();
}
