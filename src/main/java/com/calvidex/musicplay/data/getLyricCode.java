package com.calvidex.musicplay.data;

/**
 * Answer of /lyric with decode=true: decodeContent is the lyric's text.
 */
public final class getLyricCode {
    private String decodeContent;

    public String getDecodeContent() {
        return decodeContent;
    }
}
