package app.ui;

import in.co.selraro.tfiber.AppConfig;
import in.co.selraro.tfiber.MainActivity;

import java.util.List;

/**
 * Applies a loaded AppConfig to the main screen. It swaps the banner list, then starts either the
 * playlist or the single channel.
 */
public final class BannerLoader extends q3.h_2 implements x3.p_2 {
    public final MainActivity activity;
    public final AppConfig config;

    public BannerLoader(MainActivity mainActivity, AppConfig appConfig, o3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.config = appConfig;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((BannerLoader) i((H3.u_2) scope, (o3.d_2) continuation)).k(k3.j.a);
    }

    @Override
    public final o3.d_2 i(Object value, o3.d_2 continuation) {
        MainActivity mainActivity = this.activity;
        // Builds a new instance for each run and carries activity and config over unchanged.
        return new BannerLoader(mainActivity, this.config, continuation);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.g0(result);
        MainActivity mainActivity = this.activity;
        BannerAdapter bannerAdapter = mainActivity.bannerAdapter;
        // bannerAdapter must be set before this runs; otherwise the call ends in the throw below.
        if (bannerAdapter == null) {
            y3.h_2.i("bannerAdapter");
            throw null;
        }
        AppConfig appConfig = this.config;
        List<String> banners = appConfig.getBanners();
        y3.h_2.e(banners, "newBanners");
        // The list is replaced before the notify call, so a() already reports the new count when
        // rows are rebound.
        bannerAdapter.banners = banners;
        bannerAdapter.a.b();
        // getVideoOn chooses the source: the playlist when true, otherwise the one channel URL.
        if (appConfig.getVideoOn()) {
            mainActivity.playPlaylist(appConfig.getVideoUrls());
        } else {
            mainActivity.playUrl(appConfig.getChannelUrl());
        }
        return android.support.v4.media.session.a_2.D(mainActivity, appConfig, false);
    }
}
