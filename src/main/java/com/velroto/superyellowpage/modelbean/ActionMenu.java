package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 菜单项点击后的动作（action、data、type、category、包名）
 */
public class ActionMenu implements Parcelable, Serializable {

    private String action;
    private String category;
    private String data;
    private String packageName;
    private String title;
    private String type;

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(category);
        dest.writeString(data);
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(type);
    }

    public static final Creator<ActionMenu> CREATOR = new Creator<ActionMenu>() {
        @Override
        public ActionMenu createFromParcel(Parcel in) {
            ActionMenu item = new ActionMenu();
            item.action = in.readString();
            item.category = in.readString();
            item.data = in.readString();
            item.packageName = in.readString();
            item.title = in.readString();
            item.type = in.readString();
            return item;
        }

        @Override
        public ActionMenu[] newArray(int size) {
            return new ActionMenu[size];
        }
    };
}
