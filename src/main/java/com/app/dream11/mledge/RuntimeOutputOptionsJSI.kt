package com.app.dream11.mledge

/*
 Represents a output object to run the inference
*/
data class RuntimeOutputOptionsJSI(
  val dims: ArrayList<Long>,              // dimension of output
  val data: ArrayList<ArrayList<Double>>,
  val type: String
) : java.io.Serializable
