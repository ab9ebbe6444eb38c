package l0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.List;

/**
 * Media3's Player.Listener under the short name the app's files implement: it declares the
 * callbacks they implement and hands on the three they act on (G, c and j).
 */
public interface J_2 extends Player.Listener {
    void A(int value, boolean flag);

    void B(Y_2 value);

    void C(x_2 mediaItem, int reason);

    void D(int reason, K_2 oldPosition, K_2 newPosition);

    void E(int value);

    void F(W_2 value);

    void G(boolean isPlaying);

    void b(int value);

    void c(int playbackState);

    void d(F_2 error);

    void e(int value);

    void g(n0.c_2 value);

    void h(c0_2 value);

    void i(boolean flag);

    void j(F_2 error);

    void k(int first, int second);

    void l(A_2 metadata);

    void n(int value);

    void o(H_2 value);

    void p(I_2 value);

    void q(boolean flag);

    void r();

    void s(G_2 value);

    void u(boolean flag);

    void v(List list);

    void y(C_2 value);

    void z(int value, boolean flag);

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        G(isPlaying);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        c(playbackState);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        j(new F_2(error.getMessage()));
    }
}
