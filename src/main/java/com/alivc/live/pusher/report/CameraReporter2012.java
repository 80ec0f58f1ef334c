/*
 * Serializes one camera-facing value into a key=value string and sends it as event "2012" through
 * ReportUploader.encodeParams, a ReportRequest built from the Context, and ReportUploader.upload.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class CameraReporter2012 {

    public static class CameraStats {

        public String cameraFacing = "front";
    }

    private static String buildPayload(CameraStats stats) {
        StringBuilder builder = new StringBuilder();
        // With the default field this gives the raw string "ct=front" before encoding.
        builder.append("ct=").append(stats.cameraFacing);
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(CameraStats stats, Context context) {
        String payload = buildPayload(stats);
        ReportUploader.upload(new ReportRequest(context).build("2012", payload));
    }
}
