// Stand-in for Walle (Meituan's APK channel tool), written from the app's callers (ChannelUtil):
// the channel read from an APK's channel block.
package com.meituan.android.walle;

public final class ChannelInfo {

    private final String channel;

    ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
