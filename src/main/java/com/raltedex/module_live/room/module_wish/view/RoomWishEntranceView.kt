/*
 * Shows the room's wish entrance: the first wish prop's image, name and a current/target count,
 * with a tap opening a WishGiftViewerDialog. bindData fills the views from the first element and
 * passes the whole list to the dialog. The dialog is created lazily on first bind, using the last
 * activity in FActivityStack. getSpanText builds the count text so that only the current number is
 * coloured and enlarged.
 */
package com.raltedex.module_live.room.module_wish.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.raltedex.live.R
import com.raltedex.live.databinding.ViewRoomWishEntranceBinding
import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.live.module.common.glide.RequestOptionsDefault
import com.raltedex.module_live.room.module_wish.dialog.WishGiftViewerDialog
import com.sd.lib.context.FContext
import com.sd.lib.utils.FCollectionUtil
import com.sd.libcore.utils.FActivityStack
import com.sd.libcore.view.FControlView

class RoomWishEntranceView constructor(context: Context, attrs: AttributeSet?) : FControlView(context, attrs) {
    init {
        setContentView(R.layout.view_room_wish_entrance)
    }

    /**
     * The binding needs the content view that the init block above sets, so it must stay below it,
     * because property initializers and init blocks run in declaration order.
     */
    private val _binding = ViewRoomWishEntranceBinding.bind(contentView!!)
    private val _wishDialog: WishGiftViewerDialog by lazy {
        WishGiftViewerDialog(FActivityStack.getInstance().lastActivity)
    }

    fun bindData(list: List<LiveWishPropModel>?) {
        // If FCollectionUtil.get gives null for index 0, nothing is updated, the dialog is not
        // created and no click listener is set.
        val data = FCollectionUtil.get(list, 0) ?: return
        val builder = Glide.with(FContext.get()).load(data.image)
        builder.apply(RequestOptionsDefault())
        builder.into(_binding.ivImage)
        _binding.tvGiftName.text = data.name
        // For current_num "3" and num "10" this gives "3/10", where "3" is in res_main_color at
        // 1.6 times size.
        _binding.tvNum.text = getSpanText(data.current_num, "/${data.num}", R.color.res_main_color)

        _wishDialog.apply {
            bindData(list)
        }
        setOnClickListener {
            _wishDialog.show()
        }
    }

    /**
     * 返回字体带颜色的spanText
     *
     * @param tagText  被分割的字体
     * @param endText  正常的字体
     * @param tagColor 被分割的字体颜色
     */
    private fun getSpanText(tagText: String, endText: String, tagColor: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // 第一串文字样式
        val styledTag = SpannableString(tagText)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, tagColor))
        val sizeSpan = RelativeSizeSpan(1.6f)
        styledTag.setSpan(colorSpan, 0, styledTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledTag.setSpan(sizeSpan, 0, styledTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(styledTag)

        // 第二串文字样式
        builder.append(endText)
        return builder
    }
}
