package o

import java.io.Serializable

/**
 * A request to open a React route in its own screen: the route name and its parameters.
 */
data class LaunchAction(
    val route: String,
    val params: HashMap<String, Serializable> = hashMapOf()
) : Serializable
