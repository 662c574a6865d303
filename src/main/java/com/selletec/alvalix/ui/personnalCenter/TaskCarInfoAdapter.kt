/*
 * Binds each active item of an order detail to a row with a title, a description and two buttons.
 * The buttons' visibility, text, style and enabled state follow the item's activity_condition and
 * action codes. convert sets visibility first, then a label chosen by activity_condition, then
 * lets action overwrite that label and style, and last sets enabled state. At most one button is
 * visible in any row.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.OrderDetailResponse

/**
 * res is the row layout id; the null list means the adapter starts with no data until items are
 * supplied.
 */
class TaskCarInfoAdapter(res:Int): BaseQuickAdapter<OrderDetailResponse.ActiveBean, BaseViewHolder>(res,null){
    /**
     * Registering both ids sends taps on either button to the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.tvButton)
        addChildClickViewIds(R.id.tvButton1)
    }
    override fun convert(helper: BaseViewHolder, item: OrderDetailResponse.ActiveBean) {

        helper.setText(R.id.tvTitle,item.title)
        helper.setText(R.id.tvDesc,item.description)

        // tvButton1 is shown only when the condition is 0.
        helper.setGone(R.id.tvButton1,item.activity_condition!=0)

        // tvButton is hidden for condition 0, and for condition 1 with action 0. For condition 1
        // with action 0, tvButton1 is also gone because the condition is not 0, so that row shows
        // no button at all.
        helper.setGone(R.id.tvButton,(item.activity_condition==1&&item.action==0)||item.activity_condition==0)

        // Conditions 2 and 3 share one label, and so do 4 and 5. Condition 0 or any code not
        // listed leaves tvButton's text as the reused view last had it.
        when(item.activity_condition){
            1->{
                helper.setText(R.id.tvButton,context.getString(R.string.to_ride))
            }
            2,3->{
                helper.setText(R.id.tvButton,context.getString(R.string.active_rechare))
            }
            4->{
                helper.setText(R.id.tvButton,context.getString(R.string.to_buy))
            }
            5->{
                helper.setText(R.id.tvButton,context.getString(R.string.to_buy))
            }
            6->{
                helper.setText(R.id.tvButton,context.getString(R.string.acitive_invite))
            }

            7->{
                helper.setText(R.id.tvButton,context.getString(R.string.active_to_authentication))
            }
            8->{
                // This label, like tvButton1's for action 0, is a literal string rather than a
                // string resource.
                helper.setText(R.id.tvButton,"未完成")
            }
            9->{
                helper.setText(R.id.tvButton,context.getString(R.string.active_to_follow))
            }
            10->{
                helper.setText(R.id.tvButton,context.getString(R.string.active_to_go))
            }
        }



        // Action 0 keeps the condition label and only restyles it; tvButton1, which has no condition
        // label, shows the unfinished one. Action 1 replaces the label with active_get. Action 2
        // replaces it with active_got, except for condition 6.
        when(item.action){
            0->{
                helper.setText(R.id.tvButton1,"未完成")
                helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                helper.getView<TextView>(R.id.tvButton1).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.color_FF6964))
                helper.getView<TextView>(R.id.tvButton1).setTextColor(ContextCompat.getColor(context, R.color.color_FF6964))
            }
            // This block runs after the condition block, so its texts win. For example, condition
            // 3 with action 1 ends as active_get on a green gradient with white text, not as
            // active_rechare.
            1->{
                helper.setText(R.id.tvButton,context.getString(R.string.active_get))
                helper.setText(R.id.tvButton1,context.getString(R.string.active_get))

                helper.getView<TextView>(R.id.tvButton1).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_gradient_ff5b8d_ff6964)
                helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_09c49a_gradient)
                helper.getView<TextView>(R.id.tvButton).setTextColor(
                    ContextCompat.getColor(context, R.color.white))
                helper.getView<TextView>(R.id.tvButton1).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2->{
                // Condition 6 with action 2 keeps an outlined, clickable active_to_invite button
                // instead of the pale got styling. tvButton1 needs no update here because it is
                // gone for any condition other than 0.
                if (item.activity_condition==6){
                    helper.setText(R.id.tvButton,context.getString(R.string.active_to_invite))
                    helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                    helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.color_FF6964))
                }else{
                    helper.setText(R.id.tvButton,context.getString(R.string.active_got))
                    helper.setText(R.id.tvButton1,context.getString(R.string.active_got))
                    helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_bg_ffcdcb)
                    helper.getView<TextView>(R.id.tvButton1).background = AppCompatResources.getDrawable(context, R.drawable.shape_corner_16_bg_f6e9e8)
                    helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.white))
                    helper.getView<TextView>(R.id.tvButton1).setTextColor(ContextCompat.getColor(context, R.color.white))
                }

            }
        }

        // tvButton is disabled only for action 2 with a condition other than 6, which are the rows
        // given the got styling above. tvButton1 is disabled for every action 2.
        helper.getView<TextView>(R.id.tvButton).isEnabled=!(item.action==2&&item.activity_condition!=6)
        helper.getView<TextView>(R.id.tvButton1).isEnabled=item.action != 2
    }
}
