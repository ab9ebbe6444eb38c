/*
 * Runs as a coroutine body on MainActivity: it puts the config's banner list into the activity's
 * BannerAdapter, starts playback, then returns the result of the update check. create builds a
 * fresh copy bound to a continuation, and invoke builds one and runs its invokeSuspend at once.
 * MainActivity's bannerAdapter must be set before the coroutine runs.
 */
package app.ui;

import in.co.selraro.tfiber.AppConfig;
import in.co.selraro.tfiber.MainActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class BannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final AppConfig config;

    public BannerLoader(MainActivity mainActivity, AppConfig appConfig, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.config = appConfig;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; nothing else reads it.
        return ((BannerLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; every copy reuses the same activity and config.
        MainActivity mainActivity = this.activity;
        return new BannerLoader(mainActivity, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any UI is touched.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        BannerAdapter bannerAdapter = mainActivity.bannerAdapter;
        if (bannerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
            throw null;
        }
        AppConfig appConfig = this.config;
        List<String> banners = appConfig.getBanners();
        Intrinsics.checkNotNullParameter(banners, "newBanners");
        // The list is replaced before the notify call, so getItemCount() already reports the new count when
        // rows are rebound.
        bannerAdapter.banners = banners;
        bannerAdapter.notifyDataSetChanged();
        // videoOn picks the source: true plays the whole list from getVideoUrls(), false plays the
        // single URL from getChannelUrl().
        if (appConfig.getVideoOn()) {
            mainActivity.playPlaylist(appConfig.getVideoUrls());
        } else {
            mainActivity.playVideo(appConfig.getChannelUrl());
        }
        // Whatever UpdateCheck.isUpdateAvailable returns becomes this coroutine's result and is
        // handed back by invoke.
        return UpdateCheck.isUpdateAvailable(mainActivity, appConfig, false);
    }
}
