/*
 * Abstract source of banner pages: a count and each page's view.
 */
package com.evlevio.pim.ui.view.banner;

import android.view.View;

public abstract class BannerAdapter
{

    public abstract int getCount();

    public abstract View getView(int position, View convertView);

}
