/*
 * Shows a row for entering how many of a chosen gift to wish for. bindData stores the gift and
 * shows its name, and getWishInfo turns the row into a JSON object.
 */
package com.raltedex.module_live.room.module_wish.view

import android.content.Context
import android.util.AttributeSet
import com.raltedex.live.R
import com.raltedex.live.databinding.WishViewSaveItemBinding
import com.raltedex.live.model.LiveGiftModel
import com.sd.lib.utils.FNumberUtil
import com.sd.libcore.view.FViewGroup
import org.json.JSONException
import org.json.JSONObject

class WishSaveItemView constructor(context: Context, attrs: AttributeSet?) : FViewGroup(context, attrs) {
    val _binding: WishViewSaveItemBinding
    var _gift: LiveGiftModel? = null

    init {
        setContentView(R.layout.wish_view_save_item)
        _binding = WishViewSaveItemBinding.bind(contentView!!)
    }

    fun bindData(data: LiveGiftModel) {
        _gift = data
        _binding.tvGiftName.text = data.name
    }

    @Throws(JSONException::class)
    fun getWishInfo(): JSONObject {
        val json = JSONObject()
        // prop_id is added only after bindData has stored a gift, so before that the object holds
        // just num, the count typed into etGiftNumber and parsed by FNumberUtil.getInt.
        _gift?.apply {
            json.put("prop_id", this.id)
        }
        json.put("num", FNumberUtil.getInt(_binding.etGiftNumber.text.toString()))
        return json
    }
}
