package C1;

import androidx.viewpager2.widget.ViewPager2;

import in.co.selraro.tfiber.MainActivity;

/**
 * The main screen's banner auto-advance (kind 17): shows the next banner, wrapping to the first,
 * and runs again 5 s later.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public l_2(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPager2 pager = this.activity.bannerPager;
        int count = this.activity.bannerAdapter.getItemCount();
        if (count > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        this.activity.handler.postDelayed(this, 5000L);
    }
}
