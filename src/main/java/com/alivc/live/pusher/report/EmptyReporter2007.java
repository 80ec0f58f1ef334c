/*
 * Sends event "2007" with no fields: the stats type has no members, so the payload is always built
 * from an empty string.
 */
package com.alivc.live.pusher.report;

import android.content.Context;

public class EmptyReporter2007 {

    public static class EmptyStats2007 {
    }

    /**
     * The argument is never read, so null is accepted here.
     */
    private static String buildPayload(EmptyStats2007 object) {
        StringBuilder builder = new StringBuilder();
        return ReportUploader.encodeParams(builder.toString());
    }

    public static void sendReport(EmptyStats2007 object, Context context) {
        String payload = buildPayload(object);
        ReportUploader.upload(new ReportRequest(context).build("2007", payload));
    }
}
