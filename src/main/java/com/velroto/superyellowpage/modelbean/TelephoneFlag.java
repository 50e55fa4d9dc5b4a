package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 号码被标记的类型与人数
 */
public class TelephoneFlag implements Parcelable {

    private String type;
    private int num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(num);
    }

    public static final Creator<TelephoneFlag> CREATOR = new Creator<TelephoneFlag>() {
        @Override
        public TelephoneFlag createFromParcel(Parcel in) {
            TelephoneFlag item = new TelephoneFlag();
            item.type = in.readString();
            item.num = in.readInt();
            return item;
        }

        @Override
        public TelephoneFlag[] newArray(int size) {
            return new TelephoneFlag[size];
        }
    };
}
