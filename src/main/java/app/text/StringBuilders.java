package app.text;

public final class StringBuilders {
    /**
     * A StringBuilder that starts with text.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
