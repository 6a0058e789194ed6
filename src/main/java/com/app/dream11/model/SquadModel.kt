/*
 * Squad id, short name and a flag that may be null.
 */
package com.app.dream11.model

data class SquadModel(val id: Int, val shortName: String, val flag: String?)
