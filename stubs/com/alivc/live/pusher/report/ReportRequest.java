// Stand-in for the Aliyun AlivcLivePusher SDK (com.alivc.live.pusher.report.ReportRequest): one
// statistics report (event id and encoded payload) of the app's package, built for ReportUploader.
package com.alivc.live.pusher.report;

import android.content.Context;

public class ReportRequest {

    private final String packageName;
    private String eventId;
    private String payload;

    public ReportRequest(Context context) {
        this.packageName = context != null ? context.getPackageName() : null;
    }

    public ReportRequest build(String eventId, String payload) {
        this.eventId = eventId;
        this.payload = payload;
        return this;
    }
}
