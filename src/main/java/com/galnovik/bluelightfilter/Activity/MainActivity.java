/*
 * Runs the main settings screen of a screen filter. It loads a saved DataModel and FilterColor
 * through DataUlti, shows them in the widgets, and saves every change back. Colour changes are
 * also posted on the default EventBus. The Trangthai value decides whether ScreenFilterService is
 * started or stopped, and a drawer switch and an action bar switch keep each other in step. The
 * navigation drawer adds a one-minute pause, stop, links to other screens, share and exit. A
 * banner ad is shown or hidden from network state, the first-run flag and a stored purchase flag.
 */
package com.galnovik.bluelightfilter.Activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galnovik.bluelightfilter.Alarm.AlarmUltity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Model.FilterColor;
import com.galnovik.bluelightfilter.R;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.AdMod;
import com.galnovik.bluelightfilter.Ulti.ConnectionUltil;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

import de.greenrobot.event.EventBus;

/**
 * The activity is its own drawer-item listener and the single click listener for the five colour
 * images, the help icon and the two text rows, so onClick dispatches on the view id.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {

    /**
     * Assigned only in onCreateOptionsMenu, which runs after onCreate, so it stays null until the
     * menu has been built.
     */
    private Switch actionBarSwitch;
    private Toolbar mToolbar;
    private TextView mTextTemp,mTextTempValue;
    private ImageView mImageHelp;
    private ImageView mImageColor0,mImageColor1,mImageColor2,mImageColor3,mImageColor4;
    private TextView mTextCuongdo;
    private SeekBar mBarCuongdo;
    private TextView mTextDomo;
    private SeekBar mBarDomo;
    private Switch mSwitchHengio;
    private TextView mTextThongbao;
    private Switch mSwitchThongbao;
    private TextView mTextKhoidong;
    private Switch mSwitchKhoidong;
    private TextView mTextLock;
    private Switch mSwitchLock;
    private TextView mTextTamdung;
    private TextView mTextThoigian;
    /**
     * Lives in the action view of the first navigation menu item. Like actionBarSwitch, it mirrors
     * Trangthai.
     */
    private Switch drawer_switch;
    /**
     * The single in-memory copy of the settings, loaded in setUp. Each listener changes it and
     * then saves the whole object with DataUlti.saveData.
     */
    DataModel dataModel;
    /**
     * R, G and B come from the chosen mode through setFilterColor, and A comes from the Domo bar.
     * The same instance is saved and posted after each change.
     */
    FilterColor filterColor;
    private EventBus eventBus;
    /**
     * Built once in setUp and reused for every startService and stopService call in this class.
     */
    Intent service;
    Intent intent;
    /**
     * Created once in setUp and started again for each pause, from either the drawer item or the
     * text_tamdung row.
     */
    CountDownTimer countDownTimer;
    private AdView mAdView, adView;
    private AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setUp must come before initView, because initView reads dataModel to set drawer_switch.
        // upDataMode runs before addEvent, so filling the bars and switches here fires no listener
        // and causes no save or post at start-up.
        setUp();
        initView();
        upDataMode(dataModel);
        addEvent();

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        // Offline, the banner is hidden. Online and past the first run, a stored flag hides it,
        // otherwise an ad is loaded. Online on the first run neither branch runs, so the banner is
        // neither loaded nor hidden.
        if (ConnectionUltil.isNetworkConnected(this)) {
            if (!dataModel.isFirstRun()){
                // Only null counts as not bought. A stored value of either true or false hides the
                // banner.
                Boolean buy = DataUlti.getSavedObject(this, "key", "key",Boolean.class);
                if (buy != null) {
                    Log.d("aaa",""+buy.toString());
                    mAdView.setVisibility(View.GONE);
                }
                else {
                    mAdView.loadAd(adRequest);
                }
            }

        }else {
            mAdView.setVisibility(View.GONE);
        }
        AppEventsLogger.activateApp(this);
    }

    private void setUp(){
        // Later changes mutate these two objects and write them back whole, instead of saving
        // single fields.
        dataModel = DataUlti.getData(this);
        filterColor = DataUlti.getColor(this);
        eventBus = EventBus.getDefault();
        service = new Intent(this,ScreenFilterService.class);
        // Runs the one-minute pause. It ticks every 1000 ms, so 59000 ms left shows 59. onFinish
        // restarts the service only when Trangthai is still 1.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextTamdung.setText(String.format(getString(R.string.con_bao_nhieu_giay),millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                if (dataModel.getTrangthai()==1) startService(service);
                mTextTamdung.setText(R.string.tam_dung_mot_phut);
                // Makes the pause row usable again; the text_tamdung click made it unclickable
                // while the countdown runs.
                mTextTamdung.setClickable(true);
            }
        };
    }

    private void addEvent(){
        mBarCuongdo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The fromUser flag is ignored, so any change of progress, whether dragged or set
                // in code, saves and posts.
                mTextCuongdo.setText(seekBar.getProgress()+"%");
                dataModel.setCuongDo(seekBar.getProgress());
                DataUlti.saveData(MainActivity.this,dataModel);
                // filterColor's fields are not changed by this bar; the object is saved and posted
                // again unchanged, next to the new Cuongdo in dataModel.
                DataUlti.saveColor(MainActivity.this,filterColor);
                eventBus.post(filterColor);
                System.out.println("post "+seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBarDomo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTextDomo.setText(seekBar.getProgress()+"%");
                dataModel.setDoMo(seekBar.getProgress());
                DataUlti.saveData(MainActivity.this,dataModel);
                // The Domo progress becomes the alpha directly, so progress 40 gives A = 40, while
                // R, G and B from the mode stay as they are.
                filterColor.setA(seekBar.getProgress());
                DataUlti.saveColor(MainActivity.this,filterColor);
                eventBus.post(filterColor);
                System.out.println("post "+seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSwitchLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each of these switch listeners saves and then calls upDataMode, which redraws
                // every control, shows the mode toast and starts or stops the service again.
                // upDataMode sets this same switch to the state it already has, which does not
                // fire the listener again, so nothing loops.
                dataModel.setKhoaManHinh(isChecked);
                DataUlti.saveData(MainActivity.this,dataModel);
                upDataMode(dataModel);
            }
        });
        mSwitchThongbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Through upDataMode, this switch also sets or removes the daily alarm that
                // AlarmUltity keys with the argument 1.
                dataModel.setThongBao(isChecked);
                DataUlti.saveData(MainActivity.this,dataModel);
                upDataMode(dataModel);
            }
        });
        mSwitchHengio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hengio is only stored and mirrored here. The ThoiGian alarm is scheduled from
                // the time picker on text_thoigian, not by this switch.
                dataModel.setHengio(isChecked);
                DataUlti.saveData(MainActivity.this,dataModel);
                upDataMode(dataModel);
            }
        });
        mSwitchKhoidong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the stored value and the on/off label change. upDataMode sets the label
                // from TuKhoiDong.
                dataModel.setTuKhoiDong(isChecked);
                DataUlti.saveData(MainActivity.this,dataModel);
                upDataMode(dataModel);
            }
        });

    }
