// Stand-in for the Aliyun phone-number-auth SDK's monitoring record (com.mobile.auth.gatewayauth.model.UStruct).
package com.mobile.auth.gatewayauth.model;

public class UStruct {
    private String startTime;
    private String endTime;
    private String wholeMS;
    private boolean success;
    private String failRet;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWholeMS(String wholeMS) {
        this.wholeMS = wholeMS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFailRet(String failRet) {
        this.failRet = failRet;
    }

    @Override
    public String toString() {
        return "UStruct{start=" + startTime + ", end=" + endTime + ", ms=" + wholeMS + ", success=" + success
                + ", failRet=" + failRet + "}";
    }
}
