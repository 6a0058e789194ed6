package o

import com.app.dream11.model.NewEvents

/** Where the login screens' shared events (auth errors, bottom sheets shown) are tracked. */
interface TemplateStorage {
    fun trackEvent(event: NewEvents)
}

/** An authentication step failed on a login screen. */
fun trackAuthError(
    storage: TemplateStorage,
    source: String,
    errorMessage: String,
    variant: String,
    flow: String,
    category: String
) {
    storage.trackEvent(
        NewEvents("AuthError")
            .addProperty("source", source)
            .addProperty("errorMessage", errorMessage)
            .addProperty("variant", variant)
            .addProperty("flow", flow)
            .addProperty("category", category)
    )
}

/** A login bottom sheet was shown. */
fun trackBottomSheet(storage: TemplateStorage, variant: String, source: String, utmRedirection: String) {
    storage.trackEvent(
        NewEvents("BottomSheetShown")
            .addProperty("variant", variant)
            .addProperty("source", source)
            .addProperty("utmRedirection", utmRedirection)
    )
}
