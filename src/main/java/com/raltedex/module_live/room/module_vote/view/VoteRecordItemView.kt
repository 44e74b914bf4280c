/*
 * Renders one vote log entry: avatar, nickname, vote text and vote count. The count is colored by
 * the side that was voted for.
 */
package com.raltedex.module_live.room.module_vote.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import com.raltedex.live.R
import com.raltedex.live.databinding.VoteViewRecordItemBinding
import com.raltedex.live.model.GiftVoteLogModel
import com.raltedex.live.module.common.glide.GlideUtil
import com.sd.libcore.view.FViewGroup

class VoteRecordItemView(
    context: Context,
    attrs: AttributeSet?
) : FViewGroup(context, attrs) {
    private val binding: VoteViewRecordItemBinding

    init {
        setContentView(R.layout.vote_view_record_item)
        binding = VoteViewRecordItemBinding.bind(contentView!!)
    }

    fun bindData(data: GiftVoteLogModel) {
        GlideUtil.loadHeadImage(data.head_image).into(binding.ivHeadImage)
        binding.tvNickName.setText(data.nick_name)
        binding.tvPrice.setText(data.vote_text)
        // The count is followed by the character 票, so 3 shows as 3票.
        binding.tvVotes.setText(data.num.toString() + "票")
        // TextUtils.equals tolerates a null direction, so only an exact "A" gets the pink color,
        // and any other value, null included, gets the blue-violet one.
        if (TextUtils.equals(data.vote_direction, "A")) {
            binding.tvVotes.setTextColor(Color.parseColor("#FF95AC"))
        } else {
            binding.tvVotes.setTextColor(Color.parseColor("#A3AAFF"))
        }
    }
}
