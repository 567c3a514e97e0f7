/*
 * Immutable settings holding a news URL, a category and a theme flag that defaults to dark.
 */
package com.beldanor.mogodailynews.data

data class MainUiState(
    val newsUrl: String = "",
    val category: String = "",
    val darkTheme: Boolean = true
)
