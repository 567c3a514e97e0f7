/*
 * Groups a color, its content color, and their container pair.
 */
package com.beldanor.mogodailynews.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)
