/*
 * Binds each SearchAddressBean to a row of the given layout, filling tv_name and tv_address.
 * LoadMoreModule adds the library's load-more support.
 */
package com.selletec.alvalix.ui.useCar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R

class AddressAdapter(res:Int):BaseQuickAdapter<SearchAddressBean, BaseViewHolder>(res),LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: SearchAddressBean) {
      helper.setText(R.id.tv_name,item.name)
      helper.setText(R.id.tv_address,item.address)
    }
}
