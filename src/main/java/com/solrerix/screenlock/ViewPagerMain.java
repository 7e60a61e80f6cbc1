package com.solrerix.screenlock;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The lock screen's pager. With paging off it takes no swipe, so a pad on the current page gets
 * every touch.
 */
public class ViewPagerMain extends ViewPager {

    private boolean pagingEnabled = true;

    public ViewPagerMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void set_max_pages(int pages) {
        setOffscreenPageLimit(pages);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
