/*
 * Edits two boolean fields of the stored DataModel, ThongBao and QuangCao, through switches, and
 * offers a feedback email link. onCreate binds the views, loads the model with DataUlti.getData,
 * and sets the switches from it in setUp. Only after that does addEvent attach the listeners that
 * write the whole model back with DataUlti.saveData on each toggle. Outside the first run, a
 * full-screen ad is shown unless RemoveAdsActivity has stored its purchase flag under "key"/"key".
 */
package com.galnovik.bluelightfilter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.R;
import com.galnovik.bluelightfilter.Ulti.AdMod;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {


    private Toolbar toolbar;
    private AppBarLayout header;
    DataModel dataModel;
    private Switch switchThongbao, switchAd;
    private TextView textPhanhoi;
    AdMod adMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        // Loaded after initView but before setUp and addEvent, both of which read this model.
        dataModel = DataUlti.getData(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUp();
        // Listeners are attached after setUp. Otherwise the initial setChecked calls would fire
        // them and save the model on every open.
        addEvent();

        adMod = new AdMod();
        // Show a full screen ad unless ads were removed by purchase
        if (!dataModel.isFirstRun()) {
            // Only presence is tested. Any non-null stored Boolean, even false, skips the ad and
            // just logs the value.
            Boolean mPurchased = (Boolean) DataUlti.getSavedObject(SettingActivity.this, "key", "key", Boolean.class);
            if (mPurchased != null) {
                Log.d("aaa", "" + mPurchased.toString());
            } else {
                adMod.buildAdFullScreen(SettingActivity.this);
            }
        }
    }

    private void setUp() {
        // Each switch mirrors its model field. For example, isQuangCao() true leaves switchAd
        // checked.
        if (dataModel.isThongBao()) {
            switchThongbao.setChecked(true);
        } else {
            switchThongbao.setChecked(false);
        }
        if (dataModel.isQuangCao()) {
            switchAd.setChecked(true);
        } else {
            switchAd.setChecked(false);
        }
    }

    private void addEvent() {
        switchThongbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches store the new checked state b and persist the full model at once,
                // so the saved copy always matches the switch.
                if (!b) {
                    dataModel.setThongBao(false);
                    DataUlti.saveData(SettingActivity.this, dataModel);
                } else {
                    dataModel.setThongBao(true);
                    DataUlti.saveData(SettingActivity.this, dataModel);

                }
            }
        });
        // Same pattern as the ThongBao switch, applied to the QuangCao field.
        switchAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    dataModel.setQuangCao(false);
                    DataUlti.saveData(SettingActivity.this, dataModel);
                } else {
                    dataModel.setQuangCao(true);
                    DataUlti.saveData(SettingActivity.this, dataModel);

                }
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        header = findViewById(R.id.header);
        switchThongbao = findViewById(R.id.switch_thongbao);
        switchAd = findViewById(R.id.switch_ad);

        textPhanhoi = findViewById(R.id.text_phanhoi);
        textPhanhoi.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_phanhoi:
                try {
                    // Builds an ACTION_SEND email with the feedback address, subject and body from
                    // resources, and lets the user pick a sending app from a chooser. Any
                    // exception while building or starting it shows the khong_co_ung_dung toast
                    // instead.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/html");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.gop_y));
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.gop_y_ung_dung));
                    startActivity(Intent.createChooser(i, getString(R.string.gui_qua)));
                } catch (Exception e) {
                    Toast.makeText(this, R.string.khong_co_ung_dung, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
