package o

import com.app.dream11.model.FeatureUpdate
import common.AppComponent
import io.reactivex.Observable

/**
 * The feature updates the app's parts post for each other (e.g. a login flow that completed), as a
 * stream a screen subscribes to.
 */
class ObservableProvider {
    val observable: Observable<FeatureUpdate>
        get() = AppComponent.getInstance().signupData.observeFeatureUpdates()
}
