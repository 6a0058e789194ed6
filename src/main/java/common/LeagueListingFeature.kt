package common

/** The league (contest) listing feature. */
open class LeagueListingFeature
