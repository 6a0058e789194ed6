/*
 * Splits text into string chunks at characters picked by a CharMatcher, optionally trimming each
 * chunk, and can further split each chunk into a key and a value to build a map. Configuration
 * lives in final fields, and withTrimmer and trimResults return new adapters rather than changing
 * this one. All output comes from a SplittingIterator made by the Strategy. splitToIterable,
 * splitToList and MapSplitter.split all drive that iterator, whose computeNext finds each
 * separator, trims the chunk and tracks its position in offset.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransitionAdapter {

    private final Strategy strategy;
    /**
     * When set, chunks that are empty after trimming are skipped instead of returned.
     */
    private final boolean trimAll;
    private final CharMatcher trimmer;
    /**
     * Maximum chunk count; the iterator copies it and counts it down, returning the remaining text
     * whole at the last allowed chunk.
     */
    private final int limit;

    private TransitionAdapter(Strategy strategy) {
        // Defaults: empty chunks kept, nothing trimmed, no practical chunk limit.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    private TransitionAdapter(Strategy strategy, boolean trimAll, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.trimAll = trimAll;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static TransitionAdapter ofChar(char separator) {
        return ofMatcher(CharMatcher.is(separator));
    }

    public static TransitionAdapter ofMatcher(CharMatcher charMatcher) {
        return new TransitionAdapter(new DelimiterStrategy(charMatcher));
    }

    public TransitionAdapter trimResults() {
        return withTrimmer(CharMatcher.whitespace());
    }

    public TransitionAdapter withTrimmer(CharMatcher charMatcher) {
        return new TransitionAdapter(this.strategy, this.trimAll, charMatcher, this.limit);
    }

    /**
     * Each iterator() call splits the text again from the start, so the Iterable can be walked
     * repeatedly; toString joins the chunks with ", " inside square brackets, as in "[a, b]".
     */
    public Iterable<String> splitToIterable(CharSequence charSequence) {
        return new Iterable<String>() {
            @Override // java.lang.Iterable
            public Iterator<String> iterator() {
                return TransitionAdapter.this.splitIterator(charSequence);
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder().append('[');
                return Joiner.on(", ").appendTo(builder, this).append(']').toString();
            }
        };
    }

    private Iterator<String> splitIterator(CharSequence charSequence) {
        return this.strategy.iterator(this, charSequence);
    }

    public List<String> splitToList(CharSequence charSequence) {
        Iterator<String> iterator = splitIterator(charSequence);
        // A new list is built on every call and wrapped unmodifiable, so callers cannot change it.
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public MapSplitter withKeyValueSeparator(char separator) {
        // The key/value splitter is a plain single-character adapter with no trimming, whatever
        // trimmer this adapter has.
        return withKeyValueSeparator(ofChar(separator));
    }

    public MapSplitter withKeyValueSeparator(TransitionAdapter transitionAdapter) {
        return new MapSplitter(this, transitionAdapter);
    }

    public static final class MapSplitter {
        private final TransitionAdapter entrySplitter;
        private final TransitionAdapter outerSplitter;

        private MapSplitter(TransitionAdapter transitionAdapter, TransitionAdapter transitionAdapter2) {
            this.outerSplitter = transitionAdapter;
            this.entrySplitter = Preconditions.checkNotNull(transitionAdapter2);
        }

        /**
         * Example: ofChar('&').withKeyValueSeparator('=') turns "a=1&b=2" into {a=1, b=2} in input
         * order. Each chunk must give exactly two fields or IllegalArgumentException is thrown, so
         * "a" and "a=1=2" fail. The duplicate-key check comes before the value check, so "a=1&a"
         * is reported as a duplicate key.
         */
        public Map<String, String> split(CharSequence charSequence) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (String entry : this.outerSplitter.splitToIterable(charSequence)) {
                Iterator entryFields = this.entrySplitter.splitIterator(entry);
                Preconditions.checkArgument(entryFields.hasNext(), "Chunk [%s] is not a valid entry", entry);
                String str = (String) entryFields.next();
                Preconditions.checkArgument(!linkedHashMap.containsKey(str), "Duplicate key [%s] found.", str);
                Preconditions.checkArgument(entryFields.hasNext(), "Chunk [%s] is not a valid entry", entry);
                linkedHashMap.put(str, entryFields.next());
                Preconditions.checkArgument(!entryFields.hasNext(), "Chunk [%s] is not a valid entry", entry);
            }
            return Collections.unmodifiableMap(linkedHashMap);
        }
    }

    /**
     * Per-iteration state: offset is where the next separator search starts, or -1 once the input
     * is used up; limit counts the chunks still allowed.
     */
    abstract static class SplittingIterator extends AbstractIterator {
        int limit;
        int offset = 0;
        final boolean trimAll;
        final CharMatcher trimmer;
        final CharSequence toSplit;

        protected SplittingIterator(TransitionAdapter transitionAdapter, CharSequence charSequence) {
            this.trimmer = transitionAdapter.trimmer;
            this.trimAll = transitionAdapter.trimAll;
            this.limit = transitionAdapter.limit;
            this.toSplit = charSequence;
        }

        /**
         * Example with ',' and "a,,b" and no trimming: the first call finds the separator at 1,
         * sets offset 2 and returns "a". The second finds one at 2, sets offset 3 and returns "".
         * The third finds none, so end is 4, offset is -1 and it returns "b". The fourth sees -1
         * and ends. Input "" yields one empty chunk.
         */
        @Override // com.google.common.collect.AbstractIterator
        public String computeNext() {
            int start = this.offset;
            int end;
            while (true) {
                int nextOffset = this.offset;
                if (nextOffset == -1) {
                    return (String) endOfData();
                }
                end = separatorStart(nextOffset);
                if (end == -1) {
                    end = this.toSplit.length();
                    this.offset = -1;
                } else {
                    this.offset = separatorEnd(end);
                }
                int newOffset = this.offset;
                if (newOffset == start) {
                    // Empty separator match: step one character further so splitting keeps advancing.
                    newOffset++;
                    this.offset = newOffset;
                    if (newOffset > this.toSplit.length()) {
                        this.offset = -1;
                    }
                    continue;
                }
                // The start < end bounds stop the two trims crossing, so a chunk of only trim
                // characters, such as "  " with whitespace trimming, ends as "".
                while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                    start++;
                }
                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    end--;
                }
                // With trimAll off any chunk is returned; with it on, an empty chunk is dropped
                // and the loop restarts at the new offset.
                if (!this.trimAll || start != end) {
                    break;
                }
                start = this.offset;
            }

            if (this.limit != 1) {
                this.limit--;
            } else {
                // Last allowed chunk takes the rest of the input.
                end = this.toSplit.length();
                this.offset = -1;
                // Only the tail needs trimming here, because leading characters were already
                // trimmed in the loop.
                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    end--;
                }
            }
            return this.toSplit.subSequence(start, end).toString();
        }

        /**
         * Returns the index just past the separator that begins at separatorPosition.
         */
        abstract int separatorEnd(int separatorPosition);

        /**
         * Returns the index of the next separator at or after start, or -1 when there is none.
         */
        abstract int separatorStart(int start);
    }

    interface Strategy {

        Iterator<String> iterator(TransitionAdapter transitionAdapter, CharSequence charSequence);
    }
}
