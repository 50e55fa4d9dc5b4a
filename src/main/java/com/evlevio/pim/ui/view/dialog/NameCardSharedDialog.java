package com.evlevio.pim.ui.view.dialog;

import java.util.List;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.NameCard;

/**
 * 分享名片：列出可接收分享的应用，点击后把名片链接发给该应用。
 */
public class NameCardSharedDialog extends Dialog {

    private final NameCard nameCard;
    private final String shareUrl;
    private final List<ResolveInfo> resolveList;

    public NameCardSharedDialog(Context context, NameCard nameCard, String shareUrl, List<ResolveInfo> resolveList) {
        super(context, R.style.Custom_Theme_Dialog_Alert);
        this.nameCard = nameCard;
        this.shareUrl = shareUrl;
        this.resolveList = resolveList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namecard_shared_dialog);
        final PackageManager pm = getContext().getPackageManager();
        ListView listView = (ListView) findViewById(R.id.namecard_shared_list);
        Button cancel = (Button) findViewById(R.id.namecard_shared_cancel);
        listView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return resolveList == null ? 0 : resolveList.size();
            }

            public Object getItem(int position) {
                return resolveList.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.custom_alert_dialog_image_item, parent, false);
                ResolveInfo info = resolveList.get(position);
                ((ImageView) row.findViewById(R.id.alert_item_image)).setImageDrawable(info.loadIcon(pm));
                ((TextView) row.findViewById(R.id.alert_item_text)).setText(info.loadLabel(pm));
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResolveInfo info = resolveList.get(position);
                String name = nameCard != null && nameCard.getContact() != null ? nameCard.getContact().getDisplayName() : "";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, (name == null ? "" : name) + " 的名片：" + shareUrl);
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
