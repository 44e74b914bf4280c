/*
 * Shows a restricted-mode screen: a title bar, a scrollable category tab row and a horizontal
 * pager with one grid of live rooms per category. The pager's currentPage is the source of the
 * selection: every change is dispatched to UnderageMainVM as SelectTabIndex, and tab clicks only
 * scroll the pager. Each page gets its own UnderageListVM, keyed by the category's classified_id
 * and registered in a ViewModelContainer, which drops view models of distant pages once scrolling
 * stops. Clicking a room, the question mark or the exit arrow never opens a room; these show
 * dialogs or run the exit handler.
 */
package com.raltedex.module_underage.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltedex.live.lib_common.compose.AppProcessSystemUi
import com.raltedex.live.lib_common.core.BaseActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltedex.live.lib_common.appview.AppViewBlurContainer
import com.raltedex.live.lib_common.appview.AppViewGradientBlurToTop
import com.raltedex.live.lib_common.compose.AppAsyncImage
import com.raltedex.live.lib_common.compose.AppScaffold
import com.raltedex.live.lib_common.compose.AppScrollableTabRow
import com.raltedex.live.lib_common.compose.AppSwipeRefresh
import com.raltedex.live.lib_common.compose.AppTab
import com.raltedex.live.lib_common.compose.AppTabIndicator
import com.raltedex.live.lib_common.compose.AppText
import com.raltedex.live.lib_common.core.ViewModelContainer
import com.raltedex.live.model.LiveRoomModel
import com.raltedex.live.module_model.common.LiveCategoryModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

class UnderageMainActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity is ignored. NEW_TASK together with CLEAR_TASK clears the existing
            // task, so this screen becomes the only activity in the task.
            if (null == activity) return
            val intent = Intent(activity, UnderageMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppProcessSystemUi(false)
            PageView()
        }
    }
}

/**
 * Root screen content. The default activity argument casts LocalContext, so it throws unless the
 * composition is hosted by an Activity. The default viewModel() is scoped to the nearest
 * ViewModelStoreOwner, which is the host activity when called from onCreate.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PageView(
    modifier: Modifier = Modifier,
    viewModel: UnderageMainVM = viewModel(),
    activity: Activity = LocalContext.current as Activity,
) {
    val uiState by viewModel.uiState.collectAsState()
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()

    // snapshotFlow emits the initial page 0 and then each distinct currentPage, so both swipes and
    // tab clicks reach the view model through this single path.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                viewModel.dispatch(UnderageMainIntent.SelectTabIndex(page))
            }
    }

    AppScaffold {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopView(
                selectedTabIndex = uiState.selectedTabIndex,
                tabs = uiState.tabs,
                clickExit = PageViewOpenDisable(activity),
                clickQuestion = {
                    AppCommonDialog(activity)
                        .setTitle("青少年模式")
                        .setMessage(
                            "青少年模式是一种关爱陪伴未成年人使用的模式。在青少年模式中，部分功能权限会受到限制，" +
                                    "平台将在注册环节增加「防沉迷温馨提示」和「青少年守护提示」，使用额度满后会进行礼貌提醒和时长限制。"
                        )
                        .setNegativeHidden(true)
                        .show()
                },
                onTabSelected = { position ->
                    scope.launch {
                        // A tab click only scrolls the pager and never dispatches SelectTabIndex
                        // itself. The selection follows once the pager's currentPage changes
                        // during or after the animation.
                        pagerState.animateScrollToPage(position)
                    }
                }
            )
            // Item clicks only show a fixed-text dialog; no room is opened from this screen.
            BodyView(
                tabs = uiState.tabs,
                pagerState = pagerState,
                clickItem = {
                    AppCommonDialog(activity)
                        .setTitle("青少年模式")
                        .setMessage("直播间暂无。")
                        .setNegativeHidden(true)
                        .show()
                }
            )
        }
    }
}

/**
 * Stacks the title bar above the tab row. Both are stretched to the full width by linking start
 * and end with fillToConstraints. LocalContentColor is white so that CategoryView, which reads it,
 * draws white tabs.
 */
