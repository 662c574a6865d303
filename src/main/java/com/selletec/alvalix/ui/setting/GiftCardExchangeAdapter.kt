/*
 * Binds each GiftBean to a list row: it picks an icon from the gift type and shows the gift name
 * and its count.
 */
package com.selletec.alvalix.ui.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.GiftBean

class GiftCardExchangeAdapter(layoutId: Int) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        // The mapping is not in order: type 2 uses card3 and type 3 uses card2; any other type
        // sets no image.
        when (item.type) {
            1 -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_exchange_card1)
            2 -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_exchange_card3)
            3 -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_exchange_card2)
        }
        holder.setText(R.id.tvGiftName, item.gift_name)
        // For example, gift_num 3 is shown as "x3".
        holder.setText(R.id.tvGiftNum, "x${item.gift_num}")
    }
}
