/*
 * Shows a list of plugin categories as grid cells: each cell is a DrawerItem whose title is the
 * category name and whose icon is loaded from the category URL through the shared image cache
 * loader.
 */
package com.evlevio.pim.ui.adapter.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.ui.view.plugin.DrawerItem;

import java.util.List;

/**
 * 
 * 九宫格显示plugin分类
 */
public class ViewPagerGridAdapter extends BaseAdapter {
	
    private List<Category> categories;
    private Context context;
    /**
     * Fetched once from the factory singleton when the adapter is built, and reused for every
     * cell's image load.
     */
    private ImageCacheManager imageCacheManager=CoreManagerFactory.getInstance().getImageCacheManager();

    public ViewPagerGridAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow list order rather than the category.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
    	Category category = categories.get(position);
        DrawerItem drawerItem;
        ViewHolder viewHolder;
        // With no view to recycle, a DrawerItem is built and its title and icon views are kept in
        // a tagged ViewHolder; a recycled view gives its holder back from the tag.
        if (view == null) {
            drawerItem = new DrawerItem(context);
            viewHolder = new ViewHolder();
            viewHolder.textView = drawerItem.getTitle();
            viewHolder.imageView = drawerItem.getIconImageView();
            viewHolder.category = category;
            view = drawerItem;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textView.setText(category.getName());
        // Runs on every bind, new or recycled, so the icon always follows the category now at this
        // position.
        imageCacheManager.getCacheImageLoader().DisplayImage(category.getUrl(), viewHolder.imageView, false);
        return view;
    }
    
    public static class ViewHolder {
		public TextView textView;
		public ImageView imageView;
		public Category category;
	}
}