@Composable
private fun TopView(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabs: List<LiveCategoryModel>,
    clickExit: () -> Unit,
    clickQuestion: () -> Unit,
    onTabSelected: (Int) -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
        ) {
            val (rBar, rTabs) = createRefs()

            TitleView(
                modifier = Modifier
                    .constrainAs(rBar) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                clickQuestion = clickQuestion,
                clickExit = clickExit
            )

            CategoryView(
                modifier = Modifier
                    .constrainAs(rTabs) {
                        top.linkTo(rBar.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // Linking the tab row's bottom to the parent lets the layout's height wrap
                        // both children.
                        bottom.linkTo(parent.bottom)
                    },
                selectedTabIndex = selectedTabIndex,
                tabs = tabs,
                onTabSelected = onTabSelected,
            )
        }
    }
}

/**
 * Fixed 40dp bar with the title at the start, a question-mark button right after it, and the exit
 * control at the end.
 */
@Composable
fun TitleView(
    modifier: Modifier = Modifier,
    clickExit: () -> Unit,
    clickQuestion: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
    ) {
        val (rTitle, rQuestion, rActions) = createRefs()

        AppText(
            text = "青少年模式",
            color = Color.White,
            fontSize = 18.sp,
            modifier = Modifier
                .constrainAs(rTitle) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                }
        )

        // clickable is applied before the paddings, so the touch area includes them: the 12dp icon
        // becomes 12 + 2 + 8 = 22dp wide and 12 + 8 + 8 = 28dp tall.
        Box(
            modifier = Modifier
                .clickable(onClick = clickQuestion)
                .padding(start = 2.dp, end = 8.dp)
                .padding(vertical = 8.dp)
                .constrainAs(rQuestion) {
                    start.linkTo(rTitle.end)
                    centerVerticallyTo(rTitle)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(com.raltedex.live.R.drawable.ic_quesition_mark),
                contentDescription = "",
                modifier = Modifier.size(12.dp)
            )
        }

        // The 14sp style applies to everything in the row, which holds only the exit arrow, placed
        // 4dp from the end.
        ProvideTextStyle(value = TextStyle(fontSize = 14.sp)) {
            Row(
                modifier = Modifier
                    .constrainAs(rActions) {
                        end.linkTo(parent.end, 4.dp)
                        centerVerticallyTo(parent)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                FlipArrowIcon(
                    modifier = Modifier.size(14.dp),
                    forward = false,
                    onClick = clickExit
                )
            }
        }
    }
}

@Composable
fun CategoryView(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabs: List<LiveCategoryModel>,
    onTabSelected: (Int) -> Unit
) {
    // With no tabs nothing is drawn, and TopView shows only the title bar.
    if (tabs.isEmpty()) {
        return
    }

    val contentColor = LocalContentColor.current

    // The indicator under the selected tab is 20dp wide, and the empty divider lambda draws no
    // divider line.
    AppScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxHeight(),
        contentColor = contentColor,
        edgePadding = 10.dp,
        indicator = { tabPositions ->
            AppTabIndicator(
                tabPositions = tabPositions,
                selectedTabIndex = selectedTabIndex,
                width = 20.dp
            )
        },
        divider = {}
    ) {
        // Selected and unselected tabs share contentColor, so the selection is shown only by the
        // indicator.
        tabs.forEachIndexed { index, category ->
            val selected = index == selectedTabIndex
            AppTab(
                selected = selected,
                onClick = { onTabSelected(index) },
                modifier = Modifier.heightIn(min = 36.dp),
                selectedContentColor = contentColor,
                unselectedContentColor = contentColor
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = category.title,
                        fontSize = 10.sp,
                        color = Color.White,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                }
            }
        }
    }
}

