package in.co.selraro.tfiber;

import android.view.View;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.activity.ComponentActivity;

import app.ui.RadioClickListener;

import java.util.List;

import l0.A_2;
import l0.C_2;
import l0.F_2;
import l0.G_2;
import l0.H_2;
import l0.I_2;
import l0.J_2;
import l0.K_2;
import l0.W_2;
import l0.Y_2;
import l0.c0_2;
import l0.x_2;

import n0.c_2;

import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three station tiles sharing one player; this activity is registered as that player's listener.
 */
public final class RadioActivity extends ComponentActivity implements J_2 {
    public final static int REQUEST_CODE = 0;
    public ExoPlayer player;
    public LinearLayout akashvaniLayout, rainbowfmLayout, radiocityLayout;
    public ImageView logoImage;
    public View pp_button;

    /**
     * Throws NullPointerException until onCreate assigns player. After onDestroy it still returns
     * the released instance, because the field is never cleared.
     */
    public final ExoPlayer getExoPlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    @Override
    public final void A(int value, boolean flag) {
    }

    @Override
    public final void B(Y_2 value) {
    }

    @Override
    public final void C(x_2 mediaItem, int reason) {
    }

    @Override
    public final void D(int reason, K_2 oldPosition, K_2 newPosition) {
    }

    @Override
    public final void E(int value) {
    }

    @Override
    public final void F(W_2 value) {
    }

    @Override
    public final void G(boolean flag) {
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void d(F_2 error) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void g(c_2 value) {
    }

    @Override
    public final void h(c0_2 value) {
    }

    @Override
    public final void i(boolean flag) {
    }

    @Override
    public final void j(F_2 error) {
    }

    @Override
    public final void k(int first, int second) {
    }

    @Override
    public final void l(A_2 metadata) {
    }

    @Override
    public final void n(int value) {
    }

    @Override
    public final void o(H_2 value) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131623973);
        Intrinsics.checkNotNullParameter((PlayerView) findViewById(2131427956), "<set-?>");
        LinearLayout akashvani = (LinearLayout) findViewById(2131427411);
        Intrinsics.checkNotNullParameter(akashvani, "<set-?>");
        this.akashvaniLayout = akashvani;
        LinearLayout rainbowfm = (LinearLayout) findViewById(2131427973);
        Intrinsics.checkNotNullParameter(rainbowfm, "<set-?>");
        this.rainbowfmLayout = rainbowfm;
        LinearLayout radiocity = (LinearLayout) findViewById(2131427972);
        Intrinsics.checkNotNullParameter(radiocity, "<set-?>");
        this.radiocityLayout = radiocity;
        ImageView logo = (ImageView) findViewById(2131427951);
        Intrinsics.checkNotNullParameter(logo, "<set-?>");
        this.logoImage = logo;
        this.pp_button = findViewById(R.id.pp_button);

        // Must be assigned before the next line, because getExoPlayer throws while player is null.
        this.player = new ExoPlayer.Builder(this).build();
        getExoPlayer().addListener(this);

        LinearLayout linearLayout = this.akashvaniLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("akashvani");
            throw null;
        }
        // Codes 0, 1 and 2 go to akashvani, rainbowfm and radiocity.
        linearLayout.setOnClickListener(new RadioClickListener(this, 0));

        LinearLayout linearLayout2 = this.rainbowfmLayout;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainbowfm");
            throw null;
        }
        linearLayout2.setOnClickListener(new RadioClickListener(this, 1));

        LinearLayout linearLayout3 = this.radiocityLayout;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new RadioClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("radiocity");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getExoPlayer().release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same pause sequence as MainActivity.onPause.
        ExoPlayer exoPlayer = getExoPlayer();
        exoPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ExoPlayer basePlayer = getExoPlayer();
        // Unlike MainActivity.onResume, a seek to the start of the current item runs before play().
        basePlayer.seekTo(basePlayer.getCurrentMediaItemIndex(), 0L);
        getExoPlayer().play();
    }

    @Override
    public final void p(I_2 value) {
    }

    @Override
    public final void q(boolean flag) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s(G_2 value) {
    }

    @Override
    public final void u(boolean flag) {
    }

    @Override
    public final void v(List list) {
    }

    @Override
    public final void y(C_2 value) {
    }

    @Override
    public final void z(int value, boolean flag) {
    }
}
