/*
 * Feeds a list view with one row per Company, showing its logo, name and phone number, and lets
 * the user call that number after confirming a dialog. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag, then rebinds every field for the company at that position.
 * The logo comes from the cache image loader when the company has a URL and from a bundled
 * placeholder icon otherwise. The companies list is kept by reference, so the count and rows
 * always reflect the list's current contents whenever the list view asks.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.model.plugin.Company;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;
import com.evlevio.pim.ui.view.plugin.PublicInfoItem;

import java.util.List;

public class CompanyListAdapter extends BaseAdapter {

    /**
     * Caches the child views of a PublicInfoItem so a recycled row skips the getter lookups; item
     * is the row view itself.
     */
    static class ViewHolder {
        private ImageView companyLogo;
        private TextView companyName;
        private TextView companyTel;
        private RelativeLayout item;
    }

    private ImageLoader imageLoader = new ImageLoader();
    /**
     * Looked up from the core manager singleton once per adapter, when it is constructed, rather
     * than once per row.
     */
    private CacheImageLoader cacheImageLoader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();

    private Context context;
    private List<Company> companies;
    private Category category;

    public CompanyListAdapter(Context context, List<Company> companies, Category category) {
        this.context = context;
        this.companies = companies;
        this.category = category;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {

        final Company company = companies.get(position);

        ViewHolder holder = null;
        // A null contentView means there is no recycled row, so a new PublicInfoItem is built with
        // its holder attached as the tag. Otherwise the tag set on an earlier call is cast back,
        // which relies on every row view having come from this branch.
        if (contentView == null) {
            contentView = new PublicInfoItem(context);
            holder = new ViewHolder();

            holder.companyLogo = ((PublicInfoItem) contentView).getPic();
            holder.companyName = ((PublicInfoItem) contentView).getTextName();
            holder.companyTel = ((PublicInfoItem) contentView).getTextTel();
            holder.item = (PublicInfoItem) contentView;
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // Each branch writes the logo view, which matters because a recycled row still shows the
        // previous company's logo. A non-null URL goes to the cache loader, and a null URL gets
        // the placeholder.
        if (company.getUrl() != null) {
            cacheImageLoader.DisplayImage(company.getUrl(), holder.companyLogo, false);
        } else {
            holder.companyLogo.setImageBitmap(imageLoader.getIcon("ic_no_picture.jpg"));
        }
        holder.companyName.setText(company.getName());
        holder.companyTel.setText(company.getTel());

        // A new listener is set on every bind, replacing the previous company's listener on a
        // recycled row. The final company captured here is the one whose number the dialog shows
        // and dials.
        holder.companyTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("是否呼叫号码").setMessage(company.getTel())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only when the positive button is pressed. The negative
                                // button has a null listener, so pressing it just dismisses the
                                // dialog.
                                IntentFactory.createCallIntent(context, company.getTel());
                            }
                        }).setNegativeButton("取消", null);
                builder.create().show();
            }
        });
        return contentView;
    }
}
