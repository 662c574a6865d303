/*
 * Hosts three ride-card pages in a ViewPager2 linked to a TabLayout, and picks the starting page
 * from a value stored in MMKV and from the intent extras. onCreate calls initData, which reads the
 * extras and builds the titles and fragments, before initListener, whose adapter and tab mediator
 * index those lists by position, so that order must hold. A RideCarBuyEvent on the bus either
 * hands RESULT_OK back to a caller that set "from" or selects tab 0. onDestroy detaches the
 * mediator and unregisters this activity from the bus.
 */
package com.selletec.alvalix.ui.ridecard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRideCardBinding
import com.selletec.alvalix.logic.model.RideCarBuyEvent
import com.selletec.alvalix.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV

class RideCardActivity : BaseActivity() {
    
    private lateinit var binding: ActivityRideCardBinding
    private lateinit var mFragment: ArrayList<Fragment>
    /**
     * Tab titles, filled in initData in the same order as mFragment so position n shows title n.
     */
    private val title = mutableListOf<String>()
    private lateinit var tabLayoutMediator: TabLayoutMediator
    // 页面入口
    private var pageEntry = 1
    private var from: String? = null
    private var id: String? = null
    private val kv = MMKV.defaultMMKV()

    companion object {
        const val MALL_TYPE = 0
        const val BUY_TYPE = 1
        const val RECORD_TYPE = 2

        // The page_entry value reaches every fragment constructor through initData.
        fun actionStart(context: Context, page_entry: Int) {
            val i = Intent(context, RideCardActivity::class.java)
            i.putExtra("page_entry", page_entry)
            context.startActivity(i)
        }
        // Only this overload sets "id", which makes onCreate select tab 1 and is passed to
        // RideCardMallFragment.
        fun actionStart(context: Context, page_entry: Int, id: String) {
            val i = Intent(context, RideCardActivity::class.java)
            i.putExtra("page_entry", page_entry)
            i.putExtra("id", id)
            context.startActivity(i)
        }

        // Launched for a result: the "from" extra makes a purchase event finish with RESULT_OK
        // instead of switching tabs.
        fun actionStart(context: Context, activityLauncher: ActivityResultLauncher<Intent>) {
            val i = Intent(context, RideCardActivity::class.java)
            i.putExtra("from", "payOrder")
            i.putExtra("page_entry", 4)
            activityLauncher.launch(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        Bus.observe<RideCarBuyEvent>()
            .subscribe {
                // 购买成功：从其他页面进入时返回结果，否则切到第一个tab
                if (from != null) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                binding.tabLayout.getTabAt(MALL_TYPE)!!.select()
            }.registerInBus(this@RideCardActivity)
        // This runs after initListener, so a non-null id overrides the page chosen there from
        // riding_available_days.
        if (null != id) {
            binding.tabLayout.getTabAt(BUY_TYPE)!!.select()
        }
    }

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    private fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        binding.root.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // The root is laid out fullscreen behind the status bar, so the title bar gets a top
        // margin equal to the status bar inset to keep it below the bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { v, insets ->
            val params = v.layoutParams as LinearLayout.LayoutParams
            params.topMargin = insets.systemWindowInsetTop
            insets
        }

        from = intent.getStringExtra("from")
        id = intent.getStringExtra("id")
        // Falls back to 1 when the extra is absent, as with the result-launcher overload, which
        // sends 4.
        pageEntry = intent.getIntExtra("page_entry", 1)

        title.add(getString(R.string.my_ride_card))
        title.add(getString(R.string.ride_card_mall))
        title.add(getString(R.string.ride_card_record))

        // Positions 0, 1 and 2 line up with MALL_TYPE, BUY_TYPE and RECORD_TYPE and with the title
        // list.
        mFragment = arrayListOf(
            MyRideCardFragment(pageEntry),
            RideCardMallFragment(pageEntry, id),
            RideCardRecordFragment(pageEntry)
        )

        // A limit of 3 keeps all three pages alive beside the current one, so switching tabs does
        // not recreate them.
        binding.viewpager.offscreenPageLimit = title.size
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        binding.viewpager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mFragment.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instances built in initData rather than new ones.
                return mFragment[position]
            }
        }
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.customView = addTabView(title[position])
        }
        tabLayoutMediator.attach()
        // decodeInt gives 0 when the key is missing, so with no stored days the pager opens on
        // page 1, and with 5 days it opens on page 0.
        if (kv.decodeInt("riding_available_days") > 0){
            binding.viewpager.setCurrentItem(MALL_TYPE, true)
        } else {
            binding.viewpager.setCurrentItem(BUY_TYPE, true)
        }
    }

    private fun addTabView(title: String): View {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_tab_title_ridecard, null)
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        return view
    }

    /**
     * Makes the label of a selected tab bold and of any other tab normal; nothing happens if the
     * tab has no custom view.
     */
    private fun setTabView(newtab: TabLayout.Tab, isSelect: Boolean) {
        //拿到自定义的tab对象
        val customView = newtab.customView
        //找到tv，并设置选中加粗
        val view = customView?.findViewById<TextView>(R.id.tv_title)
        view?.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onDestroy() {
        // Detaching the mediator and unregistering happen before super.onDestroy, which ends the
        // subscription made in onCreate.
        tabLayoutMediator.detach()
        Bus.unregister(this)
        super.onDestroy()
    }

}
