/*
 * Holds one recognized yellow-page merchant record and passes it between Android components as a
 * Parcelable. The record covers ids, names, a main phone number and other numbers, address and
 * coordinates, media links, ratings, and local values such as favorites and history time. Most
 * members are plain accessors; only otherTels converts between the stored List and the array its
 * accessors expose. writeToParcel and readFromParcel share one fixed order of twenty-nine entries,
 * with TelephoneNum and TelephoneFlag nested via writeParcelable and the other numbers via
 * writeList.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 点睛识别的黄页号码
 */
public class RecognitionTelephone implements Parcelable {
    
    /**
     * 商户Id
     */
    private String id;
    
    /**
     * 商户的名称
     */
    private String name;
    
    /**
     * 主电话是外形电话
     */
    private TelephoneNum tel;
    
    /**
     * 点睛数据在云端的主键
     */
    private String location;
    
    /**
     * 黄页商户的logo图标
     */
    private String logo;
    
    /**
     * 全景黄页中的大图
     */
    private String largeImage;
    
    /**
     * 城市名称
     */
    private String cityName;
    
    /**
     * 行政区域名称
     */
    private String districtName;
    
    /**
     * 商户地址
     */
    private String address;
    
    /**
     * 黄页商户的网站
     */
    private String website;
    
    /**
     * 黄页商户的简介
     */
    private String intro;
    
    /**
     * 电话的网页链接
     */
    private String url;
    
    /**
     * Starts as an empty string, so a bean from the no-arg constructor returns "" from
     * getMainname. A parceled copy carries whatever was written, null included.
     */
    private String mainname = "";
    
    /**
     * 商户别的号码
     */
    private List<TelephoneNum> otherTels;
    
    /**
     * 旗帜电话
     */
    private TelephoneFlag flag;
    
    /**
     * 黄页商户是否认证
     */
    private int auth;
    
    /**
     * 城市Id
     */
    private String cityId;
    
    private String districtId;
    
    /**
     * 入库时间
     */
    private long dateTime;
    
    /**
     * 本号码是否被列入高风险号码
     */
    private int highRisk;
    
    /**
     * With lng, defaults to 0.0 when never set, which callers cannot tell apart from a real zero
     * coordinate.
     */
    private double lat;
    
    private double lng;
    
    /**
     * 广告语
     */
    private String slogan;
    
    /**
     * 微博户名
     */
    private String weibo;
    
    /**
     * 黄页电话的评分
     */
    private float score;
    
    /**
     * 均价
     */
    private String price;
    
    /**
     * 是否被收藏过
     */
    private int favorites = 0;
    
    /**
     * 保存至历史记录的时间
     */
    private long historyTime = 0;
    
    /**
     * 广告语图标
     */
    private String sloganImg;
    
    /**
     * Leaves otherTels and the nested objects null, favorites and historyTime at 0, and mainname
     * empty.
     */
    public RecognitionTelephone() {
    }
    
    // 与Parcel对应的构造方法
    protected RecognitionTelephone(Parcel in) {
        
        // Reads every field in writeToParcel's order; the parcel must hold data written by that
        // method.
        readFromParcel(in);
    }
    
    /* *********************** Get和Set的一系列方法 ************************* */
    public String getSloganImg() {
        return sloganImg;
    }

    public void setSloganImg(String sloganImg) {
        this.sloganImg = sloganImg;
    }
    
    /**
     * 保存至历史切点 
     * @return historyTime
     */
    public long getHistoryTime() {
        // Stays 0 until set, so 0 can be taken to mean no history time has been recorded.
        return historyTime;
    }

