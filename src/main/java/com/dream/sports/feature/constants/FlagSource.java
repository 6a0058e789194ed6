/*
 * Four plain constants, SERVER, STORAGE, STATIC and NULL, with no extra state.
 */
package com.dream.sports.feature.constants;

public enum FlagSource {

    SERVER,
    STORAGE, STATIC, NULL

}
