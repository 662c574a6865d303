/*
 * Shows coupons in three tabs, each a CouponsFragment built with one of the type codes below and
 * paged by a ViewPager2. onCreate inflates the binding and then calls initData, which fills the
 * parallel title and fragment lists. It then calls initListener, which sets the adapter and
 * attaches the TabLayoutMediator that names each tab from title by position. A tab listener bolds
 * the selected tab's title and sets the deselected one back to normal. The mediator is detached in
 * onDestroy.
 */
package com.selletec.alvalix.ui.coupons

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityCouponsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Describe: 代金券列表
 */
class CouponslListActivity : BaseActivity(){

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, CouponslListActivity::class.java))
        }

        /**
         * Codes passed to CouponsFragment; pager positions 0, 1 and 2 get codes 1, 2 and 3.
         */
        const val UNUSER_TYPE = 1  //未使用
        const val USER_TYPE = 2   //已使用
        const val OVERDUE_TYPE = 3  //已过期
    }

    /**
     * Must match title in order and size, because the mediator reads title with the adapter's
     * positions.
     */
    private lateinit var mFragment:ArrayList<Fragment>
    private val title :MutableList<String> =ArrayList()

    private lateinit var binding: ActivityCouponsBinding

    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initData(){
        title.add( getString(R.string.unuse))
        title.add( getString(R.string.used))
        title.add( getString(R.string.expired))
        mFragment = ArrayList()
        mFragment.add(CouponsFragment(UNUSER_TYPE))
        mFragment.add(CouponsFragment(USER_TYPE))
        mFragment.add(CouponsFragment(OVERDUE_TYPE))
        // With a limit of 3, all pages stay alive off screen, so switching tabs does not recreate
        // them.
        binding.viewpager.offscreenPageLimit = title.size
    }


    private fun initListener(){
        binding.titleBar.setLeftImageOnClickListener { finish() }
        // createFragment hands back the prebuilt instance at that position rather than building a
        // new one.
        binding.viewpager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragment.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragment[position]
            }
        }
        // Each tab gets an inflated custom view, which setTabView later finds by its title id.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.customView = addTabView(title[position])
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        tabLayoutMediator.attach()
    }

    private fun addTabView(title: String): View {
        // Inflated with a null parent, so no parent layout parameters are applied to the root.
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_title, null)
        val tv = view.findViewById<TextView>(R.id.tv_title)!!
        tv.text = title
        return view
    }

    /**
     * Both the custom view and its TextView are null-checked, so a tab without them is left
     * unchanged.
     */
    private fun setTabView(newtab: TabLayout.Tab, isSelect: Boolean) {
        newtab.customView?.apply {
            val tv = findViewById<TextView>(R.id.tv_title)
            tv?.setTypeface(
                Typeface.defaultFromStyle(
                    if (isSelect) Typeface.BOLD else Typeface.NORMAL
                )
            )
        }
    }

    override fun onDestroy() {
        // Detaching before super removes the links the mediator set up between the tab layout and
        // the pager.
        tabLayoutMediator.detach()
        super.onDestroy()
    }
}
