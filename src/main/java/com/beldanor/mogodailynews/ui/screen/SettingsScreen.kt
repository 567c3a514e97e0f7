/*
 * Shows a settings screen with one dark-mode switch row and a divider below it. The switch keeps
 * its own saveable copy of the theme flag, seeded from the passed UI state, and passes each toggle
 * up through the callback so the caller can apply the theme.
 */
package com.beldanor.mogodailynews.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldanor.mogodailynews.R
import com.beldanor.mogodailynews.data.MainUiState

@Composable
fun SettingsScreen(modifier: Modifier = Modifier, mainUiState: MainUiState, onChangeTheme: (Boolean) -> Unit) {
    // The initial value is read from mainUiState only on first composition and kept across
    // configuration changes; later changes to mainUiState.darkTheme do not reset it.
    var themeValue by rememberSaveable { mutableStateOf(mainUiState.darkTheme) }
    Scaffold(
        modifier
            .fillMaxSize(),
        topBar = {}
    ) { padding ->

        Column(Modifier.padding(padding).fillMaxSize()) {

            Column(Modifier.padding(horizontal = 8.dp).fillMaxSize()) {
                // SpaceBetween pushes the label to the left edge and the switch to the right edge.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {

                    Text(stringResource(R.string.dark_mode), style = MaterialTheme.typography.bodyLarge)
                    // Local state is updated before the callback, so the switch redraws as toggled
                    // even if the caller's state lags.
                    Switch(checked = themeValue, onCheckedChange = {
                        themeValue = it
                        onChangeTheme(it)
                    })
                }
                HorizontalDivider()
            }
        }
    }
}
