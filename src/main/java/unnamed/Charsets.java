/*
 * Holds one shared static Charset constant, resolved once when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * The charset LineReader accepts.
 */
public final class Charsets {

    public static final Charset SUPPORTED = Charset.forName("US-ASCII");

    private Charsets() {
    }
}
