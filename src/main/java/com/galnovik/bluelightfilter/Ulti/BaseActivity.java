/*
 * Base activity whose one helper shows an animated colored prompt dialog with a title, message,
 * dialog type and an OK button that calls the given listener.
 */
package com.galnovik.bluelightfilter.Ulti;

import android.support.v7.app.AppCompatActivity;

import cn.refactor.lib.colordialog.PromptDialog;

public class BaseActivity extends AppCompatActivity {
    public void showPromptDlg(String title, String content, int type, PromptDialog.OnPositiveListener onPositiveListener) {
        new PromptDialog(BaseActivity.this)
                .setDialogType(type)
                .setAnimationEnable(true)
                .setTitleText(title)
                .setContentText(content)
                .setPositiveListener("OK", onPositiveListener).show();
    }
}
