/*
 * Reports a timestamp and a total time as event "2003" and records, in a static field, when the
 * latest send began.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class TimestampReporter2003 {

    public static long lastSendTime = 0;

    public static class TimestampStats2003 {

        public long timestamp = 0;
        public long totalTime = 0;
    }

    private static String buildPayload(TimestampStats2003 stats) {
        StringBuilder builder = new StringBuilder();
        builder.append("ts=").append(stats.timestamp).append("&");
        builder.append("tt=").append(stats.totalTime);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(TimestampStats2003 stats, Context context) {
        // This is set before the payload is built, so it still updates if a null stats argument
        // then throws; it holds wall-clock milliseconds and is shared by every caller.
        lastSendTime = System.currentTimeMillis();
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2003", payload));
    }
}
