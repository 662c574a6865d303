/*
 * Builds a dismissible dialog that lists gift cards from a GiftListBean, shows an exchange-limit
 * row and a masked phone number read from MMKV, and reports confirmation through MyListener. The
 * Builder first stores the listener. create() then inflates the binding, sets up the RecyclerView
 * and the buttons, and returns a new dialog on each call. The builder's lateinit fields always
 * point at the most recently created dialog.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogExchangeGiftCardBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.logic.model.GiftListBean
import com.selletec.alvalix.ui.setting.GiftCardExchangeAdapter
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

class ExchangeGiftCardDialog : Dialog {

    interface MyListener {
        fun onCommitListener()
    }

    /**
     * A null context throws at the !! before Dialog is constructed; themeResId becomes the window
     * theme.
     */
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {

        private lateinit var dialog: ExchangeGiftCardDialog
        private lateinit var binding: DialogExchangeGiftCardBinding
        private lateinit var adapter: GiftCardExchangeAdapter

        // Read when the confirm lambda runs, not when create() runs, so a listener set after
        // create() still receives the callback; null means confirming only dismisses.
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(giftListBean: GiftListBean): ExchangeGiftCardDialog {
            dialog = ExchangeGiftCardDialog(context, R.style.Dialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            binding = DialogExchangeGiftCardBinding.inflate(LayoutInflater.from(context))
            binding.recyGift.layoutManager = LinearLayoutManager(context)
            binding.recyGift.addItemDecoration(
                RecycleViewDivider(
                    context,
                    LinearLayoutManager.VERTICAL,
                    0.5F.dp.toInt(),
                    ContextCompat.getColor(context, R.color.color_DDDDDD)
                )
            )
            adapter = GiftCardExchangeAdapter(R.layout.item_gift_card)
            binding.recyGift.adapter = adapter
            adapter.setList(giftListBean.gift_list)
            // With limit_num 0 or less the whole limit row is hidden; with 1 it shows along with
            // tvLimitText; with 3 the row shows without tvLimitText.
            binding.llLimit.isVisible = giftListBean.limit_num > 0
            binding.tvLimitText.isVisible = giftListBean.limit_num == 1
            val text = context.getString(R.string.only_exchange_time)
            binding.tvLimitNum.text = String.format(text, giftListBean.limit_num)
            // Reads the "mobile" key from the default MMKV store; "13812345678" becomes
            // "138****5678", a value shorter than 7 characters is shown unchanged and null becomes
            // an empty string.
            val mobile = MMKV.defaultMMKV().decodeString("mobile")
            // Mask the middle digits of the stored phone number
            val maskedMobile = if (mobile != null && mobile.length >= 7) mobile.replaceRange(3, 7, "****") else mobile.orEmpty()
            binding.tvPhone.text = maskedMobile
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.apply {
                // Dismisses before notifying, so the listener runs with the dialog already closed.
                tvGet.click {
                    dialog.dismiss()
                    listener?.onCommitListener()
                }
                tvNo.click {
                    dialog.dismiss()
                }
            }
            return dialog
        }
    }
}
