package com.beldanor.mogodailynews.services

import com.beldanor.mogodailynews.model.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.URL
import java.net.URLEncoder

/** The API's news item is the app's News. */
typealias NewsResponse = News

/** The news API; runs and tests serve it from stubs/. */
const val BASE_URL = "http://127.0.0.1:8765/"

object NewsApi {
    /** All news, or only those of [category]; fails when the server does or an item lacks a key. */
    suspend fun getNews(category: String? = null): List<NewsResponse> = withContext(Dispatchers.IO) {
        // Encoding keeps spaces or & in a category from breaking the query. A null category sends
        // no query and gets all news.
        val query = if (category == null) "" else "?category=" + URLEncoder.encode(category, "UTF-8")
        // readText blocks, hence Dispatchers.IO, and it throws on an HTTP error status.
        Json.decodeFromString<List<NewsResponse>>(URL(BASE_URL + "news" + query).readText())
    }
}
