package com.evlevio.pim.ui.adapter.superyellowpage;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.pim.R;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.util.List;

/**
 * Binds each ShopItem's logo and name into a row; the logo is loaded off the calling thread and
 * the row is filled when the job completes.
 */
public class SuperNumSearchAdapter extends CommonAdapter<ShopItem> {

    private ImageCacheLoader imageCacheLoader;

    public SuperNumSearchAdapter(Context context, List<ShopItem> mData, int resourceId) {
        super(context, mData, resourceId);
        //实例化超级号码本地Image缓存工具
        imageCacheLoader = new ImageCacheLoader(context);
    }

    @Override
    public void convert(final SuperNumViewHolder holder, final int position) {

        new Runner<>(new BackgroundJob() {

            Bitmap bitmap;

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {

                // Items without a logo leave bitmap null, so onComplete shows the view's default
                // avatar instead.
                if (mData.get(position).getLogo() != null) {
                    bitmap = imageCacheLoader.getBitmapss(mData.get(position).getLogo());
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                if (bitmap != null) {
                    holder.setAvatarViewBitmap(R.id.iv_slogan, bitmap);
                } else {
                    holder.setAvatarViewBitmap(R.id.iv_slogan);
                }
                //列表可能已变化，先确认位置仍有效
                if (position < mData.size()) {
                    holder.setText(R.id.tv_shop_name, mData.get(position).getName());
                }

            }
        }).execute();

    }
}
