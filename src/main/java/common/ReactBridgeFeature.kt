package common

import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import o.BaseFeature
import o.ServiceProvider

/**
 * The React bridge side of the native screens: the feature updates other parts of the app post
 * (for instance hiding the progress of a React fragment), as the chat windows and
 * HideProgressObserver listen to them.
 */
class ReactBridgeFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : BaseFeature(dataProvider, serviceProvider) {

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        AppComponent.getInstance().signupData.observeFeatureUpdates()
}
