package o

/**
 * The variables of one experiment as the server sends them: a JSON object.
 */
typealias ExperimentVariables = com.google.gson.JsonObject
