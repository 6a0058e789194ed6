package com.instabug.library.interactionstracking

/**
 * The interactions tracker. It keeps the provider, not a transformer, so the current transformer is
 * fetched whenever the provider is called.
 */
internal class a(private val transformerProvider: () -> UINodeTransformer)
