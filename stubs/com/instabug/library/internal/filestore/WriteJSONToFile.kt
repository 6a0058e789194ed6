// Stand-in for Instabug's filestore WriteJSONToFile: writes one JSON object as the selected file's content.
package com.instabug.library.internal.filestore

import org.json.JSONObject

class WriteJSONToFile<D : Directory>(
    private val selector: FileSelector<D>,
    private val json: JSONObject
) : FileOperation<D, Boolean> {
    /** Writes a model's JSON form. */
    constructor(selector: FileSelector<D>, model: JsonSerializable) : this(selector, model.toJson())

    override fun invoke(directory: D): Boolean {
        val file = selector.invoke(directory) ?: return false
        file.writeText(json.toString() + "\n")
        return true
    }
}
