/*
 * Draws a compact progress badge: a rounded, translucent black box that lays out a spinner or a
 * caller-supplied progress slot, then optional text, in one centered row.
 */
package com.sd.lib.compose.dialogview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FDialogProgressView(
  modifier: Modifier = Modifier,
  text: (@Composable () -> Unit)? = null,
  progress: (@Composable () -> Unit)? = null,
) {
  val shape = RoundedCornerShape(4.dp)
  // Background is applied before padding, so the translucent fill also covers the 10.dp padding.
  Row(
    modifier = modifier
      .background(color = Color.Black.copy(alpha = 0.3f), shape = shape)
      .padding(10.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A supplied progress slot replaces the default 16.dp white spinner entirely.
    if (progress != null) {
      progress()
    } else {
      CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = Color.White.copy(alpha = 0.9f),
        strokeWidth = 2.dp
      )
    }

    // The white 12.sp style reaches only the text slot; the 5.dp spacer appears only when text
    // exists, so a spinner alone has no trailing gap.
    ProvideTextStyle(value = TextStyle(color = Color.White.copy(alpha = 0.9f), fontSize = 12.sp)) {
      if (text != null) {
        Spacer(modifier = Modifier.width(5.dp))
        text()
      }
    }
  }
}
