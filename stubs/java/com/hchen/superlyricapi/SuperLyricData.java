package com.hchen.superlyricapi;

/**
 * Stand-in for the SuperLyric API's lyric payload (com.hchen.superlyricapi, served by no
 * registry). Holds what the app pushes: the current lyric line, the app icon as Base64 and the
 * sender's package. Only the members the app calls exist.
 */
public class SuperLyricData {
    private String lyric = "";
    private String base64Icon = "";
    private String packageName = "";

    public SuperLyricData setLyric(String lyric) {
        this.lyric = lyric;
        return this;
    }

    public SuperLyricData setBase64Icon(String base64Icon) {
        this.base64Icon = base64Icon;
        return this;
    }

    public SuperLyricData setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    @Override
    public String toString() {
        return "SuperLyricData{lyric='" + lyric + "', packageName='" + packageName + "', base64Icon=" + base64Icon.length() + " chars}";
    }
}
