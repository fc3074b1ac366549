package com.hchen.superlyricapi;

import android.util.Log;

/**
 * Stand-in for the SuperLyric API's sender (com.hchen.superlyricapi, served by no registry). The
 * real one hands each line to a system-wide lyric display; here no such display exists, so the
 * pushed line is written to the log under the tag "SuperLyric".
 */
public final class SuperLyricPush {
    private SuperLyricPush() {
    }

    public static void onSuperLyric(SuperLyricData data) {
        Log.i("SuperLyric", String.valueOf(data));
    }
}
