/*
 * Three consent kinds: EXPLICIT, IMPLICIT, or NONE for no consent.
 */
package com.alralin.commons.cards;

public enum ConsentType {
    EXPLICIT, IMPLICIT, NONE
}
