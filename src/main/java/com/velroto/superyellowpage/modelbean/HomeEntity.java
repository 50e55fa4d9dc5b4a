/*
 * Bundles five public lists, two of Category, two of ServiceItem and one of Promotion, into one
 * Parcelable so they travel together. writeToParcel writes the lists in a fixed order, and
 * CREATOR, through the Parcel constructor and readFromParcel, reads them back in that order.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeEntity implements Parcelable {
    
    public List<Category> hotCatList;
    
    public List<Category> allCatList;

    public List<ServiceItem> serviceList;

    public List<ServiceItem> localsvcsList;

    public List<Promotion> promotionList;
    
    public HomeEntity() {
    }
    
    // 与Parcel对应的构造方法
    public HomeEntity(Parcel in) {
        
        readFromParcel(in);
    }
    
    /* ************************* 创建Parcel对象 *******************************/
    public static final Creator<HomeEntity> CREATOR 
                            = new Creator<HomeEntity>() {
        public HomeEntity createFromParcel(Parcel in) {
            return new HomeEntity(in);
        }
        
        public HomeEntity[] newArray(int size) {
            return new HomeEntity[size];
        }
    };

    /**
     * 把对象转化为Parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        // writeList tags each element with its type, so every element must be a type Parcel can
        // write. hotCatList is written before allCatList.
        dest.writeList(hotCatList);
        // The order must match readFromParcel. Swapping two lists of the same element type would
        // not fail, but each list would land in the other's field.
        dest.writeList(allCatList);
        dest.writeList(serviceList);
        dest.writeList(localsvcsList);
        dest.writeList(promotionList);
    }
    
    @SuppressWarnings("unchecked")
    private void readFromParcel(Parcel in) {
        // readArrayList returns a raw ArrayList, hence the unchecked suppression: elements are not
        // checked against the declared element type, and a list written as null comes back as
        // null.
        hotCatList = in.readArrayList(getClass().getClassLoader());
        allCatList = in.readArrayList(getClass().getClassLoader());
        serviceList = in.readArrayList(getClass().getClassLoader());
        localsvcsList = in.readArrayList(getClass().getClassLoader());
        promotionList = in.readArrayList(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
