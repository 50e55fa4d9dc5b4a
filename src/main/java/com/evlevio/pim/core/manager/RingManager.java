/*
 * Declares ringtone lookups keyed by an int type plus an Android Context: listing Ring entries and
 * their titles, resolving a Ringtone or its URI path by list position, title or path, and fetching
 * the default Ringtone and Uri for a type. getRingtoneTitles and getRingIndexByUri also accept a
 * caller-supplied list, so a list already returned by getRingtoneList can be reused without
 * another fetch.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;
import android.media.Ringtone;
import android.net.Uri;

import com.evlevio.pim.foundation.lang.model.contact.Ring;

import java.util.List;

public abstract interface RingManager {
  public abstract List<Ring> getRingtoneList(int type, Context context);
  
  public abstract String[] getRingtoneTitles(List<Ring> rings);
  
  public abstract String[] getRingtoneTitles(int type, Context context);
  
  public abstract String getUriPathByTitle(int type, Context context, String title);
  
  public abstract Ringtone getRingtone(int type, int position, Context context);
  
  public abstract Ringtone getRingtoneByUriPath(int type, String uriPath, Context context);
  
  public abstract String getRingtoneUriPath(int type, int position, String uriPath, Context context);
  
  public abstract Ringtone getDefaultRingtone(int type, Context context);
  
  public abstract Uri getDefaultRingtoneUri(int type, Context context);
  
  public abstract int getRingIndexByUri(List<Ring> rings, String uri);
}
