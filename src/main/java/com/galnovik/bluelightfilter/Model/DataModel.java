/*
 * Holds the app's settings with their defaults, exposed through plain getters and setters with no
 * validation. OnBootReceiver and Receiver read the flags to decide what to restart or show.
 * ScreenFilterService reads cuongDo and isFirstRun, and thoiGian uses the "HH:mm" form that
 * AlarmUltity.setAlarm parses.
 */
package com.galnovik.bluelightfilter.Model;

public class DataModel {
    int mode=0;

    /**
     * ScreenFilterService reads cuongDo as a percentage added to the filter's blue channel, so the
     * default 15 turns a blue of 100 into 115. No range is enforced here.
     */
    int cuongDo=15;
    int  doMo=7;
    int trangthai=1;
    boolean hengio=true;
    /**
     * On boot, OnBootReceiver checks thongBao, tuKhoiDong and khoaManHinh to decide which alarm or
     * services to start again. Receiver also checks khoaManHinh on screen-on to decide whether to
     * show LockScreen.
     */
    boolean thongBao=true;
    boolean tuKhoiDong =true;
    boolean khoaManHinh=false;
    boolean  quangCao=true;
    private boolean buy =false;
    /**
     * The value must stay in the "HH:mm" form, because AlarmUltity.setAlarm rejects anything else.
     */
    String  thoiGian="19:30";

    public String getThoiGian() {
        return thoiGian;
    }

    public void setThoiGian(String thoiGian) {
        this.thoiGian = thoiGian;
    }

    /**
     * Defaults to true. ScreenFilterService reads the saved Boolean only once this is false.
     */
    boolean isFirstRun=true;



    public boolean isQuangCao() {
        return quangCao;
    }

    public void setQuangCao(boolean quangCao) {
        this.quangCao = quangCao;
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setFirstRun(boolean firstRun) {
        isFirstRun = firstRun;
    }
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCuongDo() {
        return cuongDo;
    }

    public void setCuongDo(int cuongDo) {
        this.cuongDo = cuongDo;
    }

    public int getDoMo() {
        return doMo;
    }

    public void setDoMo(int doMo) {
        this.doMo = doMo;
    }

    public boolean isHengio() {
        return hengio;
    }

    public void setHengio(boolean hengio) {
        this.hengio = hengio;
    }

    public boolean isThongBao() {
        return thongBao;
    }

    public void setThongBao(boolean thongBao) {
        this.thongBao = thongBao;
    }

    public boolean isTuKhoiDong() {
        return tuKhoiDong;
    }

    public void setTuKhoiDong(boolean tuKhoiDong) {
        this.tuKhoiDong = tuKhoiDong;
    }

    public boolean isKhoaManHinh() {
        return khoaManHinh;
    }

    public void setKhoaManHinh(boolean khoaManHinh) {
        this.khoaManHinh = khoaManHinh;
    }
    public int getTrangthai() {
        return trangthai;
    }

    public void setTrangthai(int trangthai) {
        this.trangthai = trangthai;
    }
    public void setBuy(boolean buy) {
        this.buy = buy;
    }
    public boolean isBuy() {
        return buy;
    }
}
