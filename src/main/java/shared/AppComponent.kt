package shared

/** The app's features and stores (see [common.AppComponent]). */
typealias AppComponent = common.AppComponent
