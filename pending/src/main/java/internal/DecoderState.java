/*
 * Holds the mutable state of a stream decoder that reads through a BitInput, and manages its
 * lifecycle. initState reads the window-size exponent from the stream header, derives windowSize
 * and maxDistance from it, and moves stage from 0 to 1. closeState then moves stage to 11 and
 * closes the input. Calling initState twice, or closeState before initState, throws
 * IllegalStateException, and a second closeState returns without doing anything.
 */
package internal;

import java.io.IOException;
import java.io.InputStream;

import org.brotli.dec.BrotliRuntimeException;

final class DecoderState {
    int pos;
    int copyLength;
    byte[] outputBuffer;
    int outputOffset;
    byte[] contextMap;
    int contextIndex;
    int metaBlockLength;
    boolean isUncompressed;
    int treeType;
    byte[] distContextMap;
    int distance;
    int distanceSymbol;
    int literalCount;
    int bytesToWrite;
    int ringBufferPos;
    int maxRingBufferSize;
    int distancePostfixBits;
    boolean isLastBlock;
    int windowSize;
    boolean isMetadata;
    byte[] ringBuffer;
    int contextOffset;
    int maxDistance;
    int distancePostfixMask;
    int numDirectDistanceCodes;
    int insertLength;
    byte[] contextModes;
    int literalTreeIndex;
    int commandTreeIndex;
    int distanceTreeIndex;
    int ringBufferSize;
    int nextStage;
    // 0 = uninitialized, 1 = initialized, 11 = closed
    int stage = 0;
    final BitInput input = new BitInput();
    final int[] blockTypeTrees = new int[3240];
    final int[] blockLengthTrees = new int[3240];
    final CodeTable literalCodes = new CodeTable();
    final CodeTable commandCodes = new CodeTable();
    final CodeTable distanceCodes = new CodeTable();
    final int[] numBlockTypes = new int[3];
    final int[] blockLengths = new int[3];
    final int[] blockTypeRing = new int[6];
    final int[] distanceHistory = {16, 15, 11, 4};
    int distanceIndex = 0;
    int copyDestination = 0;
    int expectedTotalSize = 0;
    boolean isEager = false;
    int inputEnd = 0;
    int dictionarySize = 0;
    long bytesWritten = 0;
    byte[] customDictionary = new byte[0];
    int outputLength = 0;

    // Reads the window size exponent from the stream header.
    private static int decodeWindowBits(BitInput bitInput) {
        // Worked cases: a first bit of 0 gives 16. Otherwise a nonzero 3-bit field n gives n + 17,
        // so 18 to 24. If that field is 0, a second nonzero field m gives m + 8, so 9 to 15, and
        // two zero fields give 17.
        if (BitInput.readBits(bitInput, 1) == 0) {
            return 16;
        }
        int bits = BitInput.readBits(bitInput, 3);
        if (bits != 0) {
            return bits + 17;
        }
        int extraBits = BitInput.readBits(bitInput, 3);
        if (extraBits != 0) {
            return extraBits + 8;
        }
        return 17;
    }

    static void closeState(DecoderState state) throws IOException {
        int stage = state.stage;
        if (stage == 0) {
            throw new IllegalStateException("State MUST be initialized");
        }
        if (stage == 11) {
            return;
        }
        // Stage is set before the input is closed, so the state is already marked closed even if
        // BitInput.close throws, and later calls return at once.
        state.stage = 11;
        BitInput.close(state.input);
    }

    static void initState(DecoderState state, InputStream inputStream) {
        int stage = state.stage;
        if (stage != 0) {
            throw new IllegalStateException("State MUST be uninitialized");
        }
        // The input must be bound to the stream before any header bits can be read.
        BitInput.init(state.input, inputStream);
        int windowBits = decodeWindowBits(state.input);
        // Only a second 3-bit field of 1 produces 9 (1 + 8), and that value is rejected here.
        if (windowBits == 9) {
            throw new BrotliRuntimeException("Invalid 'windowBits' code");
        }
        // For example, windowBits 16 gives a 65536-byte window and a maxDistance of 65520.
        int size = 1 << windowBits;
        state.windowSize = size;
        state.maxDistance = size - 16;
        // Stage is advanced only after the header is accepted, so a rejected header leaves the
        // state uninitialized.
        state.stage = 1;
    }
}
