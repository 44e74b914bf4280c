/*
 * Lays out one row that compares two props side by side. The A fields of a VotePropModel fill the
 * left icon, name and price, and the B fields fill the right ones. A separate setter changes the
 * row container's background.
 */
package com.raltedex.module_live.room.module_vote.view

import android.content.Context
import android.util.AttributeSet
import com.raltedex.live.R
import com.raltedex.live.databinding.VoteViewPropItemBinding
import com.raltedex.live.module.common.glide.GlideUtil
import com.raltedex.module_live.model.VotePropModel
import com.sd.libcore.view.FViewGroup

class VotePropItemView(
    context: Context,
    attrs: AttributeSet?
) : FViewGroup(context, attrs) {
    private val binding: VoteViewPropItemBinding

    init {
        setContentView(R.layout.vote_view_prop_item)
        binding = VoteViewPropItemBinding.bind(contentView!!)
    }

    /**
     * Icons are loaded through GlideUtil into the image views, and the name and price text is set
     * directly from the model.
     */
    fun bindData(data: VotePropModel) {
        GlideUtil.load(data.a_prop_icon).into(binding.ivLogoLeft)
        binding.tvNameLeft.setText(data.a_prop_name)
        binding.tvPriceLeft.setText(data.a_diamonds_format)

        GlideUtil.load(data.b_prop_icon).into(binding.ivLogoRight)
        binding.tvNameRight.setText(data.b_prop_name)
        binding.tvPriceRight.setText(data.b_diamonds_format)
    }

    /**
     * Takes a resource id, such as a drawable, and applies it to the container layout.
     */
    fun setItemBackground(bg: Int) {
        binding.llContainer.setBackgroundResource(bg)
    }
}
