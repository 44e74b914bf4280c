/*
 * Reusable Compose pieces for list and settings screens: a search header, a translucent pill, a
 * bottom gradient, a paging footer, an animated expand arrow, and a tappable row with optional
 * trailing text and chevron. The search header adds only status-bar insets and padding, then hands
 * its value and callbacks unchanged to the private search bar, so the caller owns the text state.
 * The tappable row uses the forward arrow as its default trailing icon, and the bottom-divider
 * wrapper can place a divider under such a row. Texts passed in as slots get their color and size
 * from ProvideTextStyle rather than setting them directly.
 */
package com.raltedex.live.lib_common.appview

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowForwardIos
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raltedex.live.lib_common.compose.AppBrush
import com.raltedex.live.lib_common.compose.AppDivider
import com.raltedex.live.lib_common.compose.AppIcon
import com.raltedex.live.lib_common.compose.AppProgressIndicator
import com.raltedex.live.lib_common.compose.AppTextButton
import com.raltedex.live.lib_common.compose.AppTextField
import com.raltedex.live.lib_common.compose.AppTextFieldDefaults
import com.raltedex.live.lib_common.compose.theme.AppColor
import com.raltedex.live.lib_common.compose.theme.AppTextColor

/**
 * The field is controlled: it shows only the value passed in, so onValueChange must update the
 * caller's state or typing has no visible effect. The modifier styles the outer Box, not the bar
 * itself.
 */
@Composable
fun AppViewSearchTitleBar(
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = {
        Text(text = "搜索（支持ID、昵称）")
    },
    value: String,
    onValueChange: (String) -> Unit,
    onClickCancel: () -> Unit,
) {
    // The status-bar inset is applied first, so the 10dp vertical padding starts below the status
    // bar rather than overlapping it.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .padding(vertical = 10.dp)
            .padding(start = 10.dp, end = 5.dp),
    ) {
        AppViewSearchBar(
            placeholder = placeholder,
            value = value,
            onValueChange = onValueChange,
            onClickCancel = onClickCancel
        )
    }
}

@Composable
private fun AppViewSearchBar(
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    value: String,
    onValueChange: (String) -> Unit,
    onClickCancel: () -> Unit,
) {
    // The whole bar is a fixed 35dp tall; children use fillMaxHeight so the field and the cancel
    // button share that height.
    Row(modifier.fillMaxWidth().height(35.dp), verticalAlignment = Alignment.CenterVertically) {
        // Rounded search field area
        Row(
            modifier = modifier
                .fillMaxHeight()
                .weight(1f)
                .background(AppColor.backgroundContent(), RoundedCornerShape(50)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            AppIcon(
                imageVector = Icons.Outlined.Search,
                modifier = Modifier.width(18.dp),
            )
            // The plain field colors rely on the surrounding Row to draw the rounded background.
            AppTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxHeight(),
                singleLine = true,
                placeholder = placeholder,
                colors = AppTextFieldDefaults.textFieldColorsPlain()
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The minimum width keeps the cancel button a steady tap target even when its label is
        // short.
        AppTextButton(
            onClick = onClickCancel,
            modifier = Modifier
                .widthIn(min = 50.dp)
                .fillMaxHeight(),
            content = {
                Text(text = "取消")
            }
        )
    }
}

@Composable
fun AppViewBlurContainer(modifier: Modifier = Modifier, content: @Composable (RowScope.() -> Unit)) {
    // Text and icons in the content default to white on the blur background unless they set their
    // own color.
    CompositionLocalProvider(
        LocalContentColor provides Color.White,
    ) {
        Row(
            modifier = modifier
                .background(color = AppColor.blur(), shape = CircleShape)
                .padding(vertical = 1.dp)
                .padding(horizontal = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}


@Composable
fun AppViewGradientBlurToTop(modifier: Modifier = Modifier) {
    // The gradient fills a fixed 80dp strip at full width; the caller decides where it sits.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(AppBrush.gradientBlurToTop()),
    )
}

@Composable
fun AppViewLoadMore(modifier: Modifier = Modifier, isLoadingMore: Boolean, hasMore: Boolean) {
    // The 50dp minimum height keeps the footer from changing size between the spinner, the end
    // message and the empty state.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 50.dp).padding(5.dp)) {
        // Loading takes precedence, so hasMore is ignored while loading. With loading false,
        // hasMore true renders nothing, and hasMore false shows the end-of-list text.
        if (isLoadingMore) {
            AppProgressIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
            )
        } else {
            if (!hasMore) {
                Text(
                    text = "没有更多数据了~",
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = AppTextColor.small(),
                    fontSize = 12.sp,
                )
            }
        }
    }
}


@Composable
fun AppViewIconExpand(modifier: Modifier = Modifier, checked: Boolean = false) {
    // Setting checked animates the rotation from 0 to -180 degrees, turning the chevron upside
    // down; clearing it animates back to 0.
    val arrowAnimation by animateFloatAsState(targetValue = if (checked) -180f else 0f)
    Icon(
        imageVector = Icons.Outlined.ExpandMore,
        modifier = modifier.rotate(arrowAnimation),
        contentDescription = ""
    )
}


@Composable
fun AppViewArrowForward(modifier: Modifier = Modifier) {
    // The icon is tinted with the theme icon color at 20% alpha, so it stays visually faint next
    // to row text.
    AppIcon(
        imageVector = Icons.Outlined.ArrowForwardIos,
        modifier = modifier
            .size(14.dp),
        tint = AppColor.icon().copy(alpha = 0.2f),
    )
}

@Composable
fun AppViewBottomDivider(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    dividerPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content comes first and the divider is drawn under it; dividerPadding pads the
        // divider only, for example to indent its start.
        content()
        if (showDivider) {
            AppDivider(modifier = Modifier.padding(dividerPadding))
        }
    }
}

@Composable
fun AppViewRowForward(
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int = 0,
    startText: (@Composable () -> Unit)? = null,
    endText: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = { AppViewArrowForward() },
    onClick: (() -> Unit)? = null,
) {
    // The clickable is added before the padding, so the touch area and ripple cover the 15dp and
    // 10dp padding. With a null onClick the row is not clickable at all.
    val modifier = modifier
        .fillMaxWidth()
        .let { modifier ->
            if (onClick != null) {
                modifier.clickable { onClick() }
            } else {
                modifier
            }
        }
        .padding(vertical = 15.dp)
        .padding(horizontal = 10.dp)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A startIcon of 0 means no icon. The 15dp spacer is added only together with an icon, so
        // text sits flush when there is none.
        if (startIcon != 0) {
            Image(
                painter = painterResource(startIcon),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.width(15.dp))
        }
        // The start slot inherits a 15sp large text style, while the end slot below gets 12sp in
        // the small color.
        ProvideTextStyle(
            TextStyle(
                color = AppTextColor.large(),
                fontSize = 15.sp,
            )
        ) {
            startText?.invoke()
        }

        // The weighted spacer pushes the end text and icon to the right edge, whatever the length
        // of the start text.
        Spacer(modifier = Modifier.weight(1f))
        ProvideTextStyle(
            TextStyle(
                color = AppTextColor.small(),
                fontSize = 12.sp,
            )
        ) {
            endText?.invoke()
        }
        // endIcon defaults to the forward arrow; passing null removes both the arrow and its 5dp
        // spacer.
        if (endIcon != null) {
            Spacer(modifier = Modifier.width(5.dp))
            endIcon()
        }
    }
}
