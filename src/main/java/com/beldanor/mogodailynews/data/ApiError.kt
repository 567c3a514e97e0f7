/*
 * Pairs a boolean status with a message; both default to false and empty.
 */
package com.beldanor.mogodailynews.data

data class ApiError(
   val status: Boolean = false,
   val message: String = "",
)
