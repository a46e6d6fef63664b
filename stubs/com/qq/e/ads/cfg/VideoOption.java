// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): video options.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
