// Stand-in for Login with Amazon's sign-in region (sign-in service, not served).
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    AUTO, NA, EU, FE
}
