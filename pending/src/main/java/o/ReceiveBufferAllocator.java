/*
 * Factory for Handle objects; each handle tracks attempted and last bytes read and messages read,
 * sizes allocations, and answers continueReading.
 */
package o;

public interface ReceiveBufferAllocator {

	@Deprecated
	public interface Handle {
		int attemptedBytesRead();

		int guess();

		int lastBytesRead();

		DataBuffer allocate(BufferAllocator allocator);

		void attemptedBytesRead(int initialCapacity);

		void incMessagesRead(int increment);

		void lastBytesRead(int value);

		void reset(ChannelSettings handler);

		void readComplete();

		boolean continueReading();
	}

	Handle newHandle();
}
