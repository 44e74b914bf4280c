/*
 * Shows a bottom-anchored dialog for picking a gift, with a horizontal tab strip above a pager
 * holding one page per gift tab. Once the dialog is built, it requests the tab list, and a
 * successful reply fills both adapters with the same list. Because of that, tab index i and page i
 * always refer to the same GiftTabModel. Tab clicks go through the tab select manager, whose
 * callback moves the pager, and pager swipes set the selection back by position. A gift click on
 * any page goes to the registered Callback, and then the dialog closes.
 */
package com.raltedex.module_live.room.module_wish.dialog

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raltedex.live.R
import com.raltedex.live.databinding.WishDialogGiftPageBinding
import com.raltedex.live.model.AppPropModel
import com.raltedex.live.model.AppPropModel.GiftTabModel
import com.raltedex.live.model.LiveGiftModel
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.room.module_wish.view.WishGiftPageView
import com.sd.lib.adapter.FPagerAdapter
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.selectable.FAdapterSelectManager
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.selection.views.FTabUnderline
import com.sd.lib.selectmanager.SelectManager
import com.sd.lib.utils.FViewUtil
import com.sd.lib.utils.context.FResUtil

class WishGiftDialog(
    activity: Activity
) : FDialoger(activity) {

    /**
     * Gets the gift the user picked; the dialog dismisses itself right after calling this.
     */
    interface Callback {
        fun onClickGift(model: LiveGiftModel)
    }

    private val _binding: WishDialogGiftPageBinding

    /**
     * May stay null; a gift click then only dismisses the dialog.
     */
    private var _callback: Callback? = null

    fun setCallback(callback: Callback?) {
        _callback = callback
    }

    /**
     * Non-ok or failed replies leave both adapters empty. On success, performClick(0) selects the
     * first tab, and the callback added in initTab then moves the pager to page 0.
     */
    private fun requestGiftList() {
        LiveInterface.requestWishGift(object : AppRequestCallback<AppPropModel>() {

            override fun onSuccess() {
                actModel?.apply {
                    if (isOk) {
                        _tabAdapter.dataHolder.setData(giftTab)
                        _pageAdapter.dataHolder.setData(giftTab)
                        _tabAdapter.tabSelectManager.performClick(0)
                    }
                }
            }

        })
    }

    private val _tabAdapter = object : FSimpleRecyclerAdapter<GiftTabModel>() {

        // SINGLE_MUST_ONE_SELECTED keeps exactly one tab selected, which the isSelected check in
        // onBindData relies on to style tabs.
        val tabSelectManager: FAdapterSelectManager<GiftTabModel> = FAdapterSelectManager(this).apply {
            setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED)
        }

        // Returns 0 because onCreateItemView builds the tab view in code instead of inflating a
        // layout.
        override fun getLayoutId(parent: ViewGroup, viewType: Int): Int {
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return FTabUnderline(context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        override fun onBindData(holder: FRecyclerViewHolder<GiftTabModel>, position: Int, model: GiftTabModel?) {
            (holder.itemView as FTabUnderline).apply {
                model?.let {
                    tv_text.text = it.tab_name
                }

                FViewUtil.setPaddingTop(this, FResUtil.dp2px(8f))

                FViewUtil.setPaddingLeft(this, FResUtil.dp2px(8f))

                FViewUtil.setPaddingRight(this, FResUtil.dp2px(8f))

                FViewUtil.setMarginBottom(tv_text, FResUtil.dp2px(6f))

                // The underline has a fixed size of 22.5 by 5.5 dp, whether or not its tab is
                // selected.
                FViewUtil.setSize(view_underline, FResUtil.dp2px(22.5f), FResUtil.dp2px(5.5f))

                // The selected tab gets 16sp text and the tab drawable as underline; the others
                // get 14sp text, and resource 0 clears the underline background.
                val isSelected = tabSelectManager.isSelected(model)
                if (isSelected) {
                    tv_text.setTextColor(Color.parseColor("#0D051C"))
                    tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    view_underline.setBackgroundResource(R.drawable.wish_ic_tab)
                } else {
                    tv_text.setTextColor(Color.parseColor("#636363"))
                    tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    view_underline.setBackgroundResource(0)
                }

                // A click only changes the selection; the pager follows through the select manager
                // callback set up in initTab.
                setOnClickListener {
                    tabSelectManager.performClick(model)
                }
            }
        }
    }

    private fun initTab() {
        // Only selection events move the pager; the selected model is mapped back to its index in
        // the shared data list to pick the page.
        _tabAdapter.tabSelectManager.addCallback { selected, model ->
            if (selected) {
                val index = _tabAdapter.dataHolder.indexOf(model)
                _binding.vpgContent.setCurrentItem(index)
            }
        }
        _binding.rvTab.adapter = _tabAdapter
    }

    /**
     * Builds one WishGiftPageView per tab, filled with that tab's gift_list; if there is no model
     * at that position, the page stays empty but still forwards clicks.
     */
    private val _pageAdapter = object : FPagerAdapter<GiftTabModel>() {

        override fun getView(container: ViewGroup, position: Int): View {
            val data = dataHolder.get(position)
            return WishGiftPageView(context, null).apply {
                data?.let {
                    bindData(it.gift_list)
                }

                setCallback(
                    object : WishGiftPageView.Callback {
                        override fun onClickGift(model: LiveGiftModel) {
                            _callback?.onClickGift(model)
                            // Dismisses after forwarding, so each dialog delivers at most one
                            // picked gift.
                            dismiss()
                        }
                    }
                )

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below _tabAdapter and _pageAdapter; placed above them, initTab and initViewPager would
     * read adapters that are not yet set.
     */
    init {
        // Top padding is 40% of the screen height, so on a 2000 px screen 800 px of padding pushes
        // the content to the bottom.
        val heightDialog = (FResUtil.getScreenHeight() * 0.4).toInt()
        setPadding(0, heightDialog, 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.wish_dialog_gift_page)
        _binding = WishDialogGiftPageBinding.bind(getContentView()!!)

        _binding.rvTab.setLinearLayoutManager(RecyclerView.HORIZONTAL)
        initTab()
        initViewPager()

        // The request comes last, so both adapters are attached before the reply fills them.
        requestGiftList()
    }

    private fun initViewPager() {
        // Keeps up to two pages on each side of the current page alive, so nearby tabs are not
        // rebuilt when the user swipes.
        _binding.vpgContent.offscreenPageLimit = 2
        _binding.vpgContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Syncs the tab strip to a swipe by position, the reverse of the tab-to-pager path
                // in initTab.
                _tabAdapter.tabSelectManager.setSelected(position, true)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        _binding.vpgContent.adapter = _pageAdapter
    }

}
