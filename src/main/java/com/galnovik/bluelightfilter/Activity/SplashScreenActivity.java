/*
 * Launch screen that sets up the galnovik library and its ads, logs the signing-key hash, and
 * animates the moon icon. It makes sure a stored DataModel and FilterColor exist. It then routes
 * the user based on Trangthai. At 0, the turn-on button stays visible and a hint toast appears. At
 * any other value, the button is hidden and after 2000 ms the app moves to MainActivity, or to
 * HelpActivity on a first run. MyService is started on both paths. Tapping the button starts
 * ScreenFilterService and saves Trangthai as 1, so later launches take the automatic path.
 */
package com.galnovik.bluelightfilter.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Model.FilterColor;
import com.galnovik.bluelightfilter.R;
import com.galnovik.bluelightfilter.Services.MyService;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.DataUlti;
import com.galnovik.lib.GalnovikConstant;
import com.galnovik.lib.GalnovikController;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageMoon;
    private Button btnTurnon;
    Intent intent;
    /**
     * Created on the main thread during construction, so the delayed Runnable later runs on the UI
     * thread and may start activities.
     */
    Handler handler = new Handler();
    DataModel dataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // Set before the controller calls that follow, which configure the library, ads and screen
        // tracking.
        GalnovikConstant.PACKAGE = "com.galnovik.bluelightfilter";
        GalnovikController.getInstance().activeLib(getBaseContext());
        GalnovikController.getInstance().activeAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", "ca-app-pub-XXXXXXXXXXXXXXXX~ZZZZZZZZZZ");
        GalnovikController.getInstance().trackingScreen();
        try {
            keyHash();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        initView();

        // Both animations start together on the same view and last 1500 ms each.
        YoYo.with(Techniques.BounceIn).duration(1500).playOn(imageMoon);
        YoYo.with(Techniques.ZoomIn).duration(1500).playOn(imageMoon);


        // On the first launch nothing is stored yet, so a default model is saved at once. That
        // lets this screen and later screens read a stored copy.
        if (DataUlti.getData(SplashScreenActivity.this) == null) {
            dataModel = new DataModel();
            DataUlti.saveData(SplashScreenActivity.this, dataModel);
        } else {
            dataModel = DataUlti.getData(SplashScreenActivity.this);
        }

        // Seeds a default FilterColor the same way when none is stored.
        if (DataUlti.getColor(SplashScreenActivity.this) == null) {
            DataUlti.saveColor(SplashScreenActivity.this, new FilterColor());
        }


        // Trangthai 0 means the filter has not been turned on yet. After a button tap it is saved
        // as 1, so the next launch hides the button and auto-advances.
        if (dataModel.getTrangthai() == 0) {

            Toast.makeText(SplashScreenActivity.this, getString(R.string.bam_de_su_dung), Toast.LENGTH_SHORT).show();
        } else {
            btnTurnon.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isFirstRun true sends the user to HelpActivity, otherwise to MainActivity.
                    // finish() removes the splash from the back stack.
                    if (!dataModel.isFirstRun()) {
                        intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        intent = new Intent(SplashScreenActivity.this, HelpActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 2000);
        }
        // Runs on both branches, whether or not the filter was turned on.
        startService(new Intent(SplashScreenActivity.this, MyService.class));


    }

    private void initView() {
        imageMoon = findViewById(R.id.image_moon);
        btnTurnon = findViewById(R.id.btn_turnon);
        btnTurnon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_turnon:
                Intent service = new Intent(SplashScreenActivity.this, ScreenFilterService.class);
                startService(service);
                // Saved before moving on, so the choice survives restarts and changes the branch
                // taken in onCreate.
                dataModel.setTrangthai(1);
                DataUlti.saveData(SplashScreenActivity.this, dataModel);
                intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                Toast.makeText(this, getString(R.string.da_bat), Toast.LENGTH_SHORT).show();
                break;
        }
    }


    // Logs the SHA hash of each signing certificate of this package
    public void keyHash() throws NoSuchAlgorithmException {
        System.out.println("getKey");
        try {
            // GET_SIGNATURES returns the package's signing certificates. Each one gets its own
            // digest instance, and "SHA" is the standard Java name for SHA-1.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                // Base64.DEFAULT ends the text with a newline. The same value goes to Logcat and
                // to standard output.
                Log.d("KeyHash:", Base64.encodeToString(digest, Base64.DEFAULT));
                System.out.println("KeyHash :"
                        + Base64.encodeToString(digest, Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for this package's own name is only logged, so onCreate carries on.
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        }
    }
}
