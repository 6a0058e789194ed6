/*
 * Value object holding a retry delay time and a RetryPolicy, exposed through RetryConfig. The
 * three-argument constructor can substitute defaults before delegating to the main constructor,
 * which rejects a null policy. getRetrialPolicy translates the stored policy into the matching
 * NetworkRetrialPolicy. equals and hashCode compare both fields.
 */
package o;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

import kotlin.NoWhenBranchMatchedException;

public final class Delay implements RetryConfig {
	private final long time;
	private final RetryPolicy policy;

	public Delay(long time, RetryPolicy policy) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy, "policy");
		this.time = time;
		this.policy = policy;
	}

	// Set bits in defaultsMask replace the time (bit 1) or the policy (bit 2) with their defaults.
	public Delay(long delay, RetryPolicy policy, int defaultsMask) {
		this((defaultsMask & 1) != 0 ? 500L : delay, (defaultsMask & 2) != 0 ? RetryPolicy.LINEAR : policy);
	}

	@Override
	public long getTime() {
		return this.time;
	}

	@Override
	public NetworkRetrialPolicy getRetrialPolicy() {
		RetryPolicy retryPolicy = this.policy;
		// Each RetryPolicy constant maps one-to-one to the NetworkRetrialPolicy of the same name;
		// any other value throws.
		switch (retryPolicy) {
			case LINEAR:
				return NetworkRetrialPolicy.LINEAR;
			case INCREMENTAL:
				return NetworkRetrialPolicy.INCREMENTAL;
			case QUADRATIC:
				return NetworkRetrialPolicy.QUADRATIC;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * With mask 3 both bits are set, so the 0 and null are replaced: the result has time 500 and
	 * policy LINEAR, and the null never reaches the null check.
	 */
	public Delay() {
		this(0L, null, 3);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Delay)) {
			return false;
		}
		Delay delay = (Delay) obj;
		return this.time == delay.time && this.policy == delay.policy;
	}

	@Override
	public int hashCode() {
		// Combines time and policy as 31 × hash(time) + hash(policy), matching the two fields
		// equals compares.
		return (Long.hashCode(this.time) * 31) + this.policy.hashCode();
	}

	@Override
	public String toString() {
		long delayTime = this.time;
		RetryPolicy retryPolicy = this.policy;
		return "Delay(time=" + delayTime + ", policy=" + retryPolicy + ")";
	}
}
