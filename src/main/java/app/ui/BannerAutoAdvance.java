/*
 * Runnable that steps the main activity's banner pager forward by one and then schedules itself
 * again on the activity's handler.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import in.co.selraro.tfiber.MainActivity;

/**
 * The main screen's banner auto-advance: shows the next banner, wrapping to the first, and runs
 * again 5 s later.
 */
public final class BannerAutoAdvance implements Runnable {
    public final MainActivity activity;

    public BannerAutoAdvance(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPager2 pager = this.activity.bannerPager;
        int count = this.activity.bannerAdapter.getItemCount();
        if (count > 0) {
            // The step wraps around: with 3 banners and item 2 showing, (2 + 1) % 3 gives 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        // It reposts even when there are no banners, so the cycle ends only when this callback is
        // removed from the handler.
        this.activity.handler.postDelayed(this, 5000L);
    }
}
