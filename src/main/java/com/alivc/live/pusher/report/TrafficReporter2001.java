/*
 * Sends the audio and video upload times as event "2001", joining them as "aut=...&vut=..." and
 * passing the string through the shared encode, request and upload steps.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class TrafficReporter2001 {

    public static class TrafficStats {

        public long audioUploadTime = 0;
        public long videoUploadTime = 0;
    }

    private static String buildPayload(TrafficStats stats) {
        StringBuilder builder = new StringBuilder();
        // With defaults the raw string is "aut=0&vut=0" before encoding.
        builder.append("aut=").append(stats.audioUploadTime).append("&");
        builder.append("vut=").append(stats.videoUploadTime);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(TrafficStats stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2001", payload));
    }
}
