package com.alralin.upi.direct

import com.alralin.commons.PaymentResult
import com.alralin.commons.upi.OnboardUserResponse

/** Result of the ONBOARD flow: the onboarding response of the UPI plugin. */
typealias CompleteResult = OnboardUserResponse

/** Result of the PAY flow: the verified payment result. */
typealias PayResult = PaymentResult
