/*
 * Pairs a nullable heading with a nullable list of sub-sections.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Section(
    val heading: String?,
    val subSections: List<SubSection>?
) : Serializable
