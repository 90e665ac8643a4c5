/*
 * Carries a handed-in daily test result between Android components as a Parcelable. The fields are
 * written and read back in one fixed order.
 */
package com.tellenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The score of a handed-in daily training test, with its grade and what to share. */
public class SubmitDailyTrainResponse implements Parcelable {
    private int code;
    private String shareUrl;
    private String shareTitle;
    private String shareDes;
    private String shareImg;
    /** 0..5 */
    private int grading;
    private double df;
    private String describe;
    private String buttonTxt;

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go in at the same position
     * in both methods, or every later value is read from the wrong slot.
     */
    protected SubmitDailyTrainResponse(Parcel in) {
        code = in.readInt();
        shareUrl = in.readString();
        shareTitle = in.readString();
        shareDes = in.readString();
        shareImg = in.readString();
        grading = in.readInt();
        df = in.readDouble();
        describe = in.readString();
        buttonTxt = in.readString();
    }

    /**
     * Strings may be null; Parcel.writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(shareUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareDes);
        dest.writeString(shareImg);
        dest.writeInt(grading);
        dest.writeDouble(df);
        dest.writeString(describe);
        dest.writeString(buttonTxt);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by its required name CREATOR when it rebuilds the object from a Parcel,
     * for example from Intent extras.
     */
    public static final Creator<SubmitDailyTrainResponse> CREATOR = new Creator<SubmitDailyTrainResponse>() {
        @Override
        public SubmitDailyTrainResponse createFromParcel(Parcel in) {
            return new SubmitDailyTrainResponse(in);
        }

        // Used by Parcel to build typed arrays; the slots start out null.
        @Override
        public SubmitDailyTrainResponse[] newArray(int size) {
            return new SubmitDailyTrainResponse[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareImg() {
        return shareImg;
    }

    public int getGrading() {
        return grading;
    }

    public double getDf() {
        return df;
    }

    public String getDescribe() {
        return describe;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }
}
