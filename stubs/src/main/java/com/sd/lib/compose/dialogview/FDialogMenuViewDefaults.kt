// Stand-in for the com.sd.lib compose dialogview library: the look of the menu dialog view.
package com.sd.lib.compose.dialogview

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object FDialogMenuViewDefaults {
    val shapes = Shapes(dialog = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))

    val colors = Colors(
        background = Color.White,
        onBackground = Color(0xFF333333),
        divider = Color(0xFFEEEEEE),
        title = Color(0xFF999999),
        content = Color(0xFF333333),
        buttonCancel = Color(0xFF666666),
    )

    val typography = Typography(
        title = TextStyle(fontSize = 13.sp),
        content = TextStyle(fontSize = 15.sp),
        buttonCancel = TextStyle(fontSize = 15.sp),
    )

    class Shapes(val dialog: Shape)

    class Colors(
        val background: Color,
        val onBackground: Color,
        val divider: Color,
        val title: Color,
        val content: Color,
        val buttonCancel: Color,
    )

    class Typography(
        val title: TextStyle,
        val content: TextStyle,
        val buttonCancel: TextStyle,
    )
}
