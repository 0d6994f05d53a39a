/*
 * When it receives a broadcast, loads the saved settings and restarts whatever they enable: the
 * reminder alarm, the filter overlay service and MyService. The action is checked only to decide
 * whether to log, so the restore runs for any broadcast delivered here. If getData returns null,
 * nothing is restarted.
 */
package com.galnovik.bluelightfilter.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galnovik.bluelightfilter.Alarm.AlarmUltity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check only decides whether the boot log line is written. The restore below runs
        // either way.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Log.d("AAA", "Da vao boot");
        }

        DataModel dataModel = DataUlti.getData(context);
        if (dataModel != null) {
            if (dataModel.isThongBao())
                //gửi thông báo
                AlarmUltity.setAlarmLearnDaily(context, 1);
            if (dataModel.isTuKhoiDong()) {
                //chạy lại dịch vụ lọc xanh
                System.out.println("OnBootReceiver : Đã lắng nghe");
                Intent intent1 = new Intent(context, ScreenFilterService.class);
                context.startService(intent1);
            }
            if (dataModel.isKhoaManHinh()) {
                Intent intent1 = new Intent(context, MyService.class);
                context.startService(intent1);

            }
            // MyService is started whenever settings load, whatever khoaManHinh holds. Calling
            // startService on a service that is already running delivers another start command
            // rather than creating a second instance.
            Intent intent2 = new Intent(context, MyService.class);
            context.startService(intent2);
        }
    }
}