    /**
     * 保存至历史切点 
     * @param historyTime
     */
    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }

    /**
     * 是否收藏过 
     * @return favorites
     */
    public int getFavorites() {
        return favorites;
    }

    /**
     * 是否被收藏过 
     * @param favorites
     */
    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }
    
    /**
     * 微博户名 
     * @return weibo
     */
    public String getWeibo() {
        return weibo;
    }

    /**
     * 微博户名 
     * @param weibo
     */
    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    /**
     * 广告语 
     * @return slogan
     */
    public String getSlogan() {
        return slogan;
    }

    /**
     * 广告语 
     * @param slogan
     */
    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * 纬度 
     * @return lat
     */
    public double getLat() {
        return lat;
    }

    /**
     * 纬度 
     * @param lat
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 经度 
     * @return lng
     */
    public double getLng() {
        return lng;
    }

    /**
     * 经度 
     * @param lng
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 入库时间 
     * @return dateTime
     */
    public long getDateTime() {
        return dateTime;
    }

    /**
     * 入库时间 
     * @param dateTime
     */
    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * 本号码是否被列入高风险号码 
     * @return highRisk
     */
    public int getHighRisk() {
        return highRisk;
    }

    /**
     * 本号码是否被列入高风险号码 
     * @param highRisk
     */
    public void setHighRisk(int highRisk) {
        this.highRisk = highRisk;
    }

    /**
     * 商户Id 
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 商户Id 
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 商户的名称 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 商户的名称 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 主电话是外形电话 
     * @return tel
     */
    public TelephoneNum getTel() {
        return tel;
    }

    /**
     * 主电话是外形电话 
     * @param tel
     */
    public void setTel(TelephoneNum tel) {
        this.tel = tel;
    }

    /**
     * 点睛数据在云端的主键 
     * @return location
     */
    public String getLocation() {
        return location;
    }

    /**
     * 点睛数据在云端的主键 
     * @param location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 黄页商户的logo图标 
     * @return logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 黄页商户的logo图标 
     * @param logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 全景黄页中的大图 
     * @return largeImage
     */
    public String getLargeImage() {
        return largeImage;
    }

    /**
     * 全景黄页中的大图 
     * @param largeImage
     */
    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    /**
     * 城市名称 
     * @return cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 城市名称 
     * @param cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 行政区域名称 
     * @return districtName
     */
    public String getDistrictName() {
        return districtName;
    }

    /**
     * 行政区域名称 
     * @param districtName
     */
    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * 商户地址 
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 商户地址 
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 黄页商户的网站 
     * @return website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * 黄页商户的网站 
     * @param website
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * 黄页商户的简介 
     * @return intro
     */
    public String getIntro() {
        return intro;
    }

    /**
     * 黄页商户的简介 
     * @param intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * 电话的网页链接 
     * @return url
     */
    public String getUrl() {
        return url;
    }
    
    /**
     * 电话的网页链接 
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }
    
    public String getMainname() {
        return mainname;
    }
    
    public void setMainname(String mainname) {
        this.mainname = mainname;
    }

    /**
     * 商户别的号码 
     * @return otherTels
     */
    public TelephoneNum[] getOtherTels() {
        // Copies the stored list into a new array of the same size. A null or empty list gives
        // null rather than an empty array, so callers must null-check.
        if (otherTels != null && otherTels.size() > 0) {
            // Sizing the array to the list lets toArray fill and return that same array instead of
            // allocating another.
            return otherTels.toArray(new TelephoneNum[otherTels.size()]);
        }
        return null;
    }

    /**
     * 商户别的号码 
     * @param otherTels
     */
    public void setOtherTels(TelephoneNum[] otherTels) {
        // A non-empty array is wrapped by Arrays.asList, which is fixed-size and backed by the
        // caller's array, so later writes to that array show through. Null or empty input stores a
        // new empty ArrayList instead. Example: setOtherTels(new TelephoneNum[0]) followed by
        // getOtherTels() returns null, because the getter turns the empty list into null.
        if (otherTels != null && otherTels.length > 0) {
            this.otherTels = Arrays.asList(otherTels);
        } else {
            this.otherTels = new ArrayList<TelephoneNum>();
        }
    }

    /**
     * 旗帜电话 
     * @return flag
     */
    public TelephoneFlag getFlag() {
        return flag;
    }

    /**
     * 旗帜电话 
     * @param flag
     */
    public void setFlag(TelephoneFlag flag) {
        this.flag = flag;
    }

    /**
     * 黄页商户是否认证 
     * @return auth
     */
    public int getAuth() {
        return auth;
    }

    /**
     * 黄页商户是否认证 
     * @param auth
     */
    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
    
    /**
     * 黄页电话的评分 
     * @return score
     */
    public float getScore() {
        return score;
    }

    /**
     * 黄页电话的评分 
     * @param score
     */
    public void setScore(float score) {
        this.score = score;
    }

    /**
     * 均价 
     * @return price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 均价 
     * @param price
     */
    public void setPrice(String price) {
        this.price = price;
    }
    
    /** 
     * 用于调试，打印对象的toString
     */
    @Override
    public String toString() {
        // Concatenates every field; otherTels prints through List's toString and the nested
        // objects through their own.
        return "RecognitionTelephone [id=" + id + ", name=" + name + ", tel="
                + tel + ", location=" + location + ", logo=" + logo
                + ", largeImage=" + largeImage + ", cityName=" + cityName
                + ", districtName=" + districtName + ", address=" + address
                + ", website=" + website + ", intro=" + intro + ", url=" + url
                + ", otherTels=" + otherTels + ", flag=" + flag + ", auth="
                + auth + ", cityId=" + cityId + ", districtId=" + districtId
                + ", dateTime=" + dateTime + ", highRisk=" + highRisk
                + ", lat=" + lat + ", lng=" + lng + ", slogan=" + slogan
                + ", weibo=" + weibo + ", sloganImg=" +sloganImg+ ", favorites=" + favorites 
                + ", historyTime=" + historyTime+ ", score=" + score 
                + ", price=" + price+", mainname=" + mainname + "]";
    }
    
    /* ************************* 创建Parcel对象 *******************************/
    public static final Creator<RecognitionTelephone> CREATOR = new Creator<RecognitionTelephone>() {
        public RecognitionTelephone createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, reachable because CREATOR is declared
            // in this class.
            return new RecognitionTelephone(in);
        }
        
        public RecognitionTelephone[] newArray(int size) {
            return new RecognitionTelephone[size];
        }
    };

    /**
     * 把对象转化为Parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        dest.writeString(id);
        dest.writeString(name);
        // writeParcelable stores the TelephoneNum class name with its data so readParcelable can
        // locate its CREATOR; a null tel round-trips as null.
        dest.writeParcelable(tel, 0);
        dest.writeString(location);
        dest.writeString(logo);
        dest.writeString(largeImage);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(address);
        dest.writeString(website);
        dest.writeString(intro);
        dest.writeString(url);
        // writeList tags each element with its type. The list comes back as a plain ArrayList even
        // if it was stored from Arrays.asList, and null stays null.
        dest.writeList(otherTels);
        dest.writeParcelable(flag, 0);
        dest.writeInt(auth);
        dest.writeString(cityId);
        dest.writeString(districtId);
        // dateTime and historyTime are longs, lat and lng doubles, and score a float. Each must be
        // read back with the matching width, or every later field shifts.
        dest.writeLong(dateTime);
        dest.writeInt(highRisk);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(slogan);
        dest.writeString(weibo);
        dest.writeFloat(score);
        dest.writeString(price);
        dest.writeInt(favorites);
        dest.writeLong(historyTime);
        dest.writeString(sloganImg);
        // mainname is the last entry on both sides. A new field must go into both methods at the
        // same position, or all reads after it misalign.
        dest.writeString(mainname);
    }
    
    @SuppressWarnings("unchecked")
    private void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // This class's loader resolves the TelephoneNum and TelephoneFlag classes named in the
        // parcel.
        tel = in.readParcelable(getClass().getClassLoader());
        location = in.readString();
        logo = in.readString();
        largeImage = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        address = in.readString();
        website = in.readString();
        intro = in.readString();
        url = in.readString();
        // Raw ArrayList assigned to List<TelephoneNum>, hence the unchecked suppression; elements
        // are not type-checked here.
        otherTels = in.readArrayList(getClass().getClassLoader());
        flag = in.readParcelable(getClass().getClassLoader());
        auth = in.readInt();
        cityId = in.readString();
        districtId = in.readString();
        dateTime = in.readLong();
        highRisk = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        slogan = in.readString();
        weibo = in.readString();
        score = in.readFloat();
        price = in.readString();
        favorites = in.readInt();
        historyTime = in.readLong();
        sloganImg = in.readString();
        mainname = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

}
