/*
 * Holds one tag name as a value-compared data class.
 */
package com.app.dream11.chat.viewmodels

data class SearchTagVM(val tagName: String)
