/*
 * Binds one task row: title, received/recoverable progress, description, an icon chosen by
 * activity_condition, and a button whose text, style and enabled state follow action. Two when
 * blocks run in order. The first picks the icon and, only when action is 0, a condition-specific
 * button label. The second styles the button by action, and for actions 1 and 2 it overwrites the
 * label. Taps on the button reach the host through the child-click mechanism of BaseQuickAdapter
 * rather than the row click.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.ActiveBean

class TaskAdapter(res:Int): BaseQuickAdapter<ActiveBean, BaseViewHolder>(res) {

    init {
        // Lets a child-click listener set by the host receive taps on tvButton.
        addChildClickViewIds(R.id.tvButton)
    }

    override fun convert(helper: BaseViewHolder, item: ActiveBean) {
        helper.setText(R.id.tvTitle,item.title)
        // The completion_progress format receives "received/recoverable", for example "2/5" for 2
        // received of 5.
        helper.setText(R.id.tvProgress, String.format(context.getString(R.string.completion_progress),"${item.received_nums}/${item.recoverable_nums}"))
        // Shown again on every bind because a recycled row that last held a condition 10 item
        // would otherwise stay hidden.
        helper.setGone(R.id.tvProgress,false)
        helper.setText(R.id.tvDesc,item.describe)
        // Conditions 2 and 3 share an icon and label, and 4 and 5 share a label. Unlisted
        // conditions leave the icon and label from whatever item the view showed before.
        when(item.activity_condition){
            1->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_ride_three)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.to_ride))
                }

            }
            2,3->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_rechare)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.active_rechare))
                }
            }
            4->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_buy_member)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.to_buy))
                }
            }
            5->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_buy_ride_card)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.to_buy))
                }
            }
            6->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_invite)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.acitive_invite))
                }
            }
            7->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_authentication)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.active_to_authentication))
                }
            }
            8->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon_active_login)
                if(item.action == 0){
                    // This label is a literal rather than a string resource, so it does not change
                    // with the locale.
                    helper.setText(R.id.tvButton,"未完成")
                }
            }
            9->{
                helper.setImageResource(R.id.ivImg,R.mipmap.icon__active_focus)
                if(item.action == 0){
                    helper.setText(R.id.tvButton, context.getString(R.string.active_to_follow))
                }
            }
            10->{
                helper.setImageResource(R.id.ivImg,R.mipmap.activity_gift)
                // Condition 10 rows hide the progress line after the reset above.
                helper.setGone(R.id.tvProgress,true)
                if(item.action == 0) {
                    helper.setText(R.id.tvButton, context.getString(R.string.active_to_go))
                }
            }
            else->{}
        }
        // action: 0、未完成 1、已完成,未领取 2、已完成,已领取
        when(item.action){
            // Action 0 keeps the label chosen in the first block and only applies the outlined
            // style.
            0->{
                helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context,R.color.color_FF6964))
            }
            // Action 1 replaces any condition-specific label with the claim text.
            1->{ //领取
                helper.setText(R.id.tvButton, context.getString(R.string.active_get))
                helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_09c49a_gradient)
                helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context,R.color.white))
            }
            2->{ // 已经领取
                // Condition 6 keeps an outlined, active-looking invite button even after the
                // reward is claimed.
                if(item.activity_condition == 6){
                    helper.setText(R.id.tvButton, context.getString(R.string.active_to_invite))
                    helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                    helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context,R.color.color_FF6964))
                }else{
                    helper.setText(R.id.tvButton, context.getString(R.string.active_got))
                    helper.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_bg_ffcdcb)
                    helper.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context,R.color.white))
                }
            }
            else->{}
        }
        // Disabled only for action 2 with any condition other than 6. For example, action 2 with
        // condition 4 is disabled, while action 2 with condition 6, or action 0 or 1, stays
        // enabled. Unlisted action values are also enabled but keep the recycled styling.
        helper.getView<TextView>(R.id.tvButton).isEnabled = !(item.action == 2 && item.activity_condition != 6)
    }
}
