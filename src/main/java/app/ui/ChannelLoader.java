/*
 * Runs as a coroutine body that makes MainActivity play its fallbackVideoUrls playlist. create
 * builds a fresh copy bound to a continuation, and invoke builds one and runs it at once.
 * PlayerListener of kind 0 makes the same playPlaylist call on the same list after a player error.
 */
package app.ui;

import in.co.selraro.tfiber.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ChannelLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; nothing else reads it.
        ChannelLoader loader = (ChannelLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unlike BannerLoader, the result of invokeSuspend is dropped and unit is returned in its place.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each copy keeps only the activity.
        MainActivity mainActivity = this.activity;
        return new ChannelLoader(mainActivity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, before playback is touched.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        mainActivity.playPlaylist(mainActivity.fallbackVideoUrls);
        return Unit.INSTANCE;
    }
}
