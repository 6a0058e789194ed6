package o

import java.io.Serializable

/** A React Native screen to open: the route name and the props it starts with. */
data class ReactRoute(
    val route: String,
    val params: HashMap<String, Serializable>? = null
) : Serializable
