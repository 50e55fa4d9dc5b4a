/*
 * Builds one item tile. setup inflates the layout and sets the name. It loads the icon either from
 * a URL through the shared image cache loader or from a local drawable resource. It then shows or
 * hides a reminder badge over the icon and attaches a click listener to the icon. getRoot returns
 * the inflated view once setup has run.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.plugin.IconDeriveMethod;

public class ItemView {

    private Context context;

    private ImageView iconView;

    private ImageView iconTopView;

    private TextView nameView;

    private View root;

    public ItemView(Context theContext){
        this.context = theContext;
    }

    /**
     * Returns the same view that getRoot returns afterwards; iconUrl is read only for Online and
     * iconResid only for Local.
     */
    public View setup(String name , String iconUrl , int iconResid, IconDeriveMethod method , boolean showTopRemind, View.OnClickListener onClickListener){
        root = LayoutInflater.from(context).inflate(R.layout.found_item_view , null , false);
        iconView = (ImageView) root.findViewById(R.id.icon_view);
        iconTopView = (ImageView) root.findViewById(R.id.icon_top_view);
        nameView = (TextView) root.findViewById(R.id.name_view);
        nameView.setText(name);
        // If method is neither Online nor Local, including null, no icon is set and the layout's
        // own image stays.
        if(method == IconDeriveMethod.Online){
            CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader().DisplayImage(iconUrl, iconView ,false);
        }else if(method == IconDeriveMethod.Local){
            iconView.setImageDrawable(context.getResources().getDrawable(iconResid));
        }
        enableRemind(showTopRemind);
        setClickListener(onClickListener);
        return root;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no space in the tile.
     */
    private void enableRemind(boolean enable){
        if(enable){
            iconTopView.setVisibility(View.VISIBLE);
        }else{
            iconTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the icon reacts to clicks, not the name. It needs setup to have run, since iconView is
     * assigned there.
     */
    public void setClickListener(View.OnClickListener onClickListener){
        iconView.setOnClickListener(onClickListener);
    }

    public View getRoot(){
        return root;
    }
}
