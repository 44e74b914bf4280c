/*
 * Shows one cell of the wish gift grid: the gift icon, loaded by Glide with the default request
 * options, the gift name and its price.
 */
package com.raltedex.module_live.room.module_wish.view

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.raltedex.live.R
import com.raltedex.live.common.AppRuntimeWorker
import com.raltedex.live.databinding.WishViewGiftItemBinding
import com.raltedex.live.model.LiveGiftModel
import com.raltedex.live.module.common.glide.RequestOptionsDefault
import com.sd.lib.context.FContext
import com.sd.libcore.view.FViewGroup

class WishGiftItemView constructor(context: Context, attrs: AttributeSet?) : FViewGroup(context, attrs) {
    private val _binding: WishViewGiftItemBinding

    init {
        setContentView(R.layout.wish_view_gift_item)
        _binding = WishViewGiftItemBinding.bind(contentView!!)
    }

    fun bindData(data: LiveGiftModel) {
        val url = data.icon
        val builder = Glide.with(FContext.get()).load(url)
        builder.apply(RequestOptionsDefault())
        builder.into(_binding.ivLogo)

        _binding.tvName.text = data.name
        // The price is the diamonds value followed directly by the diamond name from
        // AppRuntimeWorker, with no space, so 100 and X read "100X".
        _binding.tvPrice.text = "${data.diamonds}${AppRuntimeWorker.getDiamondName()}"
    }
}
