/*
 * Stores objects as JSON strings in private SharedPreferences through Gson and reads them back
 * into a given class. The wrappers fix both the file name and the key for each value: the app's
 * data model is kept under "data" and the filter color under "color".
 */
package com.galnovik.bluelightfilter.Ulti;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Model.FilterColor;

public class DataUlti {

    public static void saveObject(Context mContext, String preferenceFileName, String serializedObjectKey, Object object) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        final Gson gson = new Gson();
        String serializedObject = gson.toJson(object);
        sharedPreferencesEditor.putString(serializedObjectKey, serializedObject);
        // commit blocks until the write is stored, unlike apply.
        sharedPreferencesEditor.commit();
    }

    public static <GenericClass> GenericClass getSavedObject(Context mContext, String preferenceFileName, String preferenceKey, Class<GenericClass> classType) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        // Returns null when the key was never saved, so callers of getData and getColor must
        // handle a first run with nothing stored.
        if (sharedPreferences.contains(preferenceKey)) {
            final Gson gson = new Gson();
            return gson.fromJson(sharedPreferences.getString(preferenceKey, ""), classType);
        } else {
            return null;
        }
    }

    public static void saveData(Context context,DataModel dataModel){
        // Saving again overwrites the previous model, because the file and key names never change.
        DataUlti.saveObject(context, "data", "data", dataModel);
    }
    public static DataModel getData(Context context){
        return DataUlti.getSavedObject(context, "data", "data", DataModel.class);
    }

    public static void saveColor(Context context,FilterColor filterColor){
        DataUlti.saveObject(context, "color", "color", filterColor);
    }
    public static FilterColor getColor(Context context){
        return DataUlti.getSavedObject(context, "color", "color", FilterColor.class);
    }
}
