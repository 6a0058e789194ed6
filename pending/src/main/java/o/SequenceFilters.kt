package o

open class SequenceFilters : ListenerBase() {

    companion object {

        /**
         * Filters sequence to create a sub sequence of the given type.
         *
         * @receiver The sequence to filter.
         * @param klass The type to filter the sequence values by.
         *
         * @return The filtered sequence.
         */
        @JvmStatic
        fun <R> Sequence<*>.filterByClass(klass: Class<R>): Sequence<R> =
            SequenceSupport.filterSeq(this, { klass.isInstance(it) }) as Sequence<R>
    }
}
