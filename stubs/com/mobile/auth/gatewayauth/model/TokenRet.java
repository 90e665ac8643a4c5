// Stand-in for the Aliyun phone-number-auth SDK's token answer (com.mobile.auth.gatewayauth.model.TokenRet).
package com.mobile.auth.gatewayauth.model;

/**
 * Holds vendor, code, message; lacks the SDK's token and fromJson.
 */
public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
