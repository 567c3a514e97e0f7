/*
 * Serializable news record whose seven string fields have no defaults, so decoding needs every
 * one.
 */
package com.beldanor.mogodailynews.model

import kotlinx.serialization.Serializable

@Serializable
data class News(
    val id: String,
    val title: String,
    val time: String,
    val link: String,
    val blog: String,
    val category: String,
    val createdAt: String
)
