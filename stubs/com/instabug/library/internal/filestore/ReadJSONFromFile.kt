// Stand-in for Instabug's filestore ReadJSONFromFile: reads the selected file, one JSON object per line,
// into the aggregator; null when the file is absent or empty.
package com.instabug.library.internal.filestore

import org.json.JSONObject

class ReadJSONFromFile<D : Directory, T>(
    private val selector: FileSelector<D>,
    private val aggregator: DataAggregator<T>
) : FileOperation<D, T?> {
    override fun invoke(directory: D): T? {
        val file = selector.invoke(directory)?.takeIf { it.exists() } ?: return null
        val lines = file.readLines().filter { it.isNotBlank() }
        if (lines.isEmpty()) return null
        lines.forEach { aggregator.add(JSONObject(it)) }
        return aggregator.aggregate()
    }
}
