/*
 * Action event carrying only its name; equality compares that name.
 */
package com.app.dream11.model

data class UPCActionEvent(val name: String)
