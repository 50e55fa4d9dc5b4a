package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.foundation.lang.model.contact.Ring;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's ringtones of one type (RingtoneManager.TYPE_*), in the system's order.
 */
public class DefaultRingManager implements RingManager {

    @Override
    public List<Ring> getRingtoneList(int type, Context context) {
        List<Ring> rings = new ArrayList<Ring>();
        RingtoneManager ringtoneManager = new RingtoneManager(context);
        ringtoneManager.setType(type);
        Cursor cursor = ringtoneManager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Uri uri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                rings.add(new Ring(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), uri == null ? null : uri.toString()));
            }
        }
        return rings;
    }

    @Override
    public String[] getRingtoneTitles(List<Ring> rings) {
        String[] titles = new String[rings.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = rings.get(i).getTitle();
        }
        return titles;
    }

    @Override
    public String[] getRingtoneTitles(int type, Context context) {
        return getRingtoneTitles(getRingtoneList(type, context));
    }

    /**
     * Null when no ringtone has that title.
     */
    @Override
    public String getUriPathByTitle(int type, Context context, String title) {
        for (Ring ring : getRingtoneList(type, context)) {
            if (StringUtils.equals(ring.getTitle(), title)) {
                return ring.getUri();
            }
        }
        return null;
    }

    @Override
    public Ringtone getRingtone(int type, int position, Context context) {
        String uriPath = getRingtoneUriPath(type, position, null, context);
        return uriPath == null ? null : getRingtoneByUriPath(type, uriPath, context);
    }

    @Override
    public Ringtone getRingtoneByUriPath(int type, String uriPath, Context context) {
        return RingtoneManager.getRingtone(context, Uri.parse(uriPath));
    }

    /**
     * The URI at that position, or uriPath when the position is outside the list.
     */
    @Override
    public String getRingtoneUriPath(int type, int position, String uriPath, Context context) {
        List<Ring> rings = getRingtoneList(type, context);
        return position >= 0 && position < rings.size() ? rings.get(position).getUri() : uriPath;
    }

    @Override
    public Ringtone getDefaultRingtone(int type, Context context) {
        return RingtoneManager.getRingtone(context, getDefaultRingtoneUri(type, context));
    }

    @Override
    public Uri getDefaultRingtoneUri(int type, Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, type);
    }

    /**
     * 0, the first ringtone, when the URI is not in the list.
     */
    @Override
    public int getRingIndexByUri(List<Ring> rings, String uri) {
        for (int i = 0; i < rings.size(); i++) {
            if (StringUtils.equals(rings.get(i).getUri(), uri)) {
                return i;
            }
        }
        return 0;
    }
}
