/*
 * Text colors, each a fixed alpha applied to the onSurface color of the enclosing MaterialTheme,
 * so they switch with the light or dark palette. Emphasis rises from disabled (0.12) through small
 * and placeholder (0.3), tabNormal (0.4) and medium (0.6), then tabSelected and input (0.8), to
 * large (0.9).
 */
package com.raltedex.live.lib_common.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Every function reads MaterialTheme.colors when it is called, so it must be called from
 * composition.
 */
object AppTextColor {

    /**
     * 大号
     */
    @Composable
    fun large(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.9f)

    /**
     * 中等
     */
    @Composable
    fun medium(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)

    /**
     * 小号
     */
    @Composable
    fun small(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)

    /**
     * Tab未选中文字颜色
     */
    @Composable
    fun tabNormal(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)

    /**
     * Tab选中文字颜色
     */
    @Composable
    fun tabSelected(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f)

    /**
     * 输入框
     */
    @Composable
    fun input(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f)

    /**
     * 输入框占位符
     */
    @Composable
    fun inputPlaceholder(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)

    /**
     * 禁用状态文字
     */
    @Composable
    fun disabled(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
}
