/*
 * Sells a one-time in-app product, whose SKU is the string resource removeads, through the
 * Checkout billing library and records a successful purchase. onCreate starts the
 * ActivityCheckout, registers a purchase flow backed by PurchaseListener, and loads an inventory
 * of all purchases plus that SKU. Tapping the remove_ad card waits for billing to be ready and
 * launches the purchase on that flow. The billing result comes back through onActivityResult. On
 * success a Boolean true is stored under "key"/"key", the same pair SettingActivity reads to
 * decide whether to show its full-screen ad.
 */
package com.galnovik.bluelightfilter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.refactor.lib.colordialog.PromptDialog;

import com.galnovik.bluelightfilter.R;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.BaseActivity;
import com.galnovik.bluelightfilter.Ulti.DataUlti;
import com.galnovik.bluelightfilter.Ulti.MyApplication;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;

public class RemoveAdsActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private AppBarLayout mHeader;
    private CardView mRemoveAd;
    /**
     * Made by the checkout in onCreate. Its InventoryCallback ignores the loaded products, so
     * nothing on this screen changes from the inventory result.
     */
    private Inventory mInventory;

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mHeader = findViewById(R.id.header);
        mRemoveAd=findViewById(R.id.remove_ad);

        mRemoveAd.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remove_ad:
                // whenReady defers the request until the billing connection is up. getPurchaseFlow
                // returns the flow registered in onCreate, so createPurchaseFlow must already have
                // run.
                mCheckout.whenReady(new Checkout.EmptyListener() {
                    @Override
                    public void onReady(BillingRequests requests) {
                        requests.purchase(ProductTypes.IN_APP, getString(R.string.removeads), null, mCheckout.getPurchaseFlow());
                    }
                });
                break;
        }
    }

    /**
     * Built during construction, before onCreate, so it only binds this activity to the
     * application's Billing object. Requests become possible once start() is called in onCreate.
     */
    private final ActivityCheckout mCheckout = Checkout.forActivity(this, MyApplication.get().getBilling());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_buy);
        initView();
        // start() must come before createPurchaseFlow and makeInventory, because both work on a
        // started checkout.
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        mInventory = mCheckout.makeInventory();
        mInventory.load(Inventory.Request.create().loadAllPurchases().loadSkus(ProductTypes.IN_APP, getString(R.string.removeads)), new InventoryCallback());


    }

    @Override
    protected void onDestroy() {
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the billing result to the checkout so the purchase flow can finish and call
        // PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Receives the inventory load result but does nothing with the products.
     */
    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(Inventory.Products products) {

        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(Purchase purchase) {
            // Remember the purchase so that ads are no longer shown
            DataUlti.saveObject(RemoveAdsActivity.this, "key", "key", true);
            Toast.makeText(RemoveAdsActivity.this, "Thank you !!! Open app again to using app with out any ads", Toast.LENGTH_SHORT).show();
            // Pressing OK stops the filter service, finishes every activity in the task and ends
            // the process, so the app has to be started again, as the toast tells the user.
            PromptDialog.OnPositiveListener ok=new PromptDialog.OnPositiveListener() {
                @Override
                public void onClick(PromptDialog promptDialog) {
                    stopService(new Intent(RemoveAdsActivity.this, ScreenFilterService.class));
                    finishAffinity();
                    System.exit(0);
                }
            };
            showPromptDlg("Thành công","", PromptDialog.DIALOG_TYPE_SUCCESS, ok);
        }

        @Override
        public void onError(int response, Exception e) {
            // A failed or cancelled purchase only shows a toast and a debug log. No flag is saved,
            // so ads stay on.
            Toast.makeText(RemoveAdsActivity.this, "Error", Toast.LENGTH_SHORT).show();
            Log.d("buy", e.toString());
        }
    }
}
