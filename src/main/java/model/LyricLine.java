package model;

/**
 * Settings of one lyric view: the message shown when there are no lyrics, the height of the empty
 * rows above and below the lines, and the size and alpha of the translation under a line.
 */
public final class LyricLine {
    public final String text;
    public final float rowHeight;
    public final int translationSize;
    public final float translationInactiveAlpha;
    public final float translationActiveAlpha;

    public LyricLine(String text, float rowHeight, int translationSize, float translationInactiveAlpha, float translationActiveAlpha) {
        this.text = text;
        this.rowHeight = rowHeight;
        this.translationSize = translationSize;
        this.translationInactiveAlpha = translationInactiveAlpha;
        this.translationActiveAlpha = translationActiveAlpha;
    }
}
