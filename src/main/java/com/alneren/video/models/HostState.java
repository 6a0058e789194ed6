/*
 * Lists six lifecycle states, from CREATED through DESTROYED.
 */
package com.alneren.video.models;

public enum HostState {

    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED

}
