package l0;

/**
 * A player error as J_2.j receives it: it carries the PlaybackException's message.
 */
public final class F_2 extends Exception {
    public F_2(String message) {
        super(message);
    }
}
