/*
 * Shows a list of vCard files to pick for import, with the header title set during setup. The
 * caller passes the files to addItemView and then calls setListAdapter, which binds the inner
 * VcfFileAdapter to the ListView. That adapter reads the outer fileNames field on each call rather
 * than keeping its own copy. Each row shows a file's name and size and carries the File as its
 * tag. doSetup has to run first, because it stores the activity used to inflate rows and supplies
 * the list view that gets bound.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VcardFileListAdapter extends ViewAdapter<VcardFileListAdapter.VcardFileListModel> {

    /**
     * Starts empty, so binding before addItemView shows no rows.
     */
    private ArrayList<File> fileNames = new ArrayList<File>();

    /**
     * Set by doSetup; VcfFileAdapter uses it to inflate rows.
     */
    private Activity activity;

    public VcardFileListAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected VcardFileListModel doSetup() {
        activity = getActivity();
        activity.setContentView(R.layout.vcard_file_list_activity);
        VcardFileListModel model = new VcardFileListModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListview((ListView) activity.findViewById(R.id.lv_vcrad));
        model.getHeaderView().setMiddleView("选择要导入的文件");
        return model;
    }

    /**
     * Keeps the given list itself, not a copy; passing null makes setListAdapter do nothing.
     */
    public void addItemView(ArrayList<File> fileNames) {
        this.fileNames = fileNames;
    }

    public void setListAdapter() {
        if (fileNames != null) {
            VcfFileAdapter adapter = new VcfFileAdapter();
            // Each call creates a new adapter over whatever list fileNames holds at that moment.
            getModel().getListview().setAdapter(adapter);
        }
    }

    /**
     * Returns the same list the field holds, as a raw type.
     */
    public ArrayList getFileNames() {
        return fileNames;
    }

    /**
     * Scans the list in order and compares fileName only with each File's bare name, not its path.
     * For a list holding /sd/a.vcf, "a.vcf" gives true and "/sd/a.vcf" gives false; an empty list
     * gives false.
     */
    private boolean contains(List<File> files, String fileName) {
        for (File file : files) {
            if (StringUtils.equals(fileName, file.getName())) {
                return true;
            }
        }
        return false;
    }

    private class VcfFileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fileNames.size();
        }

        @Override
        public Object getItem(int position) {
            return fileNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position itself, so it changes if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            LinearLayout layout;
            // A recycled row is reused as it is, and only its two texts and its tag are
            // overwritten below; a new row is inflated without a parent.
            if (convertView == null) {
                layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.vcard_list_item, null);
            } else {
                layout = (LinearLayout) convertView;
            }

            TextView fileName = (TextView) layout.findViewById(R.id.txt_tv);
            TextView fileSize = (TextView) layout.findViewById(R.id.txt_size);
            fileName.setText(fileNames.get(position).getName());
            // The size text comes from FileUtils for the file's path.
            fileSize.setText(FileUtils.getAutoFileOrFilesSize(fileNames.get(position).getPath()));

            // Tagging the row with its File lets code that receives the row view recover the file
            // without knowing the position.
            layout.setTag(fileNames.get(position));
            view = layout;
            return view;
        }

    }

    public static class VcardFileListModel extends ViewModel {
        private HeaderView headerView;

        private ListView listview;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getListview() {
            return listview;
        }

        public void setListview(ListView listview) {
            this.listview = listview;
        }
    }
}
