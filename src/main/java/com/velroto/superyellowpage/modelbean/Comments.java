/*
 * Holds one shop review as a data bean with getters and setters, and passes it between Android
 * components as a Parcelable. writeToParcel writes the fourteen fields in a fixed order. CREATOR
 * rebuilds an instance through the Parcel constructor, which calls readFromParcel to read them
 * back in that same order. Only that shared order links the two sides: a field added, removed or
 * moved in one method but not the other shifts every later read.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点评
 */
public class Comments implements Parcelable {
    
    /**
     * 点评的条数
     */
    private int count;
    
    /**
     * 点评的跳转链接
     */
    private String more_reviews_url;
    
    /**
     * 点评Id
     */
    private int review_id;
    
    /**
     * 用户昵称
     */
    private String user_nickname;
    
    /**
     * 点评创建时间（毫秒数）
     */
    private long created_time;
    
    /**
     * 点评摘要
     */
    private String text_excerpt;
    
    /**
     * 总体评分
     */
    private double review_rating = 0d;
    
    /**
     * 产品评分
     */
    private int product_rating;
    
    /**
     * 环境评分
     */
    private int decoration_rating;
    
    /**
     * 服务评分
     */
    private int service_rating;
    
    /**
     * 点评链接
     */
    private String review_url;
    
    /**
     * 点评商户的id
     */
    private String shopId;
    
    /**
     * 标志点评来自哪里
     */
    private String source = "";
    
    /**
     * 点评来源标志
     */
    private String source_logo = "";
    
    /**
     * Leaves every field at its initializer: the numbers at zero, review_rating at 0.0, source and
     * source_logo as empty strings and the other strings null. Setters fill them in afterwards.
     */
    public Comments() {
        
    }
    
    /**
     * 
     * @param count
     * @param more_reviews_url
     * @param user_nickname
     * @param text_excerpt
     * @param review_rating
     * @param review_id
     */
    public Comments(int count, String more_reviews_url,
            String user_nickname, String text_excerpt, double review_rating, int review_id) {
        
        // Only these six fields are set. The rest keep their defaults: created_time and the three
        // sub-ratings stay 0, review_url and shopId stay null, and source and source_logo stay
        // empty strings.
        this.count = count;
        this.more_reviews_url = more_reviews_url;
        this.user_nickname = user_nickname;
        this.text_excerpt = text_excerpt;
        this.review_rating = review_rating;
        this.review_id = review_id;
    }
    
    /* 构造器 */
    protected Comments(Parcel in) {
        
        /* 将in中的数据拿出来，填充成员变量 */
        readFromParcel(in);
    }

    /**
     * 点评的条数 
     * @return count
     */
    public int getCount() {
        return count;
    }

    /**
     * 点评的条数 
     * @param count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 点评的跳转链接 
     * @return more_reviews_url
     */
    public String getMore_reviews_url() {
        return more_reviews_url;
    }

    /**
     * 点评的跳转链接 
     * @param more_reviews_url
     */
    public void setMore_reviews_url(String more_reviews_url) {
        this.more_reviews_url = more_reviews_url;
    }

    /**
     * 点评Id 
     * @return review_id
     */
    public int getReview_id() {
        return review_id;
    }

    /**
     * 点评Id 
     * @param review_id
     */
    public void setReview_id(int review_id) {
        this.review_id = review_id;
    }

    /**
     * 用户昵称 
     * @return user_nickname
     */
    public String getUser_nickname() {
        return user_nickname;
    }

    /**
     * 用户昵称 
     * @param user_nickname
     */
    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * 点评创建时间（毫秒数） 
     * @return created_time
     */
    public long getCreated_time() {
        return created_time;
    }

    /**
     * 点评创建时间（毫秒数） 
     * @param created_time
     */
    public void setCreated_time(long created_time) {
        // Stored as given with no conversion, so the caller must pass milliseconds as the field
        // comment states.
        this.created_time = created_time;
    }

    /**
     * 点评摘要 
     * @return text_excerpt
     */
    public String getText_excerpt() {
        return text_excerpt;
    }

