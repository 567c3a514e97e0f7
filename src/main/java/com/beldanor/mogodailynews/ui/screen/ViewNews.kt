/*
 * Shows the web page at url in an embedded WebView beneath a top bar whose only control is a back
 * button that calls onBack. The caller's modifier goes to the WebView, together with the
 * Scaffold's inner padding, so the page sits below the bar and fills the rest of the screen.
 */
package com.beldanor.mogodailynews.ui.screen

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewNews(
    modifier: Modifier = Modifier,
    url:String,
    onBack:()->Unit
){
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = "go back"
                        )
                    }

                })
        }
    ) {paddingValues->
        val factory:(Context)->WebView =  remember(url){
            {context->
                WebView(context).apply {
                    // A default WebViewClient keeps links tapped in the page loading inside this
                    // WebView rather than handing them to an outside browser.
                    webViewClient = WebViewClient()
                    // The page loads when AndroidView first calls the factory to build the view.
                    loadUrl(url)
                }
            }
        }
        // Without paddingValues the page would be drawn underneath the top bar.
        AndroidView(
            factory = factory,
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
        )
    }

}
