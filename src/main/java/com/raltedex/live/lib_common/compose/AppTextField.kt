/*
 * Builds a text field from BasicTextField plus the Material filled decoration box, which gives
 * Material colors and a placeholder without TextField's minimum size. One interaction source is
 * shared by the field and the decoration, so focus changes reach the colors. The default colors
 * come from the plain preset below, which has a transparent background and no indicator lines.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltedex.live.lib_common.compose.theme.AppTextColor

/**
 * 输入框，没有 Material TextField 的最小高度，高度由 modifier 决定
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = AppTextFieldDefaults.textFieldColorsPlain(),
) {
    // remember keeps one source across recompositions. A new instance each time would lose the
    // focus and press state that the decoration reads.
    val interactionSource = remember { MutableInteractionSource() }
    // The text color is read for the enabled state and the cursor color for the non-error state,
    // matching the fixed enabled = true and the absence of an error flag. The font size is forced
    // to 14sp whatever the local style says. Vertical content padding is zero, so the modifier
    // alone sets the height.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = singleLine,
        textStyle = LocalTextStyle.current.copy(color = colors.textColor(true).value, fontSize = 14.sp),
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                colors = colors,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
            )
        },
    )
}

/**
 * Holds the color preset that AppTextField uses by default.
 */
object AppTextFieldDefaults {
    /**
     * 透明背景、没有下划线
     */
    @Composable
    fun textFieldColorsPlain(): TextFieldColors {
        // All three indicator states are transparent, so no underline shows whether the field is
        // focused, unfocused or disabled. The cursor follows the theme's primary color.
        return TextFieldDefaults.textFieldColors(
            textColor = AppTextColor.input(),
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = AppTextColor.inputPlaceholder(),
        )
    }
}
