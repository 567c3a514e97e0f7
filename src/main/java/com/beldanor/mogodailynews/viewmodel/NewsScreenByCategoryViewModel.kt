/*
 * Keeps the category news screen's state (articles, category, loading flag and error) in one
 * StateFlow. Callers write through the setters, and the screen reads the read-only view.
 */
package com.beldanor.mogodailynews.viewmodel

import androidx.lifecycle.ViewModel
import com.beldanor.mogodailynews.data.ApiError
import com.beldanor.mogodailynews.data.NewsScreenByCategoryUiState
import com.beldanor.mogodailynews.services.NewsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NewsScreenByCategoryViewModel:ViewModel(){
	private val _newsScreenByCategoryUiState = MutableStateFlow(NewsScreenByCategoryUiState())
	val newsScreenByCategoryUiState = _newsScreenByCategoryUiState.asStateFlow()

	/**
	 * Replaces the whole list rather than appending, so passing an empty list clears the shown
	 * news.
	 */
	fun updateNews(data:List<NewsResponse>) = _newsScreenByCategoryUiState.update {
		it.copy(news = data)
	}

	fun updateCategory(data:String) =_newsScreenByCategoryUiState.update {
		it.copy(category = data)
	}

	/**
	 * Nothing here links this flag to updateNews or updateError, so callers must reset it
	 * themselves once loading ends.
	 */
	fun updateLoadingState(status:Boolean) = _newsScreenByCategoryUiState.update {
		it.copy(isLoading = status)
	}

	/**
	 * Sets status to true with the message; nothing here clears it, so the error stays until the
	 * state is replaced.
	 */
	fun updateError(message:String) = _newsScreenByCategoryUiState.update {
		it.copy(
			error = ApiError(
				status = true,
				message = message
			)
		)
	}
}
