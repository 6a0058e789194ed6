/*
 * Combines VisualUpdater over Any and Session into one interface.
 */
package o

interface SessionVisuals : VisualUpdater<Any>, Session
