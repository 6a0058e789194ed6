package o

import com.app.dream11.react.Dream11ReactBridge
import io.reactivex.Observable

/** Logs the user out through the app's data source (server logout and session clear). */
class LogoutUseCase {
    /** True once logged out; also true when no data source is up, as there is no session to end. */
    fun logout(): Observable<Boolean> =
        Dream11ReactBridge.dataSource?.logout()?.toObservable() ?: Observable.just(true)
}
