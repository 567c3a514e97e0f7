/*
 * Holds the app-wide UI state (theme flag, news url and category) in one StateFlow that screens
 * observe, with one setter per field.
 */
package com.beldanor.mogodailynews.viewmodel

import androidx.lifecycle.ViewModel
import com.beldanor.mogodailynews.data.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MainUiViewModel:ViewModel(){
	private val _mainUiState = MutableStateFlow(MainUiState())
	val mainUiState = _mainUiState.asStateFlow()


	/**
	 * update applies copy atomically, so setters running at once do not overwrite each other's
	 * fields.
	 */
	fun updateTheme(mode:Boolean)=_mainUiState.update {
		it.copy(darkTheme = mode)
	}

	fun updateUrl(url:String)=_mainUiState.update {
		it.copy(newsUrl = url)
	}

	fun updateCategory(data:String)=_mainUiState.update {
		it.copy(category = data)
	}
}
