package o

/** A wallet handler's pending requests, cancelled together on dispose. */
typealias DisposableHolder = io.reactivex.disposables.CompositeDisposable
