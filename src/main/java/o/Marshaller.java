package o;

import java.io.IOException;

public interface Marshaller {

	void marshal(final MarshalDocument document) throws IOException;

	/**
	 * Holds the shared instance.
	 */
	public static final class Holder {
		static final Holder INSTANCE = new Holder();

		private Holder() {}
	}

	/**
	 * The unique {@link Holder} instance
	 */
	public static final Holder HOLDER = Holder.INSTANCE;

}
