/*
 * Gets and sets a limit on messages per read, on top of ReceiveAllocator.
 */
package shared;

public interface MaxMessagesConfig extends ReceiveAllocator {
    int maxMessagesPerRead();

    MaxMessagesConfig maxMessagesPerRead(int i);
}
