package com.instabug.library.util.extenstions

import android.database.Cursor

/** Reads an integer column stored as 0/1 as a boolean. */
fun Cursor.getBoolean(columnIndex: Int): Boolean = getInt(columnIndex) == 1
