/*
 * Adds sync support on top of the config base. It creates the selection model before the base
 * onCreate, then replaces the listener registered by BasePimActivity with an auto-sync listener
 * built from it. It hides the quick panel on stop, releases the selection model and sync listener
 * on destroy, and offers helpers for contact photos and for parsing and showing birthdays.
 */
package com.evlevio.pim.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;

import com.evlevio.pim.R;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.evlevio.pim.service.AutoSyncAndroidDataChangedListener;
import com.google.inject.Inject;
import com.galdador.foundation.utils.ContactUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseSyncPimActivity extends BaseConfigPimActivity {

	private static final String LOG_TAG = BaseSyncPimActivity.class.getName();

	protected SelectionModel<Long> selectionModel;
	@Inject
	private MediaFileManager mediaFileManager;
	private AutoSyncAndroidDataChangedListener syncAndroidDataChangedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate because subclass code run from doOnCreate may already pass
		// it to a list builder.
		selectionModel = new SelectionModel<Long>();
		super.onCreate(savedInstanceState);
		// The base listener is unregistered before the new one is added, so only the new listener
		// stays registered; the old one is passed to it as a constructor argument.
		pimFacadeManager.removePimDataChangedListener(pimDataChangedListener);
		pimDataChangedListener = createChangedListener_();
		pimFacadeManager.addPimDataChangedListener(pimDataChangedListener);
	}

	protected PimDataChangedListener createChangedListener_() {
		// Reads pimDataChangedListener at call time, so it must run after BasePimActivity.onCreate
		// has set that field.
		syncAndroidDataChangedListener = new AutoSyncAndroidDataChangedListener(
				getApplicationContext(), pimDataChangedListener,
				pimFacadeManager);
		return syncAndroidDataChangedListener;
	}

	@Override
	protected void onStop() {
		if (this.quickPanel != null) {
			this.quickPanel.hide();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (this.selectionModel != null) {
			this.selectionModel.destroy();
		}
		if (this.syncAndroidDataChangedListener != null) {
			// Released before super.onDestroy, where BasePimActivity unregisters this same
			// listener from the facade manager.
			this.syncAndroidDataChangedListener.onDestroy(getApplicationContext());
			this.syncAndroidDataChangedListener = null;
		}
		super.onDestroy();
	}

	protected Bitmap getContactPhoto(long contactId, long photoId) {
		Bitmap bitmap = ContactUtils.loadPhoto(getApplicationContext(),
				(int) photoId, contactId);
		// Falls back to the bundled placeholder image when no contact photo loads.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getApplicationContext()
					.getResources(), R.drawable.ic_contact_photo_72);
		}
		return bitmap;
	}

	private DateFormat getBirthdayFormat() {
		String strDateFormat = Settings.System.getString(getContext().getContentResolver(), Settings.System.DATE_FORMAT);
		// Uses the system date-format setting and defaults to yyyy-MM-dd when the setting is
		// blank; with "dd/MM/yyyy", 5 March 2001 shows as 05/03/2001.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		if (StringUtils.isNotBlank(strDateFormat)) {
			df = new SimpleDateFormat(strDateFormat);
		}
		
		return df;
	}
	
	protected Date getBirthday(String birthday) {
		Date date = null;
		String format = "yyyy-MM-dd";
		try {
			// Input is always parsed as yyyy-MM-dd, whatever the display setting. Blank input or a
			// parse failure returns null, and lenient parsing rolls "1990-13-01" over to
			// 1991-01-01.
			if(!StringUtils.isBlank(birthday))
				date = (new SimpleDateFormat(format)).parse(StringUtils.trimToEmpty(birthday));
		} catch (ParseException e) {
		}
		return date;
	}
	
	protected String formatBirthday(Date birthday) {
		// A null date gives an empty string, so callers can show the result directly.
		return (birthday == null ? "" : getBirthdayFormat().format(birthday));
	}
}
