package com.app.dream11.core.device.store.database

/** The type a stored value is read back as (numbers are kept as text and parsed on read). */
enum class ValueType {
    STRING,
    INT,
    LONG,
    FLOAT,
    BOOLEAN
}
