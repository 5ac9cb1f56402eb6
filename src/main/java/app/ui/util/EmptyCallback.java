package app.ui.util;

/**
 * Shared instance that carries no state of its own.
 */
public final class EmptyCallback implements c.k.c.j.e_2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
