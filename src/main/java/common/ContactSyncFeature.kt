package common

import com.app.dream11.model.IAppDataProvider
import o.BaseFeature
import o.ServiceProvider

/** Whether the user's phonebook was synced (the flag the contact sync stores when it completes). */
class ContactSyncFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : BaseFeature(dataProvider, serviceProvider) {

    fun isContactSynced(): Boolean = database.preferences.getBoolean(PREF_IS_SYNCED, false)

    companion object {
        const val PREF_IS_SYNCED = "pref_is_synced"
    }
}
