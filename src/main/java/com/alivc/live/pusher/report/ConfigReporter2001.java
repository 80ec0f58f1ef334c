/*
 * Flattens an encoder and capture settings object into key=value pairs joined by '&', then sends
 * the result as event "2001". A caller fills an EncoderSettings instance. sendReport passes it to
 * buildPayload, then ReportUploader.encodeParams, then a new ReportRequest made from the Context,
 * and finally ReportUploader.upload. No state is kept between calls, so each report reads the
 * fields as they are at the moment of sending.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class ConfigReporter2001 {

    /**
     * Mutable holder whose public fields all start with defaults, so a caller can set only what it
     * knows; every field is serialized, so an untouched one still reports its default, for example
     * fps as 20 and audioSampleRate as 32000.
     */
    public static class EncoderSettings {
        public long audioUploadTime = 0;
        public long videoUploadTime = 0;

        /**
         * While left null, StringBuilder appends the text "null", producing "resolution=null" in
         * the payload.
         */
        public String resolution = null;
        public String streamType = "dual";
        public boolean audioOn = false;

        public boolean hardwareEncode = false;
        public int warmupCount = 0;
        public boolean pushUrlMode = false;

        public int fps = 20;
        public int iFrameBitrate = 0;
        public int maxVideoBitrate = 0;
        public int minVideoBitrate = 0;
        public int audioSampleRate = 32000;

        public int powerMode = 0;
        public int cameraType = 0;
        public boolean beautyLevel = true;
        public int beautyWhiten = 50;
        public int beautyBlur = 50;
        public int beautySharpen = 50;
        public int beautyBrightness = 50;
        public int bitrate = 50;
        public boolean flashMode = true;
        public int cameraRecoverMaxCount = 5;
        public int cameraRecoverInterval = 0;
        public boolean preferMode = true;

        public int gopSize = 3;
        public int uploadTimeoutMs = 5;
    }

    /**
     * Writes 27 pairs in a fixed order, each followed by '&' except the last, so there is no
     * trailing separator; booleans appear as "true" or "false". With all defaults the raw string
     * starts "aut=0&vut=0&resolution=null&st=dual&ao=false" and ends "gop=3&utm=5". A null stats
     * argument throws NullPointerException on the first field read.
     */
    private static String buildPayload(EncoderSettings stats) {
        StringBuilder builder = new StringBuilder();
        builder.append("aut=").append(stats.audioUploadTime).append("&");
        builder.append("vut=").append(stats.videoUploadTime).append("&");
        builder.append("resolution=").append(stats.resolution).append("&");
        builder.append("st=").append(stats.streamType).append("&");
        builder.append("ao=").append(stats.audioOn).append("&");
        builder.append("he=").append(stats.hardwareEncode).append("&");
        builder.append("wc=").append(stats.warmupCount).append("&");
        builder.append("pum=").append(stats.pushUrlMode).append("&");
        builder.append("fps=").append(stats.fps).append("&");
        builder.append("ivb=").append(stats.iFrameBitrate).append("&");
        builder.append("mavb=").append(stats.maxVideoBitrate).append("&");
        builder.append("mivb=").append(stats.minVideoBitrate).append("&");
        builder.append("asr=").append(stats.audioSampleRate).append("&");
        builder.append("po=").append(stats.powerMode).append("&");
        builder.append("ct=").append(stats.cameraType).append("&");
        builder.append("beauty=").append(stats.beautyLevel).append("&");
        builder.append("bw=").append(stats.beautyWhiten).append("&");
        builder.append("bbu=").append(stats.beautyBlur).append("&");
        builder.append("bs=").append(stats.beautySharpen).append("&");
        builder.append("bbr=").append(stats.beautyBrightness).append("&");
        builder.append("br=").append(stats.bitrate).append("&");
        builder.append("flash=").append(stats.flashMode).append("&");
        builder.append("crmc=").append(stats.cameraRecoverMaxCount).append("&");
        builder.append("cri=").append(stats.cameraRecoverInterval).append("&");
        builder.append("prm=").append(stats.preferMode).append("&");
        builder.append("gop=").append(stats.gopSize).append("&");
        builder.append("utm=").append(stats.uploadTimeoutMs);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(EncoderSettings stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2001", payload));
    }
}
