// Stand-in for Instabug's snapshot file helpers (SDK code, not served): Java serialization of snapshots.
package com.instabug.commons.snapshot

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** The object stored in this file, or null when it can't be read. */
fun File.readSerializableAsAny(): Any? =
    runCatching { ObjectInputStream(inputStream().buffered()).use { it.readObject() } }.getOrNull()

/** Replaces this file's content with the object. */
fun File.writeSerializable(value: Serializable) {
    ObjectOutputStream(outputStream().buffered()).use { it.writeObject(value) }
}
