/*
 * Binds each ShopItem row of the search list. convert records the item against its holder, then
 * starts a Runner job: its run step loads the item's logo through an ImageCacheLoader, and its
 * onComplete step puts that bitmap into the holder, or calls setAvatarViewBitmap without one, and
 * then sets the shop name. The boundItems map is shared by convert and every job it starts, and it
 * decides whether a finished job may still touch its row.
 */
package com.evlevio.pim.ui.adapter.superyellowpage;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.pim.R;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SuperNumSearchAdapter extends CommonAdapter<ShopItem> {

    /**
     * One loader per adapter, created in the constructor with the adapter's context and called
     * from each job's run step.
     */
    private ImageCacheLoader imageCacheLoader;

    // Latest item bound to each holder, so a late job does not overwrite a reused row
    private final Map<SuperNumViewHolder, ShopItem> boundItems = new WeakHashMap<>();

    public SuperNumSearchAdapter(Context context, List<ShopItem> mData, int resourceId) {
        super(context, mData, resourceId);
        //实例化超级号码本地Image缓存工具
        imageCacheLoader = new ImageCacheLoader(context);
    }

    @Override
    public void convert(final SuperNumViewHolder holder, final int position) {
        final ShopItem item = mData.get(position);
        // Stored before the job starts, so the identity check in onComplete compares against this
        // binding or a later one.
        boundItems.put(holder, item);

        new Runner<>(new BackgroundJob() {

            // Written by run and read by onComplete; it stays null when the item has no logo or
            // the loader returns nothing.
            Bitmap bitmap;

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {

                if (item.getLogo() != null) {
                    bitmap = imageCacheLoader.getBitmapss(item.getLogo());
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                // Reference comparison: if convert bound this holder to another item after this
                // job started, the check is unequal and this job returns without drawing. For
                // example, this happens when the holder used for row 3 is reused for row 12.
                if (boundItems.get(holder) != item) {
                    return;
                }
                if (bitmap != null) {
                    holder.setAvatarViewBitmap(R.id.iv_slogan, bitmap);
                } else {
                    holder.setAvatarViewBitmap(R.id.iv_slogan);
                }
                //列表可能已变化，先确认位置仍有效
                if (position < mData.size()) {
                    // The name is read from mData at the captured position, not from item, and
                    // only after the bounds check above.
                    holder.setText(R.id.tv_shop_name, mData.get(position).getName());
                }

            }
        }).execute();

    }
}
