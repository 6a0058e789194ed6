/*
 * Dagger factory for MessageEntry. The factory itself is a lazily created singleton held in
 * Holder, while get, getMessage and newMessage each return a new MessageEntry per call.
 */
package o;

public final class MessageEntryFactory implements dagger.internal.Factory {
	static final class Holder {
		private static final MessageEntryFactory INSTANCE = new MessageEntryFactory();
	}

	public static MessageEntryFactory getInstance() {
		return Holder.INSTANCE;
	}

	public static MessageEntry newMessage() {
		return new MessageEntry();
	}

	@Override
	public Object get() {
		return getMessage();
	}

	public static MessageEntry getMessage() {
		return newMessage();
	}

}
