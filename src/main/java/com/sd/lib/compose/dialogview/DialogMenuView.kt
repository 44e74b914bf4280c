/*
 * Builds a menu dialog from a list: an optional title, a scrollable list of rows, then an optional
 * cancel button, each drawn as a DialogButton styled from FDialogMenuViewDefaults. Separators come
 * from gaps, not drawn lines. The Column is painted in the divider color, and each button paints
 * its own background over it, so any spacing between children shows as a divider. Clicking a row
 * passes its index and item to onClickRow.
 */
package com.sd.lib.compose.dialogview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Passing null for cancel hides the cancel button. Without a row slot, each row shows the item's
 * toString().
 */
@Composable
fun <T> FDialogMenuView(
    data: List<T>,
    row: (@Composable RowScope.(index: Int, value: T) -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    cancel: (@Composable () -> Unit)? = { Text(text = "Cancel") },
    onClickCancel: (() -> Unit)? = null,
    onClickRow: (index: Int, value: T) -> Unit,
) {
    Surface(
        shape = FDialogMenuViewDefaults.shapes.dialog,
        color = FDialogMenuViewDefaults.colors.background,
        contentColor = FDialogMenuViewDefaults.colors.onBackground,
    ) {
        // Its divider-colored background is what shows through every gap between the buttons.
        Column(
            modifier = Modifier
                .background(FDialogMenuViewDefaults.colors.divider)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title != null) {
                DialogButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    background = FDialogMenuViewDefaults.colors.background,
                    contentColor = FDialogMenuViewDefaults.colors.title,
                    typography = FDialogMenuViewDefaults.typography.title,
                    content = { title() },
                )
                // 1/density dp is exactly one physical pixel. At density 3 this is 0.333dp, giving
                // a one-pixel divider under the title.
                Spacer(Modifier.height((1f / LocalDensity.current.density).dp))
            }

            // The list takes at most half of the screen height
            val maxHeight = with(LocalContext.current) {
                val pixels = resources.displayMetrics.heightPixels.toFloat()
                val maxHeightDp = pixels / 2f
                // The value is still in pixels despite its name; toDp converts it. For example, a
                // 2400px screen gives 1200px, which at density 3 is 400dp.
                with(LocalDensity.current) { maxHeightDp.toDp() }
            }

            // Items are addressed by index into data, and the one-pixel spacedBy gaps become
            // dividers between rows. Once the rows exceed maxHeight, the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight),
                verticalArrangement = Arrangement.spacedBy((1f / LocalDensity.current.density).dp),
                content = {
                    items(data.size) { index ->
                        DialogButton(
                            modifier = Modifier.fillMaxWidth(),
                            background = FDialogMenuViewDefaults.colors.background,
                            contentColor = FDialogMenuViewDefaults.colors.content,
                            typography = FDialogMenuViewDefaults.typography.content,
                            onClick = { onClickRow(index, data[index]) },
                            content = {
                                if (row != null) {
                                    // The slot runs in the button's RowScope with the row's index
                                    // and item.
                                    row(index, data[index])
                                } else {
                                    Text(text = data[index].toString())
                                }
                            }
                        )
                    }
                }
            )

            if (cancel != null) {
                // This wider gap shows the divider color as a band between the list and the cancel
                // button.
                Spacer(Modifier.height(10.dp))

                DialogButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp),
                    background = FDialogMenuViewDefaults.colors.background,
                    contentColor = FDialogMenuViewDefaults.colors.buttonCancel,
                    typography = FDialogMenuViewDefaults.typography.buttonCancel,
                    onClick = remember(onClickCancel) { { onClickCancel?.invoke() } },
                    content = { cancel() },
                )
            }
        }
    }
}
