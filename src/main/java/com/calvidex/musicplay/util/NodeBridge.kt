package com.calvidex.musicplay.util

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calvidex.musicplay.MainActivity

object NodeBridge {
    /**
     * Runs once, on first use of NodeBridge, so both libraries are loaded before startNode can be
     * called.
     */
    init {
        System.loadLibrary("node")
        System.loadLibrary("native-lib")

    }

    @JvmStatic
    external fun startNode()

    // The app's own package, as MainActivity's ready receiver listens for it.
    const val ACTION_NODE_READY = "com.calvidex.musicplay.KugouApi_NODE_READY"

    // Sends ACTION_NODE_READY as a local broadcast once the server start-up line shows up.
    @JvmStatic
    fun logFromNative(msg: String) {
        // Matched as a substring, so other text in the same log line still counts.
        if ("server running @ http://localhost:9600" in msg) {
            val intent = Intent(ACTION_NODE_READY)
            LocalBroadcastManager.getInstance(MainActivity.getApp()).sendBroadcast(intent)
        }
    }
}
