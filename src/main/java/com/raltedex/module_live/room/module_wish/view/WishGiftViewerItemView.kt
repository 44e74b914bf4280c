/*
 * Shows one row of the wish viewer: a wish prop's image, name, progress bar and current/target
 * count, plus a button that reports the prop through Callback. bindData fills all of these in one
 * pass and sets the button listener, which reads _callback only when tapped.
 */
package com.raltedex.module_live.room.module_wish.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import com.raltedex.live.R
import com.raltedex.live.databinding.WishViewGiftViewerItemBinding
import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.live.module.common.glide.GlideUtil
import com.sd.libcore.view.FViewGroup

class WishGiftViewerItemView constructor(context: Context, attrs: AttributeSet?) : FViewGroup(context, attrs) {
    interface Callback {
        fun onClickSend(data: LiveWishPropModel)
    }

    private val _binding: WishViewGiftViewerItemBinding
    private var _callback: Callback? = null

    init {
        setContentView(R.layout.wish_view_gift_viewer_item)
        _binding = WishViewGiftViewerItemBinding.bind(contentView!!)
    }

    fun bindData(data: LiveWishPropModel) {
        GlideUtil.load(data.image).into(_binding.ivLogo)

        _binding.tvName.text = data.name
        val maxNum = data.num
        val curNum = data.current_num
        // num and current_num must be integer strings, or parseInt throws NumberFormatException.
        // The button shows the first label while the current count is below the target, and the
        // second once the count reaches or passes it.
        if (Integer.parseInt(data.num) > Integer.parseInt(data.current_num)) {
            _binding.tvConfirm.text = "赠送"
        } else {
            _binding.tvConfirm.text = "已完成"
        }
        _binding.viewProgress.setMaxProgress(Integer.parseInt(data.num))
        _binding.viewProgress.setProgress(Integer.parseInt(data.current_num))

        // For current_num "3" and num "10" this builds "3/10", where only "10" is coloured and
        // shrunk to 0.71 times size.
        val ssb = SpannableStringBuilder()
        // 第一串文字样式
        ssb.append("$curNum/")
        // 第二串文字样式
        val styledMax = SpannableString(maxNum)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FA7090"))
        val sizeSpan = RelativeSizeSpan(0.71f)
        styledMax.setSpan(colorSpan, 0, styledMax.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledMax.setSpan(sizeSpan, 0, styledMax.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(styledMax)
        _binding.tvNum.text = ssb

        _binding.tvConfirm.setOnClickListener {
            _callback?.onClickSend(data)
        }
    }

    fun setCallback(callback: Callback?) {
        _callback = callback
    }
}
