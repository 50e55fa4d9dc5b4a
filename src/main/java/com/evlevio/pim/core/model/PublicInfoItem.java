/*
 * Builds, in code and without XML, a white list row with two columns. The left column holds a 60dp
 * picture with an optional red stars line under it. The right column has a top row with the name
 * on the left and an optional time on the right, and the tel line below that. The inner
 * PublicInfoBuilder keeps no state of its own: its chained setters write straight into the
 * enclosing row's child views, and appendTo then adds the row to a parent, optionally after a
 * 1-pixel separator. The picture comes from a Bitmap or from the cache loader by URL, or falls
 * back to a bundled placeholder icon.
 */
package com.evlevio.pim.core.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class PublicInfoItem extends RelativeLayout {
    private Context context;
    /**
     * View id given to the left column so that the details column can be placed RIGHT_OF it.
     */
    private static final int LAYOUT_PIC = 10;
    private static final int LAYOUT_NAME = 20;

    private ImageView pic;
    private TextView stars;
    private TextView textName;
    private TextView textTel;
    private TextView textTime;
    
    private ImageLoader imageLoader = new ImageLoader();

    /**
     * The context field must be set before setupView runs, because getPx reads it for every dp
     * conversion.
     */
    public PublicInfoItem(Context context) {
        super(context);
        this.context = context;
        setupView(context);
    }

    public PublicInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupView(Context context) {

        // AbsListView params let the row be used directly as a list item, taking the full width
        // and a height set by its content.
        setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        setBackgroundColor(Color.parseColor("#FFFFFF"));

        setPadding(getPx(5), getPx(5), getPx(5), getPx(5));

        LinearLayout layoutLeft = new LinearLayout(context);
        layoutLeft.setOrientation(LinearLayout.VERTICAL);
        layoutLeft.setGravity(Gravity.CENTER);
        // Without this id the RIGHT_OF rule below has no anchor, and the details column would be
        // placed at the left edge over the picture.
        layoutLeft.setId(LAYOUT_PIC);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getPx(10), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(layoutLeft, layoutParams);

        pic = new ImageView(context);
        // A fixed 60dp square; FIT_CENTER scales any bitmap to fit inside it without cropping and
        // keeps its aspect ratio.
        pic.setLayoutParams(new ViewGroup.LayoutParams(getPx(60),
                getPx(60)));
        pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pic.setClickable(true);
        layoutLeft.addView(pic);

        stars = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, getPx(5), 0, 0);
        stars.setLayoutParams(layoutParams1);
        stars.setTextColor(Color.parseColor("#ffff3333"));
        stars.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Hidden and taking no space until setTextStar is called, so a row without stars shows
        // only the picture in the left column.
        stars.setVisibility(View.GONE);
        layoutLeft.addView(stars);

        LinearLayout layoutDetails = new LinearLayout(context);
        layoutDetails.setOrientation(LinearLayout.VERTICAL);
        LayoutParams paramsRight = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsRight.addRule(RelativeLayout.RIGHT_OF, LAYOUT_PIC);
        paramsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        // Gives 5dp above and 10dp below the details, on top of the row's own 5dp padding.
        paramsRight.setMargins(getPx(10), getPx(5), 0, getPx(10));
        addView(layoutDetails, paramsRight);
        
        // Added to layoutDetails before textTel, so the name and time row sits above the tel line
        // in the vertical column.
        RelativeLayout layoutName = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutNameParams= new RelativeLayout.LayoutParams(
        		LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutNameParams.setMargins(0, 0, 0, getPx(10));
        layoutName.setLayoutParams(layoutNameParams);
        layoutDetails.addView(layoutName);

        textTel = new TextView(context);
        textTel.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textTel.setTextColor(Color.parseColor("#ff666666"));
        textTel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        layoutDetails.addView(textTel);
        
        textName = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textName.setTextColor(Color.parseColor("#ff666666"));
        textName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        layoutName.addView(textName, layoutParams2);
        
        textTime = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the time to the right edge of the name row, 10dp in, while the name stays at the
        // left edge.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.setMargins(0, 0, getPx(10), 0);
        textTime.setTextColor(Color.parseColor("#ff666666"));
        // Like the other text views, this size is given in dp and scaled once by density.
        textTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Stays GONE until setTextTime is called, and the builder has no call that hides it again.
        textTime.setVisibility(View.GONE);
        layoutName.addView(textTime, layoutParams3);
        
    }

    /**
     * Converts dp to pixels through DensityUtil with the stored context, so it works only after
     * the constructor has assigned that field.
     */
    private int getPx(int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * Each call returns a fresh builder, but every builder writes into this same row's views, so
     * values set through an earlier builder remain.
     */
    public PublicInfoBuilder builder() {
        return new PublicInfoBuilder();
    }

    public class PublicInfoBuilder {
        public PublicInfoBuilder() {
        }

        /**
         * A null bitmap shows the bundled placeholder icon instead of leaving the picture empty.
         */
        public PublicInfoBuilder setPicImage(Bitmap bitmap){
            if (bitmap != null) {
                pic.setImageBitmap(bitmap);
            } else {
                pic.setImageBitmap(imageLoader.getIcon("ic_no_picture.jpg"));
            }
            return this;
        }
        
        /**
         * Loads the picture by URL through the shared cache loader. If StringUtils.isNotEmpty
         * rejects the string, or anything inside the try throws, the placeholder is shown. The
         * loader lookup on the next line runs outside the try, so a failure there reaches the
         * caller.
         */
        public PublicInfoBuilder setImage(String image) {
			//加载缓存图片
            CacheImageLoader cacheImageLoader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
            try {
            	if(StringUtils.isNotEmpty(image)){
            		cacheImageLoader.DisplayImage(image, pic, false);
            	}
            	else
            		pic.setImageBitmap(imageLoader.getIcon("ic_no_picture.jpg"));
			} catch (Exception e) {
				e.printStackTrace();
				pic.setImageBitmap(imageLoader.getIcon("ic_no_picture.jpg"));
			}
			return this;
		}
        
        /**
         * true makes the picture VISIBLE; false makes it GONE, which frees its width, and the left
         * column shrinks to nothing if stars are also hidden.
         */
        public PublicInfoBuilder setPicImageINVisible(boolean visible) {         
            pic.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public PublicInfoBuilder setTextName(String name) {
            textName.setText(name);
            return this;
        }
        
        /**
         * Showing stars is one-way: this sets VISIBLE, and nothing in the builder sets it back to
         * GONE.
         */
        public PublicInfoBuilder setTextStar(String star) {
            stars.setVisibility(View.VISIBLE);
            stars.setText(star);
            return this;
        }

        public PublicInfoBuilder setTextTime(String time) {
            textTime.setVisibility(View.VISIBLE);
            textTime.setText(time);
            return this;
        }
        
        public PublicInfoBuilder setTextTel(String tel) {
            textTel.setText(tel);
            return this;
        }

        public PublicInfoBuilder setPicOnClickListener(View.OnClickListener listener) {
            pic.setOnClickListener(listener);
            return this;
        }

        public PublicInfoBuilder setTextNameOnClickListener(View.OnClickListener listener) {
            textName.setOnClickListener(listener);
            return this;
        }

        public PublicInfoBuilder setTextTelOnClickListener(View.OnClickListener listener) {
            textTel.setOnClickListener(listener);
            return this;
        }

        /**
         * When appendSeparator is true the separator is added first, so it sits above the row.
         * Adding the same row a second time throws, because an Android view can have only one
         * parent.
         */
        public void appendTo(ViewGroup parent, boolean appendSeparator) {
            if (appendSeparator)
                parent.addView(createSeparator());
            parent.addView(PublicInfoItem.this);
        }
    }

    /**
     * The height is 1 raw pixel, not dp, so the line stays one pixel thick at every screen
     * density. It uses getContext() rather than the context field.
     */
    public ImageView createSeparator() {
        ImageView separator = new ImageView(getContext());
        separator.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        separator.setBackgroundColor(Color.parseColor("#fff6f4f4"));
        return separator;
    }
    
    public ImageView getPic() {
        return pic;
    }
    
    /**
     * Applies the same null fallback as the builder's setPicImage, for callers that change the
     * picture after the row is built.
     */
    public void setImagePic(Bitmap bmp){
    	if (bmp != null) {
            pic.setImageBitmap(bmp);
        } else {
            pic.setImageBitmap(imageLoader.getIcon("ic_no_picture.jpg"));
        }
    }
    
    public TextView getTextName() {
        return textName;
    }

    public TextView getTextTel() {
        return textTel;
    }
}
