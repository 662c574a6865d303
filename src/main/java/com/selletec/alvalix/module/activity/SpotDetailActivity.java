/*
 * Shows the detail of one scenic spot that is loaded by the id passed in the intent. initData
 * sends the id to the presenter, and success stores the returned SpotBean, fills the name, content
 * and address texts, and builds an image pager from the bean's image list. The pager's page
 * listener and the navigation click handler read the bean and image list that success stored, so
 * both only have data after a successful load. The navigation row opens a map-selection popup,
 * which is created on the first click and reused afterwards.
 */
package com.selletec.alvalix.module.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.SpotDetailContact;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.module.presenter.SpotDetailPresenter;
import com.selletec.alvalix.utils.GlideUtils;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.MapSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 名胜古迹详情页
 */
public class SpotDetailActivity extends BaseActivity<SpotDetailPresenter> implements SpotDetailContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_navation)
    RelativeLayout rlNavation;
    /**
     * Shows the "current/total" image counter; showViewpager seeds it and the page listener
     * updates it.
     */
    @BindView(R.id.tv_position)
    TextView tv_position;

    /**
     * Created lazily on the first navigation click and kept for later clicks.
     */
    private MapSelectPopupWindow mapSelectPopupWindow;
    /**
     * Set only by success; until the presenter reports success it is null and is still handed to
     * the popup unchanged.
     */
    private SpotBean bean;

    @Override
    protected SpotDetailPresenter initPresenter() {
        return new SpotDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spot_detail;
    }

    @Override
    protected void initData() {
        // The id comes in as a string extra; the answer comes back through success or fail.
        String id = getIntent().getStringExtra("id");
        mPresenter.getSpotInfo(id);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so one is added: selecting position 2 of 5 images
                // shows "3/5". It reads spots_images at call time, which holds the list success
                // last stored.
                tv_position.setText((position+1) + "/" + spots_images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(SpotBean bean) {
        this.bean = bean;
        tvContent.setText(bean.getContent());
        tvLocation.setText(bean.getAddress());
        tvSpotName.setText(bean.getSpots_name());
        // Replaces the list reference with the bean's own list, which may be null; showViewpager
        // guards against that.
        spots_images = bean.getSpots_images();
        showViewpager();
    }

    /**
     * Starts empty so the page listener has a list to size before any load.
     */
    private List<String> spots_images = new ArrayList<>();

    /**
     * With a null or empty image list nothing happens: no adapter is set and the counter keeps its
     * layout text.
     */
    private void showViewpager() {
        if (spots_images != null && spots_images.size() > 0) {
            // The counter is seeded here because the page listener only runs when the page
            // changes, and the pager opens on the first image.
            tv_position.setText("1/" + spots_images.size());
            // The anonymous adapter reads the spots_images field on every call, so its count and
            // URLs follow whatever list that field holds.
            viewpager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return spots_images.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // A fresh ImageView is built for each page that is instantiated; destroyItem
                    // removes it again.
                    ImageView imageView = new ImageView(SpotDetailActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Loads the image URL at this position into the new view.
                    GlideUtils.displayImageNormal(spots_images.get(position), imageView);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // The object to remove is the ImageView that instantiateItem returned.
                    container.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // instantiateItem returns the page view itself as its key, so a plain identity
                    // comparison is enough.
                    return view == object;
                }
            });
        }

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // SpotDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Only the navigation row is routed here, so the switch has a single case.
     */
    @OnClick(R.id.rl_navation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_navation:
                if (mapSelectPopupWindow == null) {
                    mapSelectPopupWindow = new MapSelectPopupWindow(SpotDetailActivity.this);
                }
                // The bean is passed on every click, so the popup always gets the latest result,
                // or null if no load has succeeded yet.
                mapSelectPopupWindow.setData(bean);
                mapSelectPopupWindow.showPopupWindow(view);
                break;
        }
    }
}
