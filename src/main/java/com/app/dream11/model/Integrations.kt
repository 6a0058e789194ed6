/*
 * Holds an integration's name, enable flag and property list, each of which may be null.
 */
package com.app.dream11.model

data class Integrations (

  val name       : String?,
  val enable     : Boolean?,
  val properties : List<Properties>?

)
