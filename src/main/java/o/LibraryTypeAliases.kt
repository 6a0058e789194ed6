package o

/**
 * Names some files use for served library classes, where the name holds a `$` (Kotlin import
 * aliases can't carry one).
 */
typealias `SplashScreenViewProvider$ViewImpl31` = io.reactivex.disposables.Disposable

typealias `SplashScreenViewProvider$ViewImpl` = io.reactivex.android.schedulers.AndroidSchedulers

typealias `setOnExitAnimationListener$lambda_0`<T> = io.reactivex.Flowable<T>

typealias `ExploreByTouchHelper$2` = retrofit2.Retrofit

typealias `DragStartHelper$$ExternalSyntheticLambda1` = javax.inject.Inject

typealias `TextViewCompat$AutoSizeTextType` = org.greenrobot.eventbus.Subscribe
