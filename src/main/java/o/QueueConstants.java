package o;

public interface QueueConstants
{
    /** The size of a cache line in bytes. */
    int CACHE_LINE_SIZE = Integer.getInteger("jctools.cacheLineSize", 64);

    /**
     * This is read once, when the interface is initialised.
     */
    static int CPUs = Runtime.getRuntime().availableProcessors();

    // Batch sizes scale with the number of available processors.
    static int RECOMENDED_OFFER_BATCH = CPUs * 4;

    /**
     * This matches the offer batch, which is four per processor. For example, 8 processors give
     * 32.
     */
    static int RECOMENDED_POLL_BATCH = RECOMENDED_OFFER_BATCH;
}
