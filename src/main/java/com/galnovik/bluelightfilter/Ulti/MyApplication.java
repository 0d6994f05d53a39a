package com.galnovik.bluelightfilter.Ulti;

import android.app.Application;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication sInstance;

    /**
     * The store's public key for this app is not known and none is made, so no purchase can be
     * verified: the verifier accepts none of them.
     */
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        public String getPublicKey() {
            return "unknown";
        }

        @Override
        public PurchaseVerifier getPurchaseVerifier() {
            return new PurchaseVerifier() {
                @Override
                public void verify(List<Purchase> purchases, RequestListener<List<Purchase>> listener) {
                    listener.onSuccess(new ArrayList<Purchase>());
                }
            };
        }
    });

    public MyApplication() {
        sInstance = this;
    }

    public static MyApplication get() {
        return sInstance;
    }

    public Billing getBilling() {
        return mBilling;
    }
}
