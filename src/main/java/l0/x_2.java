package l0;

/**
 * A parameter type of a J_2 callback that no part of the app reads.
 */
public final class x_2 {
}
