/*
 * Runs a launcher widget whose button opens PimHomeActivity with the CONTACT action. The same
 * views are built for the custom CONTACT broadcast, which updates every instance of this provider,
 * and for onUpdate, which updates only the given ids.
 */
package com.evlevio.pim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class PimContactWightProvider extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.evlevio.pim.appWidgetUpdate.CONTACT")){
            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.contact_wight_provider_layout);
            setupStartIntent(views,context);
            ComponentName componentName = new ComponentName(context,PimContactWightProvider.class);
            AppWidgetManager.getInstance(context).updateAppWidget(componentName,views);

        }
        // Runs after the custom action so standard widget broadcasts still reach onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.contact_wight_provider_layout);
        setupStartIntent(views,context);
        appWidgetManager.updateAppWidget(appWidgetIds,views);
    }

    private void setupStartIntent(RemoteViews remoteViews,Context context){
        Intent startActivityIntent = new Intent(context, PimHomeActivity.class);
        startActivityIntent.setAction("com.evlevio.pim.appWidgetUpdate.CONTACT");
        // Request code context.hashCode() with FLAG_UPDATE_CURRENT reuses a matching PendingIntent
        // rather than adding another; the CONTACT action marks this launch for PimHomeActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,context.hashCode(),startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_image,pendingIntent);
    }
}
