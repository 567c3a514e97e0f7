package com.beldanor.mogodailynews

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.beldanor.mogodailynews.ui.screen.NewsScreenByCategory
import com.beldanor.mogodailynews.ui.screen.SettingsScreen
import com.beldanor.mogodailynews.ui.screen.TopNewsScreen
import com.beldanor.mogodailynews.ui.screen.ViewNews
import com.beldanor.mogodailynews.viewmodel.MainUiViewModel
import kotlinx.coroutines.launch

private val categories = listOf(
    R.string.world, R.string.politics, R.string.economy, R.string.sports,
    R.string.technology, R.string.health, R.string.entertainments, R.string.people,
)

/**
 * The app's theme, dark or light as mainUiState.darkTheme says, around the open screen: the article
 * being read, else top news, a category's news (chosen in the drawer) or settings, named by its title's string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(viewModel: MainUiViewModel = viewModel()) {
    val mainUiState by viewModel.mainUiState.collectAsState()
    var screen by rememberSaveable { mutableIntStateOf(R.string.top_news) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val open = { id: Int -> screen = id; scope.launch { drawerState.close() } }
    MaterialTheme(if (mainUiState.darkTheme) darkColorScheme() else lightColorScheme()) {
        if (mainUiState.newsUrl.isNotEmpty()) {
            ViewNews(url = mainUiState.newsUrl, onBack = { viewModel.updateUrl("") })
        } else ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem({ Text(stringResource(R.string.top_news)) }, screen == R.string.top_news, { open(R.string.top_news) })
                Text(stringResource(R.string.news_categories), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
                for (id in categories) {
                    val name = stringResource(id)
                    NavigationDrawerItem({ Text(name) }, screen == R.string.news_categories && mainUiState.category == name, {
                        viewModel.updateCategory(name)
                        open(R.string.news_categories)
                    })
                }
                TextButton({ scope.launch { drawerState.close() } }) { Text(stringResource(R.string.close)) }
            }
        }) {
            Scaffold(topBar = {
                TopAppBar(
                    title = { Text(if (screen == R.string.news_categories) mainUiState.category else stringResource(screen)) },
                    navigationIcon = {
                        IconButton({ scope.launch { drawerState.open() } }) { Icon(Icons.Default.Menu, stringResource(R.string.news_categories)) }
                    },
                    actions = {
                        IconButton({ screen = R.string.settings }) { Icon(Icons.Default.Settings, stringResource(R.string.settings)) }
                    })
            }) { padding ->
                when (screen) {
                    R.string.settings -> SettingsScreen(Modifier.padding(padding), mainUiState, viewModel::updateTheme)
                    R.string.news_categories -> NewsScreenByCategory(Modifier.padding(padding), mainUiState.category, viewModel::updateUrl)
                    else -> TopNewsScreen(Modifier.padding(padding), viewModel::updateUrl)
                }
            }
        }
    }
}
