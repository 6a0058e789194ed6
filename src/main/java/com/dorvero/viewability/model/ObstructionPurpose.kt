package com.dorvero.viewability.model

/** Why a view lies over the ad (so measurement can ignore it). */
enum class ObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
