package n0;

/**
 * A parameter type of a l0.J_2 callback that no part of the app reads.
 */
public final class c_2 {
}
