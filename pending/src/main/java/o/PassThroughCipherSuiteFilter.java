/*
 * Returns the caller's cipher list as is, without checking it against the supported set. When no
 * list is given, it falls back to either the default list or the full supported set, depending on
 * which shared instance is used.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PassThroughCipherSuiteFilter implements CipherSuiteSelector {
	/**
	 * INSTANCE falls back to the default cipher list, and the other instance falls back to every
	 * supported cipher.
	 */
	public static final PassThroughCipherSuiteFilter INSTANCE = new PassThroughCipherSuiteFilter(true);
	public static final PassThroughCipherSuiteFilter INSTANCE_DEFAULTING_TO_SUPPORTED_CIPHERS = new PassThroughCipherSuiteFilter(false);
	private final boolean defaultToDefaultCiphers;

	private PassThroughCipherSuiteFilter(boolean defaultToDefaultCiphers) {
		this.defaultToDefaultCiphers = defaultToDefaultCiphers;
	}

	@Override
	public String[] filterCipherSuites(Iterable<String> ciphers, List<String> defaultCiphers, Set<String> supportedCiphers) {
		if (ciphers == null) return this.defaultToDefaultCiphers ? defaultCiphers.toArray(new String[0]) : supportedCiphers.toArray(new String[0]);
		// The supported set's size serves only as a capacity hint; its contents are never
		// consulted here.
		List<String> filtered = new ArrayList<>(supportedCiphers.size());
		for (String cipher : ciphers) {
			// The first null ends the list, so ["A", null, "B"] yields ["A"].
			if (cipher == null) break;
			filtered.add(cipher);
		}
		return filtered.toArray(new String[0]);
	}
}
