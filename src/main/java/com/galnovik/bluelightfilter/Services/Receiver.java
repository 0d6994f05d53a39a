/*
 * Reacts to screen-on and screen-off broadcasts, comparing the action case-insensitively. On
 * screen-on, it opens LockScreen if the saved khoaManHinh flag is set. On screen-off, it resets
 * the AdServices alarm to one hour.
 */
package com.galnovik.bluelightfilter.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnovik.bluelightfilter.Activity.LockScreen;
import com.galnovik.bluelightfilter.Alarm.AlarmUltity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

public class Receiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action.equalsIgnoreCase("android.intent.action.SCREEN_ON"))
        {
            DataModel dataModel=DataUlti.getData(context);
            // When no settings can be loaded, screen-on does nothing.
            if(dataModel!=null)
            {
                if (dataModel.isKhoaManHinh())
                {
                    Intent it = new Intent(context, LockScreen.class);
                    // A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                    // to start one. NO_HISTORY drops LockScreen from the back stack once the user
                    // leaves it.
                    it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // These flags are added to the ones already set, so the final intent carries
                    // NEW_TASK, NO_HISTORY, CLEAR_TOP and NO_ANIMATION.
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }
            }
        }
        if (action.equalsIgnoreCase("android.intent.action.SCREEN_OFF"))
        {
            System.out.println("Turn off");
            // setAd cancels before it sets, so the first ad start always lands one hour after the
            // latest screen-off. Turning the screen off repeatedly keeps pushing it back.
            AlarmUltity.setAd(context,1);
        }
    }

}
