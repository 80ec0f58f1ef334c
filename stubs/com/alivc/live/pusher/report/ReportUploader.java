// Stand-in for the Aliyun AlivcLivePusher SDK (com.alivc.live.pusher.report.ReportUploader): encodes a
// report's "key=value&key=value" payload (each key and value URL-encoded as UTF-8) and takes reports
// for upload. The stand-in has no network and sends nothing: upload() drops the report.
package com.alivc.live.pusher.report;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReportUploader {

    public static String encodeParams(String params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String[] pairs = params.split("&", -1);
        for (int i = 0; i < pairs.length; i++) {
            String pair = pairs[i];
            if (i > 0) {
                builder.append('&');
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                builder.append(encode(pair));
            } else {
                builder.append(encode(pair.substring(0, eq))).append('=').append(encode(pair.substring(eq + 1)));
            }
        }
        return builder.toString();
    }

    public static void upload(ReportRequest request) {
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
