/*
 * Keeps a full-screen translucent colour layer over other apps while the service runs. onCreate
 * loads the settings and the saved FilterColor, registers with EventBus, and adds a MyLoadView to
 * the WindowManager. That view's onDraw calls setColor, which fills the canvas with the filter
 * colour after boosting blue by the cuongDo percentage. A FilterColor posted on EventBus reaches
 * onEvent, which swaps the colour and re-adds the view so it draws again. onDestroy removes the
 * view and unregisters from EventBus.
 */
package com.galnovik.bluelightfilter.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Model.FilterColor;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

import de.greenrobot.event.EventBus;

public class ScreenFilterService extends Service {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private View mView;
    Canvas mCanvas;


    private FilterColor filterColor=null;
    private DataModel dataModel;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        dataModel=DataUlti.getData(this);
        filterColor =DataUlti.getColor(this);


        if(!dataModel.isFirstRun())
        {
           // The saved Boolean is only logged, and it is read only after the first run.
           Boolean buy= DataUlti.getSavedObject(this,"key","key",Boolean.class);
           if(buy!=null)
            Log.d("aaa", buy.toString()+"");
        }


    // This EventBus delivers posted objects to public methods named onEvent that take the posted
    // type, so registering makes onEvent receive every FilterColor posted.
    EventBus.getDefault().register(this);
        System.out.println("onCreate");
         // The overlay fills the screen. NOT_FOCUSABLE with NOT_TOUCH_MODAL passes input to apps
         // underneath, and TRANSLUCENT lets the alpha show through.
         mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,
                 WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                 WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                         | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                         | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                 PixelFormat.TRANSLUCENT
         );
mWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
// setView needs both mParams and mWindowManager, so it must come after they are assigned.
setView();
        super.onCreate();
    }

    /**
     * Adds a new MyLoadView each time it is called. The overlay is shown from the moment addView
     * returns.
     */
    private void setView()
    {
        mView = new MyLoadView(this);
        mWindowManager.addView(mView, mParams);
    }

    @Override
    public void onDestroy()
    {

        super.onDestroy();

        removeView();


        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the overlay window off the screen and drops the reference. setView must run again
     * before another overlay appears.
     */
    private void removeView()
    {

        if (getSystemService(Context.WINDOW_SERVICE) != null) {
            ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).removeView(mView);
        }

        mView = null;
    }


    public void setColor(Canvas canvas)
    {
        // Settings are read again on each draw, so the cuongDo saved most recently is the one
        // applied.
        dataModel=DataUlti.getData(this);
        mCanvas=canvas;
        if(filterColor!=null) {

             // Example: B 100 with cuongDo 15 draws blue 115. B 230 gives 230 + 3450/100 = 264,
             // which is drawn as the maximum, 255.
            canvas.drawARGB(
                    filterColor.getA(),
                    filterColor.getR(),
                    filterColor.getG(),
                    Math.min(255, filterColor.getB()+(filterColor.getB()*dataModel.getCuongDo()/100)));
            // The logged blue value is the sum before the cap, so it can exceed 255, for example
            // 264.
            System.out.println("onEvent: "  + filterColor.getA()+"//"+(filterColor.getB()+(filterColor.getB()*dataModel.getCuongDo()/100)));


        }
    }

    /**
     * An inner class, so it can reach the service's filterColor and setColor.
     */
    public class MyLoadView extends View
    {

        public MyLoadView(Context context)
        {
            super(context);
            // If no colour was saved, a default FilterColor is used, so setColor always has a
            // colour to draw.
            if(filterColor == null)
            {
                filterColor=new FilterColor();

            }
        }



        @Override
        protected void onDraw(Canvas canvas)
        {
         super.onDraw(canvas);

            try
            {
                setColor(canvas);
            }
            catch (Exception e)
            {
                 // Drawing errors are ignored.
            }


        }


        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();

        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

    }



    /**
     * The view draws only when it is invalidated, so removing it and adding a fresh one forces
     * onDraw to run again with the new colour.
     */
    public void onEvent ( FilterColor  filterColor1)
    {
        System.out.println("onEvent: "  + filterColor1.getA());
        filterColor=filterColor1;
        System.out.println("color: "  + filterColor.getG()+"/////"+filterColor.getB());
        removeView();
        setView();

    }


}
