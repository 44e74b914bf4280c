/*
 * Fills all available space with a vertical gradient built from the current Material colors.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * 页面背景：顶部主色渐变到背景色
 */
@Composable
fun AppPageBackground(modifier: Modifier = Modifier) {
    // Primary at the top blends into background by 30% of the height, and the rest is plain
    // background.
    val colors = MaterialTheme.colors
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(0f to colors.primary, 0.3f to colors.background)),
    )
}
