/*
 * Holds one phone-listing record and moves it between Android components as a Parcelable. The
 * record holds a main TelephoneNum, further numbers, location, images, flags, ratings, counters
 * and action menus. Plain getters and setters fill it. writeToParcel flattens a fixed subset of
 * the fields in one sequence, and readFromParcel reads them back in that same sequence; it is
 * reached through CREATOR and the protected constructor. Nested TelephoneNum, TelephoneFlag and
 * ActionMenu values travel as their own parcelables, while otherTels and catIds travel as lists.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class T9RecognitionTelephone implements Parcelable{
	
	/**
	 * lng and lat are parcelled as doubles with lat first, and readFromParcel reads them in the
	 * same order, so swapping the order on one side only silently exchanges the two coordinates.
	 */
	private double lng;
	private double lat;
	/**
	 * countryCode and the city and district fields below are not written by writeToParcel, so a
	 * copy rebuilt from a parcel has them null or 0.
	 */
	private String countryCode;

	private String districtName;
	private String cityName;
	private String cityId;
	private int districtId;

	private int tuan;
	// type(##,1高风险2风险 0无风险）
	private int highRisk;
	
	private String creditImg;
	private String vipImg;
	private boolean isHightLight;
	private ActionMenu actionMenu;
	private ActionMenu callAction;
	
	//account id
	private String id;
	
	// name for the source of tel
	private String name;
	//corresponding telephone number
	private TelephoneNum tel;
	
	private String location;
		
	// logo image
	private String logo;
	private String largeImage;
	//location
	private String address;
	//website
	private String website;
	//introduction
	private String intro;
	// thir-party url
	private String url;
	// Other corresponding telephones
	@SuppressWarnings("unchecked")
	private ArrayList<TelephoneNum> otherTels = new ArrayList<TelephoneNum>();
	private String[] catIds;
	// flags for the information
	private TelephoneFlag flag;
	// auth 认证(1 企业认证 0 未认证) 马甲标记认证
	private int auth;
	// auth 短信认证 
	private boolean isSmsAuth;
	private float score;
	private String price;
	
	private String slogan;
	private String weibo;
	//dist
    private int dist;
    /**
     * updateTime is not parcelled either, so a rebuilt copy holds 0.
     */
    private long updateTime;
    //favorites number
    private long favorites = 0;
    //recommend
    private long recommend = 0;
    //History Time
    private long historyTime = 0;
	
    public T9RecognitionTelephone() {}
	protected T9RecognitionTelephone(Parcel in) {
		readFromParcel(in);
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDistrictName() {
		return districtName;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public int getDistrictId() {
		return districtId;
	}
	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	
	public long getRecommend() {
		return recommend;
	}
	public void setRecommend(long recommend) {
		this.recommend = recommend;
	}
	public String getCreditImg() {
		return creditImg;
	}
	public void setCreditImg(String creditImg) {
		this.creditImg = creditImg;
	}
	public ActionMenu getCallAction() {
		return callAction;
	}
	public void setCallAction(ActionMenu callAction) {
		this.callAction = callAction;
	}
	public boolean isHightLight() {
		return isHightLight;
	}
	public void setHightLight(boolean isHightLight) {
		this.isHightLight = isHightLight;
	}
	public String getVipImg() {
		return vipImg;
	}
	public void setVipImg(String vipImg) {
		this.vipImg = vipImg;
	}
	public long getHistoryTime() {
		return historyTime;
	}
	public void setHistoryTime(long historyTime) {
		this.historyTime = historyTime;
	}
	public long getFavorites() {
		return favorites;
	}
	public void setFavorites(long favorites) {
		this.favorites = favorites;
	}
	public String getWeibo() {
		return weibo;
	}
	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
	public String getSlogan() {
		return slogan;
	}
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	
	public double getLat() {
		return lat;
	}
	
	public void setLat(double lat) {
		this.lat = lat;
	}
	
	public double getLng() {
		return lng;
	}
	
	public void setLng(double lng) {
		this.lng = lng;
	}
	
	public void setDist(int dist) {
		this.dist = dist;
	}
	
	public int getDist() {
		return dist;
	}
	
	
	public void setTuan(int tuan) {
		this.tuan = tuan;
	}
	
	public int getTuan() {
		return tuan;
	}
	
	public int getHighRisk() {
		return highRisk;
	}
	
	public void setHighRisk(int highRisk) {
		this.highRisk = highRisk;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TelephoneNum getTel() {
		return tel;
	}

	public void setTel(TelephoneNum mainTel) {
		this.tel = mainTel;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String locatoin) {
		this.location = locatoin;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLargeImage() {
		return largeImage;
	}
	
	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	

	/**
	 * Returns the held list itself, so a caller that adds or removes entries changes this record
	 * directly.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<TelephoneNum> getOtherTels() {
		return otherTels;
	}

	/**
	 * Copies the entries into the existing list instead of keeping the caller's list, so later
	 * changes to the argument do not reach this record; a null argument leaves the current entries
	 * as they are.
	 */
	public void setOtherTels(ArrayList<TelephoneNum> otherTels) {
		if (otherTels!= null) {
			this.otherTels.clear();
			this.otherTels.addAll(otherTels);
		}
	}

	public String[] getCatIds() {
		return catIds;
	}

	public void setCatIds(String[] catIds) {
		this.catIds = catIds;
	}
	
	public TelephoneFlag getFlag() {
		return flag;
	}
	
	public void setFlag(TelephoneFlag flag) {
		this.flag = flag;
	}
	
	public int getAuth() {
		return auth;
	}

	public boolean getSmsAuth() {
		return isSmsAuth;
	}
	
	public void setAuth(int auth) {
		this.auth = auth;
	}
	
	public void setSmsAuth(boolean smsAuth) {
		this.isSmsAuth = smsAuth;
	}
	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	public long getUpdateTime() {
		return updateTime;
	}
	
	public ActionMenu getActionMenu() {
		return actionMenu;
	}
	public void setActionMenu(ActionMenu actionMenu) {
		this.actionMenu = actionMenu;
	}
	/**
	 * The four spell fields are not parcelled, so a copy rebuilt from a parcel has them null.
	 */
	private String spell;
	private String spellSimple;
	private String spellCode;
	private String spellSimpleCode;
	public String getSpell() {
		return spell;
	}
	public void setSpell(String spell) {
		this.spell = spell;
	}
	public String getSpellSimple() {
		return spellSimple;
	}
	public void setSpellSimple(String spellSimple) {
		this.spellSimple = spellSimple;
	}
	public String getSpellCode() {
		return spellCode;
	}
	public void setSpellCode(String spellCode) {
		this.spellCode = spellCode;
	}
	public String getSpellSimpleCode() {
		return spellSimpleCode;
	}
	public void setSpellSimpleCode(String spellSimpleCode) {
		this.spellSimpleCode = spellSimpleCode;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each value is written in a fixed order that readFromParcel must match step for step;
		// adding, removing or moving a field here without the same change there makes every later
		// read pick up the wrong data. The flags argument is not used, and nested parcelables get
		// 0.
		dest.writeString(id);
		dest.writeString(name);
		// writeParcelable records the class of the value along with its data and accepts null,
		// which readParcelable later returns as null.
		dest.writeParcelable(tel, 0);
		dest.writeString(location);
		dest.writeString(logo);
		dest.writeString(largeImage);
		dest.writeString(address);
		dest.writeString(website);
		dest.writeString(intro);
		dest.writeString(url);
		dest.writeList(otherTels);
		// A null catIds is written as a null list, otherwise the array is wrapped as a list of
		// strings. Because readFromParcel only assigns catIds for a non-empty list, an empty array
		// comes back as null, while {"3","7"} comes back as a two-element array.
		dest.writeList(catIds == null ? null : Arrays.asList(catIds));
		dest.writeInt(dist);
		dest.writeInt(tuan);
		dest.writeParcelable(flag, 0);
		dest.writeInt(auth);
		dest.writeInt(highRisk);
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(slogan);
		dest.writeString(weibo);
		dest.writeFloat(score);
		dest.writeString(price);
		// Booleans travel as one byte, 1 for true and 0 for false, and readFromParcel treats only
		// 1 as true.
		dest.writeByte((byte) (isHightLight ? 1 : 0));
		dest.writeByte((byte) (isSmsAuth ? 1 : 0));
		dest.writeLong(favorites);
		dest.writeLong(recommend);
		dest.writeLong(historyTime);
		dest.writeString(vipImg);
		dest.writeParcelable(actionMenu, 0);
		dest.writeParcelable(callAction, 0);
		dest.writeString(creditImg);

	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild instances; createFromParcel hands the
	 * parcel to the protected constructor, which fills the fields through readFromParcel.
	 */
	public static final Parcelable.Creator<T9RecognitionTelephone> CREATOR = new Parcelable.Creator<T9RecognitionTelephone>() {
		@Override
		public T9RecognitionTelephone createFromParcel(Parcel in) {
			return new T9RecognitionTelephone(in);
		}

		@Override
		public T9RecognitionTelephone[] newArray(int size) {
			return new T9RecognitionTelephone[size];
		}
	};
	private void readFromParcel(Parcel in) {
		id = in.readString();
		name = in.readString();
		// This class's class loader is used to load the class recorded with each nested parcelable
		// and list element.
		tel = in.readParcelable(getClass().getClassLoader());
		location = in.readString();
		logo = in.readString();
		largeImage = in.readString();
		address = in.readString();
		website = in.readString();
		intro = in.readString();
		url = in.readString();
		// Replaces the list created at field initialisation with the list read from the parcel.
		otherTels = in.readArrayList(getClass().getClassLoader());
		List<String> t = null;
		// catIds is assigned only when the list is present and has at least one entry; otherwise
		// it keeps its default null.
		if ((t = in.readArrayList(getClass().getClassLoader())) != null
				&& t.size() > 0) {
			catIds = t.toArray(new String[t.size()]);
		}
		dist = in.readInt();
		tuan = in.readInt();
		flag = in.readParcelable(getClass().getClassLoader());
		auth = in.readInt();
		highRisk = in.readInt();
		lat = in.readDouble();
		lng = in.readDouble();
		slogan = in.readString();
		weibo = in.readString();
		score = in.readFloat();
		price = in.readString();
		isHightLight = in.readByte() == 1;
		isSmsAuth = in.readByte() == 1;
		favorites  = in.readLong();
		recommend = in.readLong();
		historyTime = in.readLong();
		vipImg = in.readString();
		actionMenu = in.readParcelable(getClass().getClassLoader());
		callAction = in.readParcelable(getClass().getClassLoader());
		creditImg = in.readString();
	}
	@Override
	public String toString() {
		// Prints the sizes of otherTels and catIds rather than their contents, and a placeholder
		// text where tel, otherTels, catIds or flag is null. Several fields, such as recommend,
		// actionMenu, callAction and creditImg, are left out.
		return "[ id:" + id + 
				" name: " + name + 
				" tel: " + (tel != null ? tel.toString() : " tel is null ") + 
				" location: " + location + 
				" logo: " + logo + 
				" largeImage: " + largeImage + 
				" address:" + address + 
				" website: " + website + 
				" intro: " + intro + 
				" url: " + url + 
				" otherTels size: " + (otherTels != null ? otherTels.size() : " Other tel is null ") + 
				" catIds size: " + (catIds != null ? catIds.length : " catids is null " ) + 
				" flag: " + (flag != null ? flag.toString() : " flag is null ") + 
				" auth: " + auth + 
				" highRish: " + highRisk + 
			    " lat: " + lat + 
			    " lng: " + lng +
			    "slogan: " + slogan + 
				" weibo: " + weibo + 
				" score: " + score + 
				" price: " + price +
				" favorites: " + favorites + 
				" historyTime: " + historyTime + 
				" vipImg: " + vipImg + 
				" isSmsAuth" + isSmsAuth +
				"]";
	}
}
