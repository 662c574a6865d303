/*
 * Builds a notice dialog whose confirm view shows a countdown before switching to its final label
 * and being enabled. create() inflates the binding and starts a one-second RxJava interval
 * delivered on the main thread. It then styles the tip text, wires the confirm click and registers
 * a dismiss listener. The interval's disposable lives in a builder field that both the observer
 * and the dismiss listener use. The countdown starts when create() runs, not when the dialog is
 * shown.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogIllegalParkBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @FileName dialog.IllegalParkDialog.kt
 */
class IllegalParkDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var binding: DialogIllegalParkBinding
        private var dialog: IllegalParkDialog? = null
        /**
         * Set in onSubscribe and disposed by the countdown's last step or by dismissal, whichever
         * comes first. Each create call overwrites it.
         */
        private var countdownDisposable: Disposable? = null
        private var listener: MyListener? = null

        public fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }


        fun create(): IllegalParkDialog {
            dialog = IllegalParkDialog(context, R.style.Dialog)
            dialog!!.setCanceledOnTouchOutside(false)
            binding = DialogIllegalParkBinding.inflate(LayoutInflater.from(context))
            dialog!!.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            //开始下一骑倒计时
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countdownDisposable = d
                    }

                    // interval emits 0, 1, 2, … one second apart, so the label reads 4 at one
                    // second and 0 at five seconds. The tick numbered 5, about six seconds in,
                    // gives remaining -1 and ends the countdown.
                    override fun onNext(number: Long) {
                        val remaining = 4 - number
                        if (remaining >= 0) {
                            binding.tvOk.text = String.format(
                                (context.getString(R.string.next_by_book_ride_countdown)),
                                remaining
                            )
                        } else {
                            // Disposing here stops further ticks, so the final label and the
                            // enabled state are applied only once.
                            if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                                countdownDisposable!!.dispose()
                            }
                            binding.tvOk.text = context.getString(R.string.next_by_book_ride)
                            binding.tvOk.isEnabled = true
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })



            val tip = SpannableString(context.getString(R.string.illegal_park_tip))
            // Unless the stored LANGUAGE value is ug (the default is zh), the last 14 characters
            // of the tip get a bold style and a color span covering the same range.
            if (MMKV.defaultMMKV().getString("LANGUAGE", "zh") != "ug") {
                val styleHighlight: StyleSpan = StyleSpan(Typeface.BOLD)
                tip.setSpan(styleHighlight,tip.length-14, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorHighlight: ForegroundColorSpan =
                    ForegroundColorSpan(context.getColor(R.color.color_233E55))
                tip.setSpan(colorHighlight,tip.length-14, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.tvTip.text = tip


            // Dismisses before notifying the listener. The dismissal runs the dismiss listener
            // below, which stops any countdown still running.
            binding.tvOk.click {
                dialog?.dismiss()
                listener?.onCommitListener()
            }

            // Every dismissal ends the interval, so ticks stop updating the binding once the
            // dialog is gone.
            dialog!!.setOnDismissListener {
                if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                    countdownDisposable!!.dispose()
                }
            }
            dialog!!.setContentView(binding.root)

            return dialog!!
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
