package o

/** Names some files use for the Rx stream types. */
typealias `SplashScreen$Impl31$setKeepOnScreenCondition$1`<T> = io.reactivex.Observable<T>

typealias `SplashScreen$Impl31`<T> = io.reactivex.ObservableEmitter<T>

typealias `SplashScreen$Impl31$hierarchyListener$1`<T> = io.reactivex.Observable<T>
