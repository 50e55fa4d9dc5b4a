/*
 * Home-screen widget provider whose one job is to make the widget's image button open
 * PimHomeActivity. Both onUpdate and the custom MSG broadcast rebuild the same RemoteViews and
 * attach the launch PendingIntent. The broadcast path updates every instance of this provider by
 * component name, while onUpdate updates only the ids it is given.
 */
package com.evlevio.pim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class PimMsgWightProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.evlevio.pim.appWidgetUpdate.MSG")) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.msg_wight_provider_layout);
            setupStartIntent(views, context);
            AppWidgetManager wightManager = AppWidgetManager.getInstance(context);
            ComponentName wight = new ComponentName(context, PimMsgWightProvider.class);
            wightManager.updateAppWidget(wight, views);
        }
        // super is still called for every broadcast, so standard widget actions reach onUpdate and
        // the other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.msg_wight_provider_layout);
        setupStartIntent(views, context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    private void setupStartIntent(RemoteViews views, Context context) {
        Intent intent = new Intent(context, PimHomeActivity.class);
        intent.setAction("com.evlevio.pim.appWidgetUpdate.MSG");
        // The request code is the context's hashCode, and FLAG_UPDATE_CURRENT makes an existing
        // matching PendingIntent take this intent's extras instead of creating a new one.
        PendingIntent launchIntent = PendingIntent.getActivity(context, context.hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.btn_image, launchIntent);
    }
}
