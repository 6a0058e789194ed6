package com.alralin.commons.theming

/**
 * Merchant branding for the payment screens: name, logo and header/button colours.
 */
data class ThemeConfig(
    val brandName: String,
    val logoSrc: String,
    val headerColor: String,
    val headerTextColor: String,
    val buttonPrimaryColor: String? = null,
    val buttonPrimaryTextColor: String? = null
)
