/*
 * Splits at single characters: the next separator is the next character the owning strategy's
 * matcher accepts, and the search resumes one character past it, since each separator is one
 * character long.
 */
package o;

class DelimiterIterator extends TransitionAdapter.SplittingIterator {
    final DelimiterStrategy outer;

    DelimiterIterator(DelimiterStrategy delimiterStrategy, TransitionAdapter transitionAdapter, CharSequence charSequence) {
        super(transitionAdapter, charSequence);
        this.outer = delimiterStrategy;
    }

    @Override
    int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }

    @Override
    int separatorStart(int start) {
        return this.outer.matcher.indexIn(this.toSplit, start);
    }
}
