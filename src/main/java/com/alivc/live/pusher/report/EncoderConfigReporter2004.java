/*
 * Flattens an encoder configuration object into key=value pairs joined by '&' and sends the result
 * as event "2004". A caller fills an EncoderConfig. sendReport passes it to buildPayload, then
 * ReportUploader.encodeParams, then a ReportRequest created from the Context, and finally
 * ReportUploader.upload. Nothing is cached between calls, so each report reflects the fields at
 * the moment of sending.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class EncoderConfigReporter2004 {

    /**
     * Mutable holder with a default for every public field, so callers set only what they know;
     * every field is serialized, so unset ones still report their defaults, for example gopSize 3
     * and uploadTimeoutMs 5.
     */
    public static class EncoderConfig {

        public long audioUploadTime = 0;
        public long videoUploadTime = 0;

        /**
         * While null, StringBuilder appends the text "null", giving "resolution=null" in the
         * payload.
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
     * trailing separator. Here pum is written after asr, between the rate keys and the camera
     * keys. With defaults the raw string begins "aut=0&vut=0&resolution=null&st=dual" and ends
     * "gop=3&utm=5". A null stats argument throws NullPointerException on the first field read.
     */
    private static String buildPayload(EncoderConfig stats) {
        StringBuilder builder = new StringBuilder();
        builder.append("aut=").append(stats.audioUploadTime).append("&");
        builder.append("vut=").append(stats.videoUploadTime).append("&");
        builder.append("resolution=").append(stats.resolution).append("&");
        builder.append("st=").append(stats.streamType).append("&");
        builder.append("ao=").append(stats.audioOn).append("&");
        builder.append("he=").append(stats.hardwareEncode).append("&");
        builder.append("wc=").append(stats.warmupCount).append("&");
        builder.append("fps=").append(stats.fps).append("&");
        builder.append("ivb=").append(stats.iFrameBitrate).append("&");
        builder.append("mavb=").append(stats.maxVideoBitrate).append("&");
        builder.append("mivb=").append(stats.minVideoBitrate).append("&");
        builder.append("asr=").append(stats.audioSampleRate).append("&");
        builder.append("pum=").append(stats.pushUrlMode).append("&");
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

    public static void sendReport(EncoderConfig stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2004", payload));
    }
}
