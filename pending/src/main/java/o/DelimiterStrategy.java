/*
 * Splitting strategy built around one CharMatcher; each iterator call creates a fresh
 * DelimiterIterator over the given text, so separate iterations never share position state.
 */
package o;

import java.util.Iterator;

class DelimiterStrategy implements TransitionAdapter.Strategy {
    final CharMatcher matcher;

    DelimiterStrategy(CharMatcher charMatcher) {
        this.matcher = charMatcher;
    }

    @Override
    public Iterator iterator(TransitionAdapter splitter, CharSequence toSplit) {
        return createIterator(splitter, toSplit);
    }

    public TransitionAdapter.SplittingIterator createIterator(
            TransitionAdapter splitter, CharSequence toSplit) {
        return new DelimiterIterator(this, splitter, toSplit);
    }
}
