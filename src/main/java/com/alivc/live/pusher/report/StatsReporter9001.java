/*
 * Serializes a runtime performance snapshot into a single key=value string and sends it as event
 * "9001". The snapshot holds timing, CPU and memory usage, bitrates, frame and byte counters, and
 * presentation timestamps. A caller fills a StatsSnapshot, and sendReport routes it through
 * buildPayload, then ReportUploader.encodeParams, then a ReportRequest created from the Context,
 * and finally ReportUploader.upload. Nothing is cached between calls, so each report reflects the
 * snapshot's fields at the moment of sending.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class StatsReporter9001 {

    /**
     * Plain mutable container; every field defaults to zero and every field is written to the
     * payload, so unset counters report 0.
     */
    public static class StatsSnapshot {

        public long timestamp = 0;
        public long totalTime = 0;

        /**
         * Floats are appended through Float.toString, so 0 appears as "0.0" and 12.5f as "12.5",
         * unlike the integer and long fields.
         */
        public float cpuUsage = 0;
        public float memoryUsage = 0;

        public int videoFrameInBitrate = 0;
        public int videoFrameEncodeBitrate = 0;
        public int videoPacketUploadBitrate = 0;
        public int audioFrameEncodeBitrate = 0;
        public int audioPacketUploadBitrate = 0;
        public long audioVideoPlayDuration = 0;

        public long videoEncodeFrames = 0;
        public long videoUploadFrames = 0;
        public long videoCaptureFrames = 0;
        public long transmitFrames = 0;
        public long decodeFrames = 0;
        public long audioBufferFrames = 0;
        public long videoBufferFrames = 0;
        public long audioUploadFrames = 0;
        public long decodeAudioFrames = 0;

        public long audioEncodeBytes = 0;
        public long videoEncodeBytes = 0;
        public long audioUploadBytes = 0;
        public long videoUploadBytes = 0;
        public long videoEncodePacketBytes = 0;

        public long audioUploadTime = 0;
        public long videoUploadTime = 0;

        /**
         * The order of these ten timestamp fields in the payload is set by buildPayload, not by
         * the order they are declared here.
         */
        public long capturedVideoPts = 0;
        public long capturedAudioPts = 0;
        public long backgroundAudioVideoPts = 0;
        public long backgroundAudioPts = 0;
        public long audioAfterVideoPts = 0;
        public long audioAfterAudioPts = 0;
        public long videoPts = 0;
        public long audioPts = 0;
        public long videoBufferPts = 0;
        public long audioBufferPts = 0;
        public int milliseconds = 0;
    }

    /**
     * Appends 37 pairs, each followed by '&' except the final ms pair, so there is no trailing
     * separator. With defaults the raw string begins "ts=0&tt=0&cu=0.0&mu=0.0&vfirb=0" and ends
     * "ms=0". Adding a field needs both a declaration and an append here, because nothing
     * serializes fields automatically.
     */
    private static String buildPayload(StatsSnapshot stats) {
        StringBuilder builder = new StringBuilder();
        builder.append("ts=").append(stats.timestamp).append("&");
        builder.append("tt=").append(stats.totalTime).append("&");
        builder.append("cu=").append(stats.cpuUsage).append("&");
        builder.append("mu=").append(stats.memoryUsage).append("&");
        builder.append("vfirb=").append(stats.videoFrameInBitrate).append("&");
        builder.append("vfieb=").append(stats.videoFrameEncodeBitrate).append("&");
        builder.append("vpiub=").append(stats.videoPacketUploadBitrate).append("&");
        builder.append("afieb=").append(stats.audioFrameEncodeBitrate).append("&");
        builder.append("apiub=").append(stats.audioPacketUploadBitrate).append("&");
        builder.append("avpd=").append(stats.audioVideoPlayDuration).append("&");
        builder.append("vef=").append(stats.videoEncodeFrames).append("&");
        builder.append("vuf=").append(stats.videoUploadFrames).append("&");
        builder.append("vcf=").append(stats.videoCaptureFrames).append("&");
        builder.append("tf=").append(stats.transmitFrames).append("&");
        builder.append("df=").append(stats.decodeFrames).append("&");
        builder.append("abf=").append(stats.audioBufferFrames).append("&");
        builder.append("vbf=").append(stats.videoBufferFrames).append("&");
        builder.append("auf=").append(stats.audioUploadFrames).append("&");
        builder.append("daf=").append(stats.decodeAudioFrames).append("&");
        builder.append("aeb=").append(stats.audioEncodeBytes).append("&");
        builder.append("veb=").append(stats.videoEncodeBytes).append("&");
        builder.append("aub=").append(stats.audioUploadBytes).append("&");
        builder.append("vub=").append(stats.videoUploadBytes).append("&");
        builder.append("vepb=").append(stats.videoEncodePacketBytes).append("&");
        builder.append("aut=").append(stats.audioUploadTime).append("&");
        builder.append("vut=").append(stats.videoUploadTime).append("&");
        // Output timestamps come first (vpts and apts, then the buffer pts values), followed by
        // the captured, background and audioAfter values.
        builder.append("vpts=").append(stats.videoPts).append("&");
        builder.append("apts=").append(stats.audioPts).append("&");
        builder.append("vbpts=").append(stats.videoBufferPts).append("&");
        builder.append("abpts=").append(stats.audioBufferPts).append("&");
        builder.append("cvpts=").append(stats.capturedVideoPts).append("&");
        builder.append("capts=").append(stats.capturedAudioPts).append("&");
        builder.append("bavpts=").append(stats.backgroundAudioVideoPts).append("&");
        builder.append("baapts=").append(stats.backgroundAudioPts).append("&");
        builder.append("aavpts=").append(stats.audioAfterVideoPts).append("&");
        builder.append("aaapts=").append(stats.audioAfterAudioPts).append("&");
        // This last pair carries no '&'; any pair added after it needs '&' appended here first.
        builder.append("ms=").append(stats.milliseconds);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(StatsSnapshot stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("9001", payload));
    }
}
