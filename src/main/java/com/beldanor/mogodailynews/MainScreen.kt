/*
 * Draws the app's single screen: a modal drawer listing top news and the categories, a top bar
 * with menu and settings buttons, and a body picked by the saved screen id. The view model's state
 * supplies the theme, the chosen category and the article URL. Drawer choices go through open,
 * which sets the screen and closes the drawer in a coroutine, because closing is a suspend call.
 * While an article is open, the drawer and its screens leave composition, but screen and
 * drawerState live above that branch and so survive.
 */
package com.beldanor.mogodailynews

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.beldanor.mogodailynews.ui.screen.*
import com.beldanor.mogodailynews.viewmodel.MainUiViewModel
import kotlinx.coroutines.launch

/**
 * String resource ids; the resolved text, not the id, is what becomes the stored category, the
 * drawer label and the top bar title.
 */
private val categories = listOf(
    R.string.world, R.string.politics, R.string.economy, R.string.sports,
    R.string.technology, R.string.health, R.string.entertainments, R.string.people,
)

/**
 * The theme follows mainUiState.darkTheme. The open screen, named by its title's string, is top news,
 * a category's news (chosen in the drawer) or settings, unless an article is being read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(viewModel: MainUiViewModel = viewModel()) {
    val mainUiState by viewModel.mainUiState.collectAsState()
    // The current screen is keyed by a string resource id; rememberSaveable keeps that Int across
    // configuration changes, and news_categories doubles as the key of the category screen.
    var screen by rememberSaveable { mutableIntStateOf(R.string.top_news) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The Job returned by launch is dropped; the screen switches at once while the drawer animates
    // shut.
    val open = { id: Int -> screen = id; scope.launch { drawerState.close() } }
    MaterialTheme(if (mainUiState.darkTheme) darkColorScheme() else lightColorScheme()) {
        // An empty URL means no article is open.
        if (mainUiState.newsUrl.isNotEmpty()) {
            // Clearing the URL brings back the drawer on the same screen, which then reloads its
            // news because it left composition.
            ViewNews(url = mainUiState.newsUrl, onBack = { viewModel.updateUrl("") })
        } else ModalNavigationDrawer({
            ModalDrawerSheet(Modifier.verticalScroll(rememberScrollState())) {
                NavigationDrawerItem({ Text(stringResource(R.string.top_news)) }, screen == R.string.top_news, { open(R.string.top_news) })
                Text(stringResource(R.string.news_categories), Modifier.padding(16.dp))
                for (id in categories) {
                    val name = stringResource(id)
                    // Selected only on the category screen and for the matching name, so a
                    // category stays unhighlighted while top news or settings is shown.
                    NavigationDrawerItem({ Text(name) }, screen == R.string.news_categories && mainUiState.category == name, {
                        // The category is stored before the switch, so the first frame of the
                        // category screen already has its title and key.
                        viewModel.updateCategory(name)
                        open(R.string.news_categories)
                    })
                }
                TextButton({ scope.launch { drawerState.close() } }) { Text(stringResource(R.string.close)) }
            }
        }, drawerState = drawerState) {
            Scaffold(topBar = {
                TopAppBar({ Text(if (screen == R.string.news_categories) mainUiState.category else stringResource(screen)) },
                    navigationIcon = {
                        IconButton({ scope.launch { drawerState.open() } }) { Icon(Icons.Default.Menu, stringResource(R.string.news_categories)) }
                    },
                    actions = { IconButton({ screen = R.string.settings }) { Icon(Icons.Default.Settings, stringResource(R.string.settings)) } })
            }) {
                // Applying the Scaffold's inner padding keeps the content below the top bar.
                val modifier = Modifier.padding(it)
                // Any id other than settings and news_categories, top_news included, shows top
                // news.
                when (screen) {
                    R.string.settings -> SettingsScreen(modifier, mainUiState, viewModel::updateTheme)
                    R.string.news_categories -> NewsScreenByCategory(modifier, mainUiState.category, viewModel::updateUrl)
                    else -> TopNewsScreen(modifier, viewModel::updateUrl)
                }
            }
        }
    }
}
