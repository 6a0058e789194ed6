/*
 * Turns an error code and message into a Throwable, and reads and writes it as JSON through its
 * own Gson adapter. The @JsonAdapter annotation makes Gson use that adapter wherever the class
 * appears. The companion factories give the two fixed errors.
 */
package com.alralin.commons

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * An error code and message reported to the caller; a Throwable so it can travel through the
 * error paths. Written to JSON as {"code", "message"} only.
 */
@JsonAdapter(ErrorResult.Adapter::class)
class ErrorResult(val code: String?, override val message: String?) : Throwable(message) {

    companion object {
        @JvmStatic
        fun unknown() = ErrorResult("FE006", "Something went wrong")

        @JvmStatic
        fun userCancelled() = ErrorResult("FE002", "User cancelled")
    }

    class Adapter : TypeAdapter<ErrorResult>() {
        override fun write(out: JsonWriter, value: ErrorResult?) {
            // A null result is written as JSON null instead of an object.
            if (value == null) { out.nullValue(); return }
            out.beginObject().name("code").value(value.code).name("message").value(value.message).endObject()
        }

        override fun read(reader: JsonReader): ErrorResult {
            var code: String? = null
            var message: String? = null
            reader.beginObject()
            // Keys may come in any order; unknown keys are skipped, and missing ones leave code or
            // message null.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "code" -> code = reader.nextString()
                    "message" -> message = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return ErrorResult(code, message)
        }
    }
}