    /**
     * 点评摘要 
     * @param text_excerpt
     */
    public void setText_excerpt(String text_excerpt) {
        this.text_excerpt = text_excerpt;
    }

    /**
     * 总体评分 
     * @return review_rating
     */
    public double getReview_rating() {
        return review_rating;
    }

    /**
     * 总体评分 
     * @param review_rating
     */
    public void setReview_rating(double review_rating) {
        this.review_rating = review_rating;
    }

    /**
     * 产品评分 
     * @return product_rating
     */
    public int getProduct_rating() {
        return product_rating;
    }

    /**
     * 产品评分 
     * @param product_rating
     */
    public void setProduct_rating(int product_rating) {
        this.product_rating = product_rating;
    }

    /**
     * 环境评分 
     * @return decoration_rating
     */
    public int getDecoration_rating() {
        return decoration_rating;
    }

    /**
     * 环境评分 
     * @param decoration_rating
     */
    public void setDecoration_rating(int decoration_rating) {
        this.decoration_rating = decoration_rating;
    }

    /**
     * 服务评分 
     * @return service_rating
     */
    public int getService_rating() {
        return service_rating;
    }

    /**
     * 服务评分 
     * @param service_rating
     */
    public void setService_rating(int service_rating) {
        this.service_rating = service_rating;
    }

    /**
     * 点评链接 
     * @return review_url
     */
    public String getReview_url() {
        return review_url;
    }

    /**
     * 点评链接 
     * @param review_url
     */
    public void setReview_url(String review_url) {
        this.review_url = review_url;
    }

    /**
     * 点评的商户id
     * @return shopId
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * 点评的商户id
     * @param shopId
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * 点评来源 
     * @return source
     */
    public String getSource() {
        return source;
    }

    /**
     * 点评来源 
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 点评来源logo 
     * @return source_logo
     */
    public String getSource_logo() {
        return source_logo;
    }

    /**
     * 点评来源logo 
     * @param source_logo
     */
    public void setSource_logo(String source_logo) {
        this.source_logo = source_logo;
    }
    
    /* ************************ 创建Parcel对象 **************************** */
    public static final Creator<Comments> CREATOR = new Creator<Comments>() {
        // Delegates to the protected Parcel constructor, which is reachable here because CREATOR
        // is declared inside this class.
        public Comments createFromParcel(Parcel in) {
            return new Comments(in);
        }
        
        // Only allocates the array; every slot is null until the caller fills it.
        public Comments[] newArray(int size) {
            return new Comments[size];
        }
    };

    // 将对象转化为Parcel对象
    public void writeToParcel(Parcel dest, int flags) {
        
        // This sequence is the wire format, and readFromParcel must read the same types in the
        // same positions. A null string is written as a null marker and read back as null, so a
        // source set to null comes back as null, not as the empty default.
        dest.writeInt(count);
        dest.writeString(more_reviews_url);
        dest.writeInt(review_id);
        dest.writeString(user_nickname);
        // created_time is written as a long and review_rating as a double. Reading either with
        // another width would misalign every field after it.
        dest.writeLong(created_time);
        dest.writeString(text_excerpt);
        dest.writeDouble(review_rating);
        dest.writeInt(product_rating);
        dest.writeInt(decoration_rating);
        dest.writeInt(service_rating);
        dest.writeString(review_url);
        dest.writeString(shopId);
        dest.writeString(source);
        dest.writeString(source_logo);
    }
  
    private void readFromParcel(Parcel in) {
        // Reads in exactly writeToParcel's order. The initializers for review_rating, source and
        // source_logo have already run by now, so whatever was written overwrites them, including
        // null.
        count = in.readInt();
        more_reviews_url = in.readString();
        review_id = in.readInt();
        user_nickname = in.readString();
        created_time = in.readLong();
        text_excerpt = in.readString();
        review_rating = in.readDouble();
        product_rating = in.readInt();
        decoration_rating = in.readInt();
        service_rating = in.readInt();
        review_url = in.readString();
        shopId = in.readString();
        source = in.readString();
        source_logo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor, so no content flags
        // are reported.
        return 0;
    }
}