// Xử lý Menu
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and does nothing else in that case.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // Clearing the first-run flag here means the next onCreate with a network connection
            // decides the banner from the purchase flag.
            dataModel.setFirstRun(false);
            DataUlti.saveData(MainActivity.this,dataModel);

            // Opens the home screen instead of calling finish, and leaves the filter service as it
            // is.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem menuItem=menu.findItem(R.id.menu_turnoff);
        System.out.println("aaa");
        // Its checked state is set from Trangthai before the listener is attached, so this first
        // sync saves nothing and does not touch the service.
        actionBarSwitch=menuItem.getActionView().findViewById(R.id.switch_actionbar);
        if(dataModel.getTrangthai()==1) actionBarSwitch.setChecked(true);
        else actionBarSwitch.setChecked(false);
        actionBarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting drawer_switch here runs that switch's own listener when its state
                // changes. That listener may show the full-screen ad, saves Trangthai again and
                // repeats the start or stop. Its call back to actionBarSwitch finds the same state
                // and fires nothing, which ends the chain.
                if(isChecked==false){
                    dataModel.setTrangthai(0);
                    DataUlti.saveData(MainActivity.this,dataModel);
                    //update drawer switch
                    drawer_switch.setChecked(false);
                    stopService(service);
                }else {
                    dataModel.setTrangthai(1);
                    DataUlti.saveData(MainActivity.this,dataModel);
                    //update drawer switch
                    drawer_switch.setChecked(true);
                    startService(service);
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_turnoff) {
            // Returning true consumes taps on the item that hosts the switch; turning the filter
            // on and off goes through the switch listener.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        switch (id){
            case R.id.nav_pause:
                // A pause leaves Trangthai unchanged. After 60 s the timer restarts the service if
                // the filter is still on.
                stopService(service);
                // This path does not make mTextTamdung unclickable, unlike the text_tamdung click.
                countDownTimer.start();
                Toast.makeText(this, R.string.tam_dung, Toast.LENGTH_SHORT).show();
                break;
            case R.id.nav_stop:
                stopService(service);
                // Unchecking the switches lets their listeners save Trangthai 0. If actionBarSwitch
                // is already off, no listener fires.
                actionBarSwitch.setChecked(false);
                drawer_switch.setChecked(false);
                Toast.makeText(this, R.string.da_dung_lai, Toast.LENGTH_SHORT).show();
                break;
            case R.id.nav_remove_ad:
                intent=new Intent(this,RemoveAdsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_setting:
                Intent intent =new Intent(this,SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_help:
                Intent intentHelp =new Intent(this,HelpActivity.class);
                startActivity(intentHelp);
                break;
            case R.id.nav_share:
                // Sends plain text through a chooser; the subject, body and chooser title come
                // from string resources.
                String shareBody = getString(R.string.noi_dung_chia_se);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.chia_se_qua));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.chia_se_qua_1)));
                break;
            case R.id.nav_exit:
                finish();
                break;
            default:break;
        }

        // Runs for every item, including exit after finish, so the drawer is always closed once a
        // selection is handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    private void initView(){
        mTextTemp=findViewById(R.id.text_temp);
        mTextTempValue=findViewById(R.id.text_temp_value);
        mImageHelp=findViewById(R.id.image_help);
        mImageHelp.setOnClickListener(this);
        mImageColor0=findViewById(R.id.image_color_0);
        mImageColor0.setOnClickListener(this);
        mImageColor1=findViewById(R.id.image_color_1);
        mImageColor1.setOnClickListener(this);
        mImageColor2=findViewById(R.id.image_color_2);
        mImageColor2.setOnClickListener(this);
        mImageColor3=findViewById(R.id.image_color_3);
        mImageColor3.setOnClickListener(this);
        mImageColor4=findViewById(R.id.image_color_4);
        mImageColor4.setOnClickListener(this);
        mTextCuongdo=findViewById(R.id.text_cuongdo);
        mBarCuongdo=findViewById(R.id.bar_cuongdo);
        mTextDomo=findViewById(R.id.text_domo);
        mBarDomo=findViewById(R.id.bar_domo);
        mSwitchHengio=findViewById(R.id.switch_hengio);
        mTextThongbao=findViewById(R.id.text_thongbao);
        mSwitchThongbao=findViewById(R.id.switch_thongbao);
        mTextKhoidong=findViewById(R.id.text_khoidong);
        mSwitchKhoidong=findViewById(R.id.switch_khoidong);
        mTextLock=findViewById(R.id.text_lock);
        mSwitchLock=findViewById(R.id.switch_lock);
        //Menu
        Toolbar toolbar =findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the inflated menu, with its switch, appears in it.
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState aligns the icon
        // with the drawer's current state.
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        
        //drawer view
        drawer_switch=navigationView.getMenu().getItem(0).getActionView().findViewById(R.id.drawer_switch);
        // The state is set before the listener is attached, so start-up shows no ad, saves nothing
        // and does not touch the service here.
        if (dataModel.getTrangthai()==1) drawer_switch.setChecked(true);
        else drawer_switch.setChecked(false);
        drawer_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle of this switch, including one made through actionBarSwitch, shows
                // a full-screen ad unless a bought flag is stored.
                Boolean buy = DataUlti.getSavedObject(MainActivity.this, "key", "key",Boolean.class);
                if (buy != null) {
                    Log.d("aaa",""+buy.toString());
                }else {
                    AdMod adMod =new AdMod();
                    adMod.buildAdFullScreen(MainActivity.this);
                }

                // Trangthai is stored as 1 for on and 0 for off. It is saved before
                // actionBarSwitch is mirrored and the service is started or stopped.
                if(isChecked==false){
                    dataModel.setTrangthai(0);
                    DataUlti.saveData(MainActivity.this,dataModel);
                    //update action bar switch
                    actionBarSwitch.setChecked(false);
                    stopService(service);
                }else {
                    dataModel.setTrangthai(1);
                    DataUlti.saveData(MainActivity.this,dataModel);
                    //update action bar switch
                    actionBarSwitch.setChecked(true);
                    startService(service);
                }
            }
        });

        mTextThoigian=findViewById(R.id.text_thoigian);
        mTextThoigian.setOnClickListener(this);
        mTextTamdung=findViewById(R.id.text_tamdung);
        mTextTamdung.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_color_0:
                // Each colour image stores its index 0 to 4 as Mode, and upDataMode applies it.
                // For example, image_color_2 gives Mode 2, RGB 255,137,14 and the label 2000K.
                dataModel.setMode(0);
                DataUlti.saveData(this,dataModel);
                upDataMode(dataModel);
                break;
            case R.id.image_color_1:
                dataModel.setMode(1);
                DataUlti.saveData(this,dataModel);
                upDataMode(dataModel);
                break;
            case R.id.image_color_2:
                dataModel.setMode(2);
                DataUlti.saveData(this,dataModel);
                upDataMode(dataModel);
                break;
            case R.id.image_color_3:
                dataModel.setMode(3);
                DataUlti.saveData(this,dataModel);
                upDataMode(dataModel);
                break;
            case R.id.image_color_4:
                dataModel.setMode(4);
                DataUlti.saveData(this,dataModel);
                upDataMode(dataModel);
                break;
            case R.id.image_help:
                intent=new Intent(this,HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.text_tamdung:
                    // Stops the filter and makes this row unclickable until the timer's onFinish,
                    // so the countdown cannot be started again from here while it runs.
                    stopService(service);
                    mTextTamdung.setClickable(false);
                    countDownTimer.start();
                break;
            case R.id.text_thoigian:
                TimePickerDialog.OnTimeSetListener onTimeSetListener=new TimePickerDialog.OnTimeSetListener(){
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        //updateUI
                        mTextThoigian.setText(String.format(getString(R.string.hen_vao_luc),hourOfDay,minute));
                        //save DataModel
                        dataModel.setThoiGian(hourOfDay+":"+minute);
                        DataUlti.saveData(MainActivity.this,dataModel);
                        //setAlarm
                        AlarmUltity.setAlarm(MainActivity.this,dataModel.getThoiGian());
                        Toast.makeText(MainActivity.this, String.format(getString(R.string.da_hen_vao_luc),dataModel.getThoiGian()), Toast.LENGTH_SHORT).show();
                    }
                };
                // The picker is 24-hour and preset to 19:30, whatever time is saved.
                TimePickerDialog timePickerDialog=new TimePickerDialog(this,onTimeSetListener,19,30,true);
                timePickerDialog.show();
                break;
            default: break;
        }

    }
    /**
     * Brings every control in line with dataModel and applies its side effects again: which image
     * is highlighted, the temperature label and RGB, the bar values, the switches and labels, the
     * daily alarm and the service state. A Mode outside 0 to 4 falls to default, which leaves the
     * images, label and colour as they were while the rest still runs.
     */
    void upDataMode(DataModel dataModel){
        switch (dataModel.getMode()){
            case 0:
                mImageColor0.setImageResource(R.drawable.ic_color_def_pressed);
                mImageColor1.setImageResource(R.drawable.ic_color_1_normal);
                mImageColor2.setImageResource(R.drawable.ic_color_2_normal);
                mImageColor3.setImageResource(R.drawable.ic_color_3_normal);
                mImageColor4.setImageResource(R.drawable.ic_color_4_normal);
                mTextTempValue.setText("3200K");
                setFilterColor(255,184,123);
                // A mode toast appears on every call, so toggling any settings switch shows it
                // too.
                Toast.makeText(this, R.string.ca_dem, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                mImageColor0.setImageResource(R.drawable.ic_color_def_normal);
                mImageColor1.setImageResource(R.drawable.ic_color_1_pressed);
                mImageColor2.setImageResource(R.drawable.ic_color_2_normal);
                mImageColor3.setImageResource(R.drawable.ic_color_3_normal);
                mImageColor4.setImageResource(R.drawable.ic_color_4_normal);
                mTextTempValue.setText("1800K");
                // 000 is an int literal equal to 0, so this mode posts 255,126,0.
                setFilterColor(255,126,000);
                Toast.makeText(this, R.string.anh_sang_den_nen, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                mImageColor0.setImageResource(R.drawable.ic_color_def_normal);
                mImageColor1.setImageResource(R.drawable.ic_color_1_normal);
                mImageColor2.setImageResource(R.drawable.ic_color_2_pressed);
                mImageColor3.setImageResource(R.drawable.ic_color_3_normal);
                mImageColor4.setImageResource(R.drawable.ic_color_4_normal);
                mTextTempValue.setText("2000K");
                setFilterColor(255,137,14);
                Toast.makeText(this, R.string.binh_minh, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                mImageColor0.setImageResource(R.drawable.ic_color_def_normal);
                mImageColor1.setImageResource(R.drawable.ic_color_1_normal);
                mImageColor2.setImageResource(R.drawable.ic_color_2_normal);
                mImageColor3.setImageResource(R.drawable.ic_color_3_pressed);
                mImageColor4.setImageResource(R.drawable.ic_color_4_normal);
                mTextTempValue.setText("2700K");
                setFilterColor(255,167,87);
                Toast.makeText(this, R.string.den_soi_dot, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                mImageColor0.setImageResource(R.drawable.ic_color_def_normal);
                mImageColor1.setImageResource(R.drawable.ic_color_1_normal);
                mImageColor2.setImageResource(R.drawable.ic_color_2_normal);
                mImageColor3.setImageResource(R.drawable.ic_color_3_normal);
                mImageColor4.setImageResource(R.drawable.ic_color_4_pressed);
                mTextTempValue.setText("3400K");
                setFilterColor(255,190,135);
                Toast.makeText(this, R.string.den_huynh_quang, Toast.LENGTH_SHORT).show();
                break;
            default:break;
        }
        // A bar fires its listener only when its value actually changes, so setting the saved
        // value again does not save or post again.
        mBarCuongdo.setProgress(dataModel.getCuongDo());
        mBarDomo.setProgress(dataModel.getDoMo());
        mTextCuongdo.setText(dataModel.getCuongDo()+"%");
        mTextDomo.setText(dataModel.getDoMo()+"%");
        if(dataModel.isThongBao()==true){
            mSwitchThongbao.setChecked(true);
            mTextThongbao.setText(getString(R.string.bat));
            // Runs on every upDataMode call, so this alarm is set again or removed each time any
            // setting changes.
            AlarmUltity.setAlarmLearnDaily(this,1);
        }
        else {
            mSwitchThongbao.setChecked(false);
            mTextThongbao.setText(getString(R.string.tat));
            AlarmUltity.removeAlarmLearnDaily(this,1);
        }
        if(dataModel.isHengio()==true)mSwitchHengio.setChecked(true);
        else mSwitchHengio.setChecked(false);
        if(dataModel.isTuKhoiDong()==true){
            mSwitchKhoidong.setChecked(true);
            mTextKhoidong.setText(getString(R.string.bat));
        }
        else {
            mSwitchKhoidong.setChecked(false);
            mTextKhoidong.setText(getString(R.string.tat));
        }
        if(dataModel.isKhoaManHinh()==true){
            mSwitchLock.setChecked(true);
            mTextLock.setText(getString(R.string.bat));
        }
        else {
            mSwitchLock.setChecked(false);
            mTextLock.setText(getString(R.string.tat));
        }
        // hen_vao is formatted with the saved ThoiGian string.
        mTextThoigian.setText(String.format(getString(R.string.hen_vao),dataModel.getThoiGian()));
        // The start or stop is issued again on every call. Calling startService on a running
        // service delivers another start to it rather than creating a second instance.
        if(dataModel.getTrangthai()==1)startService(service);
        else stopService(service);
    }
    /**
     * Only R, G and B change here; A keeps the Domo value. The colour is saved first and then the
     * same instance is posted on the default EventBus.
     */
    private void setFilterColor(int r,int g,int b){
        filterColor.setR(r);
        filterColor.setG(g);
        filterColor.setB(b);
        DataUlti.saveColor(MainActivity.this,filterColor);
        eventBus.post(filterColor);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the first-run flag when the activity is destroyed, so a later onCreate with a
        // network connection goes through the purchase-flag check for the banner.
        dataModel.setFirstRun(false);
        DataUlti.saveData(this,dataModel);
    }
}
