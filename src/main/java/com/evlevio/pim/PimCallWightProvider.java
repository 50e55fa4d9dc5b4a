/*
 * Runs a one-contact call widget. Until a contact is set, tapping the photo opens
 * ContactMultiChooseActivity in single-choice widget mode. The custom CALL broadcast carries a raw
 * contact id, name and number. onReceive shows the name, makes the photo tap place a call and
 * pushes the views to every instance. setupAvater then loads the photo in the background and
 * pushes the same views again with the picture or a carrier logo. Other widget broadcasts go on to
 * AppWidgetProvider.
 */
package com.evlevio.pim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.evlevio.pim.activity.ContactMultiChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;

public class PimCallWightProvider extends AppWidgetProvider {
    /**
     * Application context saved by onReceive for the photo job, whose widget update runs after
     * onReceive has returned.
     */
    private Context appContext;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(intent.getAction().equals("com.evlevio.pim.appWidgetUpdate.CALL")){
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.call_wight_provider_layout);
            // A missing raw contact id reads as 0, which sends the widget back to the chooser
            // click instead of showing a contact.
            long rawContactId = intent.getLongExtra("extra_rawcontactid",0);
            final String displayName = intent.getStringExtra("extra_contact_name");
            final String phoneNumber = intent.getStringExtra("extra_contact_call_name");
            if(rawContactId!=0){
                views.setTextViewText(R.id.contact_name,displayName);
                appContext = context.getApplicationContext();
                setupAvater(views,rawContactId,phoneNumber);

                if(StringUtils.isNotEmpty(phoneNumber)){
                    // The request code is context.hashCode() with FLAG_UPDATE_CURRENT, so an
                    // existing PendingIntent matching this code and intent is reused with its
                    // extras replaced.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, context.hashCode(), IntentFactory.createCallIntent(phoneNumber),
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    views.setOnClickPendingIntent(R.id.photo_view, pendingIntent);
                }

                ComponentName componentName = new ComponentName(context, PimCallWightProvider.class);
                AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
            }else{
                // Only the chooser click is put on the fresh views here; this branch pushes no
                // widget update.
                startChooseIntent(views,context);
            }

        }
        // Called after the custom handling so AppWidgetProvider still dispatches the standard
        // widget actions, such as update, to onUpdate and the other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.call_wight_provider_layout);
        startChooseIntent(views,context);

        appWidgetManager.updateAppWidget(appWidgetIds,views);

    }

    /**
     * Attaches the chooser launch to the photo view; NEW_TASK is set because the PendingIntent
     * starts an activity from outside any activity.
     */
    private void startChooseIntent(RemoteViews views,Context context){
        Intent startActivityIntent = new Intent(context,ContactMultiChooseActivity.class);
        startActivityIntent.setAction("com.evlevio.pim.appWidgetUpdate.CALL");
        startActivityIntent.putExtra("single_choose",true);
        startActivityIntent.putExtra("extra_is_wight",true);
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, context.hashCode(), startActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.photo_view,pendingIntent);
    }
    /**
     * Starts the chooser at once instead of attaching it to a view; MULTIPLE_TASK together with
     * NEW_TASK asks for a new task even if one already exists.
     */
    private void startChooseIntent(Context context){
        Intent startActivityIntent = new Intent(context,ContactMultiChooseActivity.class);
        startActivityIntent.setAction("com.evlevio.pim.appWidgetUpdate.CALL");
        startActivityIntent.putExtra("single_choose",true);
        startActivityIntent.putExtra("extra_is_wight",true);
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startActivityIntent);
    }


    /**
     * Loads the contact photo by raw id on a background Runner. On completion it sets that photo
     * or, when none is found and the number has a carrier logo, the logo, then pushes the same
     * views to all instances. widgetContext is captured now, so a later broadcast that changes
     * appContext doesn't affect this job.
     */
    private void setupAvater(final RemoteViews remoteViews,final long rawContactId,final String number){
        final Context widgetContext = appContext;
        new Runner(new BackgroundJob() {
            private Bitmap bitmap = null;
            @Override
            public Object run(Runner.Info info) {
                 bitmap = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(rawContactId);
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                // new Handler() binds to the looper of the thread that calls onComplete, and the
                // update runs there.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if(bitmap != null){
                            remoteViews.setImageViewBitmap(R.id.photo_view, bitmap);
                        }else{
                            if(StringUtils.isNotEmpty(number) && TelUtils.findTelLogo(number) != null){
                                remoteViews.setImageViewResource(R.id.photo_view, TelUtils.findTelLogo(number));
                            }
                        }
                        if(widgetContext != null){
                            ComponentName componentName = new ComponentName(widgetContext, PimCallWightProvider.class);
                            AppWidgetManager.getInstance(widgetContext).updateAppWidget(componentName, remoteViews);
                        }
                    }
                });

            }

            @Override
            public void prepare(Runner.Info info) {

            }
        }){

        }.execute();
    }

    /**
     * The remaining callbacks only defer to AppWidgetProvider.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

}
