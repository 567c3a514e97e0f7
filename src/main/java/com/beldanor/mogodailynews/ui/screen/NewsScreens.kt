/*
 * Shows news lists. TopNewsScreen keeps its state in composition, while NewsScreenByCategory keeps
 * it in a view model per category. Each runs a LaunchedEffect keyed on a loads counter that
 * Refresh increments, so a refresh restarts the effect and cancels any load in flight. Both hand
 * their state to NewsList, which picks a spinner, the list, or the error with Refresh, and passes
 * an item's link up through onReadMore.
 */
package com.beldanor.mogodailynews.ui.screen

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.beldanor.mogodailynews.R
import com.beldanor.mogodailynews.data.ApiError
import com.beldanor.mogodailynews.data.NewsUiScreenState
import com.beldanor.mogodailynews.services.NewsApi
import com.beldanor.mogodailynews.services.NewsResponse
import com.beldanor.mogodailynews.viewmodel.NewsScreenByCategoryViewModel

/** Loads all news on opening and again on each Refresh. */
@Composable
fun TopNewsScreen(modifier: Modifier, onReadMore: (String) -> Unit) {
    // Held only while this screen is composed, so after settings or an article it starts empty and
    // loads again.
    var state by remember { mutableStateOf(NewsUiScreenState()) }
    // Read only as an effect key; its value has no other meaning.
    var loads by remember { mutableIntStateOf(0) }
    LaunchedEffect(loads) {
        // A fresh state with isLoading set also drops the previous news and error while the
        // spinner shows.
        state = NewsUiScreenState(isLoading = true)
        state = try {
            NewsUiScreenState(news = NewsApi.getNews())
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message, so the error text is never
            // null.
            NewsUiScreenState(error = ApiError(true, e.message ?: e.toString()))
        }
    }
    NewsList(modifier, state.isLoading, state.news, state.error, { loads++ }, onReadMore)
}

/** As TopNewsScreen, for one category, with a view model for each category, as errors stay in its state. */
@Composable
fun NewsScreenByCategory(modifier: Modifier, category: String, onReadMore: (String) -> Unit) {
    // Keyed by category, so each category gets its own instance in the store and returning to one
    // starts from its last news or error.
    val viewModel: NewsScreenByCategoryViewModel = viewModel(key = category)
    val state by viewModel.newsScreenByCategoryUiState.collectAsState()
    var loads by remember { mutableIntStateOf(0) }
    LaunchedEffect(category, loads) {
        viewModel.updateCategory(category)
        // Loading is set true, then news or an error, then false after either branch, so the
        // spinner ends whether the call fails or not.
        viewModel.updateLoadingState(true)
        try {
            viewModel.updateNews(NewsApi.getNews(category))
        } catch (e: Exception) {
            viewModel.updateError(e.message ?: e.toString())
        }
        viewModel.updateLoadingState(false)
    }
    NewsList(modifier, state.isLoading, state.news, state.error, { loads++ }, onReadMore)
}

/** A spinner while loading, then the news if any came, else the error's message and Refresh. */
@Composable
fun NewsList(modifier: Modifier, isLoading: Boolean, news: List<NewsResponse>?, error: ApiError, onRefresh: () -> Unit, onReadMore: (String) -> Unit) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isLoading) {
            CircularProgressIndicator()
        } else if (news != null) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(news) { item ->
                    Column(Modifier.padding(16.dp, 8.dp)) {
                        Text(item.title, style = MaterialTheme.typography.titleMedium)
                        // For example, blog "Blog 1" and time "9:01" show as "Blog 1 · 9:01".
                        Text("${item.blog} · ${item.time}", style = MaterialTheme.typography.bodySmall)
                        TextButton({ onReadMore(item.link) }) { Text(stringResource(R.string.read_more)) }
                    }
                    HorizontalDivider()
                }
            }
        } else if (error.status) {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(error.message)
                Button(onRefresh) { Text(stringResource(R.string.refresh)) }
            }
        }
    }
}
