/*
 * Shows the gestures stored in a "gestures" file on external storage as a grid of named
 * thumbnails, followed by an extra "add" cell that opens a single-contact picker. One static
 * GestureLibrary is created on first use and shared. GesturesLoadTask clears the grid adapter on
 * the UI thread and loads the library in the background. It renders one thumbnail per gesture into
 * the adapter's map and publishes each entry, which the UI thread adds and re-sorts by name.
 * Loading starts on create and again on resume, cancelling any run still in progress. A picked
 * contact's number is passed on to SettingGestureDialActivity.
 */
package com.evlevio.pim.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactMultiChooseActivity;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.GestureDialSettingViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class GestureDialSettingActivity extends ActivityView<GestureDialSettingViewAdapter> {
    
    /**
     * Request code for the contact picker, checked again in onActivityResult.
     */
    private final int CONTACT_OPEN = 1;
    /**
     * These are the results of doInBackground. onPostExecute acts only on STATUS_NO_STORAGE; the
     * other results show nothing.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_CANCELLED = 1;
    private static final int STATUS_NO_STORAGE = 2;
    private static final int STATUS_NOT_LOADED = 3;
    /**
     * Because this is static, the library outlives any one activity instance and is what getStore
     * returns. It is created only while still null.
     */
    private static GestureLibrary sStore;
    private ArrayList<HashMap<String, Object>> imageItem;
    private MyGridViewAdapter mAdapter;
    private final File mStoreFile = new File(Environment.getExternalStorageDirectory(), "gestures");
    private GesturesLoadTask mTask = null;

    private String[] titles = new String[]{"添加手势"};
    
    
    @Override
    protected GestureDialSettingViewAdapter initializeAdapter() {
        return new GestureDialSettingViewAdapter(this, null);
    }

    protected void doCreate(Bundle savedInstanceState, GestureDialSettingViewAdapter activityAdapter) {
        activityAdapter.setup(); 
        activityAdapter.setTheme(new Theme());//默认加载系统主题
        mAdapter = new MyGridViewAdapter(GestureDialSettingActivity.this);
        activityAdapter.getModel().getGridViewGesture().setAdapter(mAdapter);
        activityAdapter.getModel().getGridViewGesture().setOnItemClickListener(new AdapterView.OnItemClickListener(){
       	@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
       		// 最后一项为“添加手势”，点击后选择联系人
       		if (position == mAdapter.getCount() - 1) {
				// The add cell is always last because MyGridViewAdapter.getCount adds one.
				// Example: with 3 gestures the count is 4, so position 3 opens the picker.
				Intent intent = new Intent(GestureDialSettingActivity.this,ContactMultiChooseActivity.class);
				intent.putExtra("single_choose", true);
				intent.putExtra("FROM", 8);
				startActivityForResult(intent, CONTACT_OPEN);
            }
			
		}
        });
	    setViewListener(activityAdapter);
	 
	    // Only the first instance creates the library; later instances reuse the existing object.
	    if (sStore == null) {
            sStore = GestureLibraries.fromFile(mStoreFile);
        }
	 	// This must come after sStore is assigned, because doInBackground calls load on it.
	 	loadGestureTask();
        
    }

	protected void doResume(GestureDialSettingViewAdapter activityAdapter) {
		super.doResume(activityAdapter);
		activityAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// The task's onPreExecute clears the adapter first, so reloading does not duplicate cells.
		loadGestureTask();
		mAdapter.notifyDataSetChanged();
	}
	
    static GestureLibrary getStore() {
        return sStore;
    }
    
    private void loadGestureTask(){
        // cancel(true) may interrupt the worker. doInBackground checks isCancelled only before
        // loading and before each gesture name.
        if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED) {
            mTask.cancel(true);
        }
        // The cast holds because AsyncTask.execute returns the task itself.
        mTask = (GesturesLoadTask) new GesturesLoadTask().execute();
    }
    

    /**
     * Pairs a library entry name with one of its gestures. One name can hold several gestures, and
     * each becomes its own cell.
     */
    static class NamedGesture {
        String name;
        Gesture gesture;
    }


    private class MyGridViewAdapter extends ArrayAdapter<NamedGesture> {
    	/**
    	 * Thumbnails are keyed by gesture ID. The map is synchronized because the background task
    	 * writes to it while getView reads it on the UI thread.
    	 */
    	private final Map<Long, Bitmap> mThumbnails = Collections.synchronizedMap(
                new HashMap<Long, Bitmap>());
        private final LayoutInflater mInflater;

        public MyGridViewAdapter(Context context) {
            super(context, 0);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }        
        
        void addBitmap(Long id, Bitmap bitmap) {
            mThumbnails.put(id, bitmap);
        }
        @Override
        public int getCount() {
        	// The extra position is the trailing add cell and has no backing item.
        	return super.getCount() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gesture_dial_item, parent,
                        false);
            }
            
            TextView textView = (TextView) convertView.findViewById(R.id.itemText);
            ImageView itemImage = (ImageView) convertView.findViewById(R.id.itemImage);

            // getItem is not called for the last position, since that index is past the end of the
            // underlying list.
            if (position == getCount() - 1) {
                itemImage.setImageResource(R.drawable.ic_setting_new_fast_noperson);
                textView.setText("添加手势");
            } else {
                NamedGesture gesture = getItem(position);
                textView.setText(gesture.name);

                final Bitmap thumbnail = mThumbnails.get(gesture.gesture.getID());
                itemImage.setImageBitmap(thumbnail);    
            }
            return convertView;
        }
    }
    
    private class GesturesLoadTask extends AsyncTask<Void, NamedGesture, Integer> {
        private int mThumbnailSize;
        private int mThumbnailInset;
        private int mPathColor;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
            final Resources resources = GestureDialSettingActivity.this.getResources();
            mPathColor = resources.getColor(R.color.black);
            mThumbnailInset = (int) resources.getDimension(R.dimen.gesture_thumbnail_inset);
            mThumbnailSize = (int) resources.getDimension(R.dimen.gesture_thumbnail_size);
            
            // Auto-notify is off, so clear and each add do not refresh the grid; onProgressUpdate
            // notifies once per batch after sorting.
            mAdapter.setNotifyOnChange(false);
            mAdapter.clear();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            if (isCancelled()) return STATUS_CANCELLED;
            
            // If external storage is not mounted, nothing is loaded and onPostExecute shows a
            // toast.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return STATUS_NO_STORAGE;
            }
            
            final GestureLibrary store = sStore;            
            // If load fails, the result is STATUS_NOT_LOADED and the grid stays with only the add
            // cell.
            if (store.load()) {                 
            	for (String name : store.getGestureEntries()) 
            	{                    
                    // Breaking here still returns STATUS_SUCCESS, with whatever entries were
                    // published so far.
                    if (isCancelled()) break;
                    for (Gesture gesture : store.getGestures(name)) {
                        final Bitmap bitmap = gesture.toBitmap(mThumbnailSize, mThumbnailSize,
                                mThumbnailInset, mPathColor);
                        final NamedGesture namedGesture = new NamedGesture();
                        namedGesture.gesture = gesture;
                        namedGesture.name = name;
                        // The thumbnail is stored before the entry is published, so getView finds
                        // it as soon as the cell appears.
                        mAdapter.addBitmap(namedGesture.gesture.getID(),bitmap);
                     	publishProgress(namedGesture);                        
                    }
                }                
            	return STATUS_SUCCESS;                
            }
            return STATUS_NOT_LOADED;            
        }

        @Override
        protected void onProgressUpdate(NamedGesture... values) {
            super.onProgressUpdate(values);
            final MyGridViewAdapter adapter = mAdapter;            
            for (NamedGesture gesture : values) {
                adapter.add(gesture);
            }
            
            // Re-sorting after every batch keeps the grid in name order while entries arrive one
            // at a time.
            adapter.sort(mSorter);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == STATUS_NO_STORAGE) {
            	  Toast.makeText(GestureDialSettingActivity.this, "NO_STORAG",
                          Toast.LENGTH_SHORT).show();     
            } 
        }
    }
    
    private final Comparator<NamedGesture> mSorter = new Comparator<NamedGesture>() 
    {
        @Override
        public int compare(NamedGesture object1, NamedGesture object2) {
            // This is plain String.compareTo, which is case-sensitive by character code. For
            // example, "Zed" sorts before "amy".
            return object1.name.compareTo(object2.name);
        }
    };
    
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the CONTACT_OPEN picker that has extras continues. The
		// chosen NUMBER is forwarded unchanged.
		if(resultCode == RESULT_OK && requestCode == CONTACT_OPEN && data.getExtras()!=null){
			String number = data.getStringExtra("NUMBER");
			Intent intent =new Intent(GestureDialSettingActivity.this,SettingGestureDialActivity.class);
			intent.putExtra("NUMBER", number);
			startActivity(intent);
		}
	}
	
    /**
	 * 绑定标题栏返回按钮的点击事件
	 */
	private void setViewListener(	GestureDialSettingViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GestureDialSettingActivity.this.finish();	
			}
		});
			
	}

	
}
