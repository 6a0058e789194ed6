package com.sendbird.android.internal.utils

import java.util.concurrent.atomic.AtomicLong

/** An AtomicLong that can also be moved only forward ([setIfBigger]) or only backward ([setIfSmaller]). */
internal class AtomicLongEx(initialValue: Long) {
    private val value = AtomicLong(initialValue)

    fun get(): Long = value.get()

    fun set(newValue: Long) = value.set(newValue)

    /** Sets [newValue] when it is bigger than the current value; true when it changed. */
    fun setIfBigger(newValue: Long): Boolean {
        while (true) {
            val current = value.get()
            if (newValue <= current) return false
            if (value.compareAndSet(current, newValue)) return true
        }
    }

    /** Sets [newValue] when it is smaller than the current value; true when it changed. */
    fun setIfSmaller(newValue: Long): Boolean {
        while (true) {
            val current = value.get()
            if (newValue >= current) return false
            if (value.compareAndSet(current, newValue)) return true
        }
    }

    override fun toString(): String = value.get().toString()
}
