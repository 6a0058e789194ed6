package o

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/** Body of one batch post: the queued events as a JSON array under "events". */
class BatchRequestBody(
    @SerializedName("events")
    val events: JSONArray
)
