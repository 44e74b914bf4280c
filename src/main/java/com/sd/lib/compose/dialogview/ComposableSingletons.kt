/*
 * Keeps composable lambdas as fields of nested objects, so each is created once and the same
 * instance is returned on every read. Each one draws a single Text from a string resource.
 */
package com.sd.lib.compose.dialogview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletons {

    /**
     * lambda_1, lambda_2 and lambda_3 read the confirm dialog's title, cancel and confirm strings.
     */
    object DialogConfirmViewKt {
        internal val lambda_1: @Composable () -> Unit = {
            Text(text = stringResource(R.string.lib_compose_dialog_view_confirm_text_title))
        }

        internal val lambda_2: @Composable () -> Unit = {
            Text(text = stringResource(R.string.lib_compose_dialog_view_confirm_text_cancel))
        }

        internal val lambda_3: @Composable () -> Unit = {
            Text(text = stringResource(R.string.lib_compose_dialog_view_confirm_text_confirm))
        }
    }

    /**
     * Reads the menu dialog's cancel string.
     */
    object DialogMenuViewKt {
        internal val lambda_1: @Composable () -> Unit = {
            Text(text = stringResource(R.string.lib_compose_dialog_view_menu_text_cancel))
        }
    }
}
