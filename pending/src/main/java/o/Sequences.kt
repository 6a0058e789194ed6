/*
 * Static helpers, exposed to Java through @JvmStatic, that build and transform Kotlin sequences
 * using the standard library. Sequences backed by an iterator or a bare next function are wrapped
 * with constrainOnce, because their source can be walked only once. Seed-based sequences restart
 * on each iteration. flatten goes through transformFlatten, which lets a FlattenableSequence
 * flatten itself and otherwise wraps the source in a FlatteningSequence. ifEmpty, shuffled and
 * flatMapIndexed are lazy builders that read the source only when iterated.
 */
package o

import kotlin.random.Random

public open class Sequences : SequencesBase() {
    
    
    public companion object {
        @JvmStatic
        public fun <T> fromIterator(iterator: Iterator<T>): Sequence<T> = Sequence { iterator }.constrainOnce()
        
        @JvmStatic
        public fun <T> ofElements(vararg elements: T): Sequence<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence()
        
        @JvmStatic
        public fun <T> emptyElements(): Sequence<T> = emptySequence()
        
        @JvmStatic
        public fun <T> flatten(sequence: Sequence<Sequence<T>>): Sequence<T> =
            transformFlatten(sequence) { it.iterator() }
        
        @JvmStatic
        public fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> = sequence.constrainOnce()
        
        @JvmStatic
        public fun <T : Any> fromNextFunction(nextFunction: () -> T?): Sequence<T> =
            generateSequence(nextFunction = nextFunction).constrainOnce()
        
        /**
         * A null seed gives an empty sequence; otherwise iteration starts at seed and ends at the
         * first null from nextFunction.
         */
        @JvmStatic
        public fun <T : Any> generateFromSeed(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
            seed?.let { generateSequence(seedFunction = { seed }, nextFunction = nextFunction) } ?: emptySequence()
        
        @JvmStatic
        public fun <T : Any> generateFromFunction(seedFunction: () -> T?, nextFunction: (T) -> T?): Sequence<T> =
            generateSequence(seedFunction = seedFunction, nextFunction = nextFunction)
        
        
        
        @JvmStatic
        private fun <T, R> transformFlatten(source: Sequence<T>, accessibility: (T) -> Iterator<R>): Sequence<R> {
            return if (source is FlattenableSequence<T>) source.flatten(accessibility) else FlatteningSequence(source, { it }, accessibility)
        }
        
        
        /**
         * Indices restart at 0 on each iteration; past Int.MAX_VALUE elements the counter wraps
         * negative and throwIndexOverflow is raised.
         */
        internal fun <T, R, E> flatMapIndexed(source: Sequence<T>, transform: (index: Int, T) -> R, iterator: (R) -> Iterator<E>): Sequence<E> = sequence {
            var index = 0
            source.forEach { element ->
                val current = index++
                if (current < 0) throwIndexOverflow()
                val result = transform(current, element)
                iterator(result).let {
                    yieldAll(it)
                }
            }
        }
        
        
        
        /**
         * The source iterator is taken once and reused, and defaultValue is called only when that
         * iterator has no first element.
         */
        public fun <T> ifEmpty(source: Sequence<T>, defaultValue: () -> Sequence<T>): Sequence<T> = sequence {
            val iterator = source.iterator()
            if (iterator.hasNext()) {
                yieldAll(iterator)
            } else {
                yieldAll(defaultValue())
            }
        }
        
        
        
        /**
         * Copies the source, then each step removes the last element and puts it at a random
         * index, yielding what was there; for [a,b,c] with j=0, c moves to 0, a is yielded,
         * leaving [c,b].
         */
        public fun <T> shuffled(source: Sequence<T>, random: Random): Sequence<T> = sequence sequence@ {
            val list = source.toMutableList()
            while (list.isNotEmpty()) {
                val j = random.nextInt(list.size)
                val last = list.removeLast()
                // j equal to the shortened size means the removed last element itself was picked,
                // so it is yielded directly.
                val result = if (j < list.size) list.set(j, last) else last
                yield(result)
            }
        }
    }
}
