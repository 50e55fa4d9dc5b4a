/*
 * Binds a list of SysMsgItem records to SysMsgNewListItemView rows. Each row shows the title,
 * content, logo, start date and an unread marker, plus, in choose mode, a checkbox that mirrors
 * the shared SelectionModel. Taps on a row and on its delete text go back to the owning
 * SysMsgCenterViewAdapter. Each getView also queues a ReadCountTask on a single-thread executor;
 * the task fetches a read amount over the network and posts it to handlerReadCount, which looks
 * the row up by job server id in a map that getView fills. setSysMsgItems swaps the backing list
 * without calling notifyDataSetChanged itself.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.SysMsgImgUtils;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.setting.SysMsgNewListItemView;

import dalvavex.proto.message.ReadAmountProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class SysMsgListNewAdapter extends BaseAdapter {
    /**
     * Backing list, which starts empty so getCount returns 0 until setSysMsgItems is called; the
     * caller's list is held by reference, so the caller's later changes show on the next redraw.
     */
    List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
    Context context;
    private SysMsgCenterViewAdapter adapter;
    protected SelectionModel<Long> selectionModel;
    private ExecutorService executorService;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    boolean isChooseActivity = false;
    ImageCacheManager imageCacheManager;
    /**
     * Most recently built row view for each job server id, written by getView and read by
     * handlerReadCount; binding the same id again overwrites the entry, so the handler only ever
     * sees the newest view.
     */
    private Map<Integer, SysMsgNewListItemView> newLists = new HashMap<Integer, SysMsgNewListItemView>();
    private Log logger = Log.build(SysMsgListNewAdapter.class);

    SysMsgListNewAdapter(Context context, SelectionModel<Long> selectionModel, boolean isChooseActivity, SysMsgCenterViewAdapter adapter) {
        this.context = context;
        // One worker thread, so read-count requests run one at a time in the order getView
        // submitted them.
        executorService = new ScheduledThreadPoolExecutor(1);
        this.adapter = adapter;
        this.selectionModel = selectionModel;
        this.isChooseActivity = isChooseActivity;
        imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();
    }

    public void setSysMsgItems(List<SysMsgItem> sysMsgItems) {
        this.sysMsgItems = sysMsgItems;
    }


    @Override
    public int getCount() {
        return sysMsgItems.size();
    }

    @Override
    public Object getItem(int position) {
        return sysMsgItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; selection and deletion use SysMsgItem.getId() instead of this
        // value.
        return 0;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call builds a new row and queues another read-count
		// request, including when a row scrolls back into view.
		SysMsgNewListItemView itemView = new SysMsgNewListItemView(context);
        final SysMsgItem item = sysMsgItems.get(position);
        logger.debug("SysMsgItem : startDate=%s, endDate=%s, timestamp = %s, timestampClient = %s", item.getStartDate(), item.getEndDate(), item.getTimeStamp(), item.getTimeStampClient());
        itemView.getNameText().setText(item.getTitle());
        itemView.getContentText().setText(item.getContent());
        // The default icon goes in first, so a row with a blank logo URL, or one whose image is
        // still loading, shows it until DisplayImage replaces it.
        itemView.getLogoImg().getAvatar().setImageResource(R.drawable.icon_message_center);
        
        if(StringUtils.isNotBlank(item.getImgLogo())){
        	 imageCacheManager.getCacheImageLoader().DisplayImage(item.getImgLogo(),itemView.getLogoImg().getAvatar(),false);
        }
        itemView.setTimeText((item.getStartDate()));

        // Queued on every bind, not once per item; with no connection the task does nothing.
        executorService.submit(new ReadCountTask(item));

        // Read type 0 shows the unread marker; any other value hides it with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (item.getReadType() == 0) {
            itemView.getNoReadMessage().setVisibility(View.VISIBLE);
        } else {
            itemView.getNoReadMessage().setVisibility(View.INVISIBLE);
        }

        itemView.getDeleteText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.deleteSysMsgById(item.getId());
            }
        });
        // The item is the tag so the shared new-message click listener from the owning adapter's
        // model can tell which message was tapped.
        itemView.getUpLinear().setTag(item);
        itemView.getUpLinear().setOnClickListener(adapter.getModel().getNewMessageOnclickListener());

        if(isChooseActivity){
        	itemView.getCheckBox().setVisibility(View.VISIBLE);
        	// The id is widened to long to match the SelectionModel<Long> keys, since a boxed
        	// Integer never equals a Long entry.
        	if(selectionModel.contains((long)item.getId()))
        		itemView.getCheckBox().setImageResource(R.drawable.ic_checkbox_checked);
        	else
        		itemView.getCheckBox().setImageResource(R.drawable.ic_checkbox_unchecked);
        }else
        	itemView.getCheckBox().setVisibility(View.GONE);
        // Registers this row for the read-count handler; the item tag set next lets the handler
        // reach the bound SysMsgItem.
        newLists.put(item.getJobServerId(),itemView);
        itemView.setTag(item);
		return itemView;
	}

    /**
     * doInBackground does the file lookup and, on a miss, the download and a second lookup;
     * onPostExecute then sets the bitmap on the UI thread and leaves the current image alone when
     * none was found.
     */
    private void loadImg(final ImageView logoImg, SysMsgItem item) {
        final String logo_url = item.getImgLogo();
        new AsyncTask<Object, Object, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... objects) {
                Bitmap bitmap = SysMsgImgUtils.findSysMsgBitmap(context, logo_url);
                if (bitmap == null) {  //没找到本地图片就下载
                    SysMsgImgUtils.loadSysMsg(context, logo_url);
                    bitmap = SysMsgImgUtils.findSysMsgBitmap(context, logo_url);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    logoImg.setImageBitmap(bitmap);
                }

            }
        }.execute();

    }

    public static final String JOB_SERVER_ID = "job_server_id";
    public static final String READ_COUNT = "read_count";
    /**
     * 接收阅读量查询结果
     */
    private Handler handlerReadCount = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the looper of the thread that built the adapter, so
            // messages posted by ReadCountTask from the executor thread are handled there.
            Bundle data = msg.getData();
            int jobServerId = data.getInt(JOB_SERVER_ID);
            data.getInt(READ_COUNT);
            // The job server id is the key into newLists; a row missing from the map, or one with
            // no tag, is skipped.
            SysMsgNewListItemView listItemView = newLists.get(jobServerId);
            if (listItemView != null && listItemView.getTag() != null) {
                ((SysMsgItem) listItemView.getTag()).getJobServerId();
            }
        }
    };

    /**
     * Fetches the read amount for one item off the UI thread and passes it to handlerReadCount in
     * a Bundle keyed by JOB_SERVER_ID and READ_COUNT.
     */
    class ReadCountTask implements Runnable {
        private SysMsgItem item;

        ReadCountTask(SysMsgItem item) {
            this.item = item;
        }

        @Override
        public void run() {

            // When offline the task ends at once and no retry is queued.
            if (Connection.getInstance(context).isConnected()) {
                try {
                    SyncResponse<ReadAmountProto.ReadAmountResponse> readAmountResponse = syncAndroidDeviceManager.getReadAmountResponse(item.getJobServerId(), 2);
                    // A null response or body sends nothing, and any exception is printed and
                    // swallowed, so a failure stays inside this one task.
                    if (readAmountResponse != null && readAmountResponse.getBody() != null) {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putInt(READ_COUNT, readAmountResponse.getBody().getAmount());
                        data.putInt(JOB_SERVER_ID, item.getJobServerId());
                        msg.setData(data);
                        handlerReadCount.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
