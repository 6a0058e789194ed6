package common

/**
 * A step of a screen's load (api_initiated, api_response_received, view_render, stop_tracking)
 * that a presenter posts to its view, for the screen's performance tracking.
 */
data class ProgressState(val state: String)
