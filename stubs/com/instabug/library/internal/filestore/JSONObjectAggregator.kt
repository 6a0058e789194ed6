// Stand-in for Instabug's filestore JSONObjectAggregator: merges the JSON records read from a file into
// one object (later keys win); null when nothing was read.
package com.instabug.library.internal.filestore

import org.json.JSONObject

class JSONObjectAggregator : DataAggregator<JSONObject?> {
    private var result: JSONObject? = null

    override fun add(data: JSONObject) {
        val target = result ?: JSONObject().also { result = it }
        data.keys().forEach { key -> target.put(key, data.get(key)) }
    }

    override fun aggregate(): JSONObject? = result
}
