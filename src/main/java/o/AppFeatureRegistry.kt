package o

/** The app's features and stores (see [common.AppComponent]). */
typealias AppFeatureRegistry = common.AppComponent
