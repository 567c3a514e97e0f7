/*
 * Screen state for loading one category's news and any error.
 */
package com.beldanor.mogodailynews.data

import com.beldanor.mogodailynews.services.NewsResponse

data class NewsScreenByCategoryUiState(
    var category: String = "",
    val isLoading: Boolean = false,
    val news: List<NewsResponse>? = null,
    val error: ApiError = ApiError(),
)
