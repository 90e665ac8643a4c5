// Stand-in for the Aliyun phone-number-auth SDK's monitoring reporter (com.mobile.auth.gatewayauth.report.ReportManager); it logs the record.
package com.mobile.auth.gatewayauth.report;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.UStruct;

public class ReportManager {
    private static ReportManager instance;

    private ReportManager() {
    }

    public static synchronized ReportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void report(UStruct struct) {
        Log.i("gatewayauth", String.valueOf(struct));
    }
}