/**
 * One page per tab. The view model of each page lives in the screen's ViewModelStoreOwner under a
 * key from ViewModelContainer rather than in the page's own composition.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun BodyView(
    modifier: Modifier = Modifier,
    tabs: List<LiveCategoryModel>,
    pagerState: PagerState,
    clickItem: (LiveRoomModel) -> Unit
) {
    // Obtained from the same owner as the page view models, so the container and the models it
    // prunes share one store.
    val vmContainer = viewModel<ViewModelContainer>()

    // Drops the list view models of pages too far from the current one once scrolling stops.
    LaunchedEffect(pagerState, UnderageListVM::class.java, 5) {
        snapshotFlow { pagerState.isScrollInProgress }
            .collect { isScrollInProgress ->
                if (!isScrollInProgress) {
                    vmContainer
                        .removeFartherPage<UnderageListVM>(pagerState.currentPage, 5)
                }
            }
    }

    // Empty tabs give a pager with zero pages.
    HorizontalPager(
        count = tabs.size,
        modifier = modifier,
        state = pagerState
    ) { page ->
        val category = tabs[page]

        // Tabs with equal classified_id get the same key and therefore share one view model.
        val key = "${category.classified_id}"

        val vmStoreOwner = LocalViewModelStoreOwner.current
        // Throws IllegalStateException if no owner is provided.
        checkNotNull(vmStoreOwner)
        // The same transformed key is passed to viewModel and recorded through addKey, so the
        // container can later find this view model and clear it.
        val transformKey = ViewModelContainer.transformKey(UnderageListVM::class.java, key)

        val vm: UnderageListVM = viewModel(
            key = transformKey
        )

        // Registers the page index with the owner on every composition of the page;
        // removeFartherPage measures distance from currentPage with this index.
        vmContainer.addKey(UnderageListVM::class.java, key, page, vmStoreOwner)

        ListView(
            modifier = Modifier.fillMaxSize(),
            categoryId = key,
            viewModel = vm,
            clickItem = clickItem
        )
    }
}

/**
 * Binds one category's grid to its view model, with pull-to-refresh and a two-column layout.
 */
@Composable
private fun ListView(
    modifier: Modifier = Modifier,
    categoryId: String,
    viewModel: UnderageListVM,
    clickItem: (LiveRoomModel) -> Unit
) {
    val uiState by viewModel.listUiState.collectAsState()
    // The remembered swipe state follows uiState.isRefreshing, so the refresh indicator reflects
    // the view model's state.
    val state = rememberSwipeRefreshState(uiState.isRefreshing)

    val data = uiState.data

    // Runs when the page first composes and again only if the category id changes. The view model
    // also ignores a repeated id, so a page whose view model survived does not refetch.
    LaunchedEffect(categoryId) {
        viewModel.dispatch(UnderageListIntent.Init(categoryId))
    }

    AppSwipeRefresh(
        state = state,
        onRefresh = {
            viewModel.refreshData(delayTime = 300L)
        },
        modifier = modifier.fillMaxSize()
    ) {
        // Two fixed columns, with 5dp around the whole grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(5.dp)
        ) {
            items(data) { model ->
                ListItemView(
                    modifier = Modifier.clickable { clickItem(model) },
                    model = model
                )
            }
        }
    }
}

/**
 * One grid cell: a square cover cropped to the cell width, a bottom gradient, a top-end badge with
 * the live state, and the title at the bottom.
 */
@Composable
fun ListItemView(
    modifier: Modifier = Modifier,
    model: LiveRoomModel,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AppAsyncImage(
            model = model.live_image,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
        )
        AppViewGradientBlurToTop(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
        AppViewBlurContainer(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
        ) {
            // The live-state text also serves as the icon's content description.
            Image(
                painter = painterResource(com.raltedex.live.R.drawable.ic_live_state),
                contentDescription = model.live_state
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = model.live_state,
                fontSize = 9.sp,
            )
        }
        // Declared last, so in the Box it is drawn above the gradient and stays readable over the
        // cover.
        AppText(
            text = model.title,
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.align(Alignment.BottomStart)
                .padding(start = 4.dp, bottom = 4.dp),
        )
    }
}
