/*
 * Turns a horizontal ViewPager into a vertical one. Touch coordinates are swapped before the base
 * class sees them, so vertical drags turn pages. A page transformer moves each page from the
 * horizontal slot the base class lays out into a vertical one and hides pages further than one
 * position away.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // true asks ViewPager to draw the pages in reverse order.
        setPageTransformer(true, new VerticalPageTransformer());
        //将viewpager切换的反作用力取消
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * 让ViewPager上下滚动起来的关键方法
     *
     */
    private class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {

                // Example: at position 0.5 the page sits half a width to the right, so it is
                // shifted back by half its width and moved down by half its height.
                view.setAlpha(1);
                // 抵消当前item的默认x轴上的滑动
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            } else {
                view.setAlpha(0);
            }
        }

    }


    /**
     * 触摸时调用
     *
     * 坐标变换
     * 将真实坐标x y交换，返回虚拟的触点对象
     */
    private MotionEvent swapXY(MotionEvent ev) {
        // Each axis is scaled to the other's size: in a 1080 by 1920 view, a touch at (270, 1440)
        // becomes (810, 480), so a downward drag reaches the base class as a rightward one.
        int width = getWidth();
        int height = getHeight();
        // 将x y交换
        float x = ev.getY() / height * width;
        float y = ev.getX() / width * height;
        ev.setLocation(x, y);
        return ev;
    }


    /**
     *拦截 ViewPager 的事件分发
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // swap the coordinates back so the original event is left unchanged
        swapXY(ev);
        return intercepted;
    }

    /**
     * 消费触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the event stays swapped after it has been dispatched.
        return super.onTouchEvent(swapXY(ev));
    }
}
