/*
 * Shows three message categories as swipeable tabs: each ViewPager2 page is a MessageFragment
 * built with a type code, and a TabLayoutMediator links the pages to tabs whose custom title views
 * turn bold when selected. onCreate must call initData before initListener, because the adapter
 * and the mediator read the fragment list and the titles that initData fills. The mediator is
 * detached in onDestroy.
 */
package com.selletec.alvalix.ui.message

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
import com.selletec.alvalix.databinding.ActivityMessageBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MessageActivity : BaseActivity() {

    companion object {
        const val MESSAGE_TYPE = 0
        const val COMPLAINT_TYPE = 2
        const val NOTICE_TYPE = 3
        fun actionStart(context: Context) {
            Intent(context, MessageActivity::class.java).apply {
                context.startActivity(this)
            }
        }

    }

    private lateinit var binding: ActivityMessageBinding
    private val title: MutableList<String> = ArrayList()
    private lateinit var mFragment: ArrayList<Fragment>
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()

    }

    /**
     * Titles and fragments are matched by index. Position 0 is the announcement tab with
     * NOTICE_TYPE (3), 1 is the message tab with MESSAGE_TYPE (0) and 2 is the appeal tab with
     * COMPLAINT_TYPE (2). Reordering one list without the other mislabels the pages.
     */
    private fun initData() {
        title.add(getString(R.string.announcement))
        title.add(getString(R.string.message))
        title.add(getString(R.string.appeal))

        mFragment = ArrayList()
        mFragment.add(MessageFragment(NOTICE_TYPE))
        mFragment.add(MessageFragment(MESSAGE_TYPE))
        mFragment.add(MessageFragment(COMPLAINT_TYPE))

        // With three titles the limit is 3, so every page is kept alongside the current one.
        binding.viewpager.offscreenPageLimit = title.size
    }

    private fun initListener() {

        binding.titleBar.setLeftImageOnClickListener { finish() }

        // The pages come from the list built in initData. Its size sets the page count and must
        // match title.size, since the mediator looks up title[position] for each page.
        binding.viewpager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = mFragment.size

            override fun createFragment(position: Int): Fragment {
                return mFragment[position]
            }
        }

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

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // attach() builds one tab per adapter item through the lambda above. The selection
        // listener is registered first, so it already restyles these tabs.
        tabLayoutMediator.attach()
    }

    private fun addTabView(title: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_title, null)
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        return view
    }

    private fun setTabView(newtab: TabLayout.Tab, isSelect: Boolean) {
        // If the tab has no custom view, or that view lacks tv_title, the tab is left unchanged.
        val textView = newtab.customView?.findViewById<TextView>(R.id.tv_title)
        textView?.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onDestroy() {
        tabLayoutMediator.detach()
        super.onDestroy()
    }
}
