package core

/** The wallet services' pending requests, cancelled together on dispose. */
typealias DisposableSet = io.reactivex.disposables.CompositeDisposable
