/*
 * Reports three timing numbers as event "2010" by joining them into a key=value string, then
 * sending it through the shared encode, request-build and upload steps.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class CostReporter2010 {

    public static class CostStats {

        public long timestamp = 0;
        public long totalTime = 0;
        public long costTime = 0;
    }

    /**
     * With defaults the raw string is "ts=0&tt=0&cost=0"; only the final pair lacks a trailing
     * '&'.
     */
    private static String buildPayload(CostStats stats) {
        StringBuilder builder = new StringBuilder();
        builder.append("ts=").append(stats.timestamp).append("&");
        builder.append("tt=").append(stats.totalTime).append("&");
        builder.append("cost=").append(stats.costTime);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(CostStats stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2010", payload));
    }
}
