package com.app.dream11.myprofile.profilerevamp.profilemapper

/**
 * Kind of profile as the profile screens show it (mapped from the server's user type by
 * MiniProfileMapper.UserTypeMapper; server values it does not know become UNKNOWN).
 */
enum class UserType {
    NORMAL,
    CELEBRITY,
    PAGE,
    SPORTAN,
    DELETED,
    UNKNOWN
}
