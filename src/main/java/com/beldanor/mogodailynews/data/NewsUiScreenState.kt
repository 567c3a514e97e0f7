/*
 * Immutable news screen state: a loading flag, an optional list of responses and an error value.
 */
package com.beldanor.mogodailynews.data

import com.beldanor.mogodailynews.services.NewsResponse

data class NewsUiScreenState(
   val isLoading: Boolean = false,
   val news: List<NewsResponse>? = null,
   val error: ApiError = ApiError()
)
