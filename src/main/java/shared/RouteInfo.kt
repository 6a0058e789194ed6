package shared

/** A React Native route with its props (see [o.ReactRoute]). */
typealias RouteInfo = o.ReactRoute
