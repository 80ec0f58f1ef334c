/*
 * Reports a timestamp and a total time as event "2002", building "ts=...&tt=..." and sending it
 * through the shared encode, request and upload path.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class TimestampReporter2002 {

    public static class TimestampStats2002 {

        public long timestamp = 0;
        public long totalTime = 0;
    }

    private static String buildPayload(TimestampStats2002 stats) {
        StringBuilder builder = new StringBuilder();
        // With timestamp 1000 and totalTime 250 the raw string is "ts=1000&tt=250".
        builder.append("ts=").append(stats.timestamp).append("&");
        builder.append("tt=").append(stats.totalTime);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(TimestampStats2002 stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2002", payload));
    }
}
