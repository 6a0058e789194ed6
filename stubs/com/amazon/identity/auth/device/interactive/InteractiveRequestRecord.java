// Stand-in for Login with Amazon's record of an interactive sign-in request (sign-in service, not served).
package com.amazon.identity.auth.device.interactive;

public class InteractiveRequestRecord {
}
