package app.ui;

import in.co.selraro.tfiber.MainActivity;

/**
 * Starts playback of fallbackVideoUrls on the main screen, the same list PlayerListener plays
 * after an error.
 */
public final class ChannelLoader extends q3.h_2 implements x3.p_2 {
    public final MainActivity activity;

    public ChannelLoader(MainActivity mainActivity, o3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        ChannelLoader loader = (ChannelLoader) i((H3.u_2) scope, (o3.d_2) continuation);
        k3.j unit = k3.j.a;
        // Unlike BannerLoader, the result of k is dropped and unit is returned in its place.
        loader.k(unit);
        return unit;
    }

    @Override
    public final o3.d_2 i(Object value, o3.d_2 continuation) {
        MainActivity mainActivity = this.activity;
        return new ChannelLoader(mainActivity, continuation);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.g0(result);
        MainActivity mainActivity = this.activity;
        mainActivity.playPlaylist(mainActivity.fallbackVideoUrls);
        return k3.j.a;
    }
}
