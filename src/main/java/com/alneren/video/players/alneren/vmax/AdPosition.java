package com.alneren.video.players.alneren.vmax;

/**
 * Where an ad break sits in the content.
 */
public enum AdPosition {
    PREROLL,
    MIDROLL,
    POSTROLL
}
