/*
 * Bundles an account key, which starts null, with identifier, demographic and profile objects that
 * each start as fresh instances.
 */
package com.dorvero.ng.internal.userprofile.request

import com.dorvero.ng.internal.userprofile.response.Profile

data class UserProfileRequestData(var accountkey : String? = null, var identifiers: Identifiers? = Identifiers(),
                                var demographics: Demographics? = Demographics(), var profile: Profile? = Profile())
