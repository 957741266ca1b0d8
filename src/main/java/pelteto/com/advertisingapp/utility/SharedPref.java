/*
 * Static wrappers over one private SharedPreferences file that hold the login reply, user name,
 * mobile, PName, push token and notification data under fixed keys. Every setter writes with
 * commit, which writes on the calling thread and returns whether the write succeeded. Every getter
 * returns an empty string, or 0 for the count, when its key is absent. getInstance exposes the
 * same file, so keys written through it share this store and are also removed by clearAll.
 */
package pelteto.com.advertisingapp.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    /**
     * Every method opens this file name in MODE_PRIVATE, so all keys live in one store; renaming
     * it hides previously saved data from this class.
     */
    private static final String SHARED_PREF_NAME = "ESI_SHARED_PREF_DATA";

    public static final String ESI_LOGIN_DATA = "ESI_LOGIN_DATA";
    public static final String ESI_USER_NAME = "ESI_USER_NAME";
    public static final String ESI_USER_MOBILE = "ESI_USER_MOBILE";
    public static final String ESI_USER_PNAME = "ESI_USER_PNAME";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String ESI_NOTIFICATION = "ESI_NOTIFICATION";
    public static final String ESI_NOTIFICATION_FETCH_TIME = "ESI_NOTIFICATION_FETCH_TIME";

    /**
     * Holds an int, unlike the string keys above; reading it with getString throws
     * ClassCastException.
     */
    public static final String ESI_NEW_NOTIFICATION = "ESI_NEW_NOTIFICATION";

    public static SharedPreferences getInstance(Context context){
        return context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
    }

    /**
     * Under the Editor contract, passing null removes the key, after which isAppLoggedIn returns
     * false.
     */
    public static boolean setLoginResponse(String responseData, Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_LOGIN_DATA,responseData);
        return sharedPrefEditor.commit();
    }
    public static String getLoginResponse(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        // Empty string when no login reply has been saved or after clearAll.
        return preferences.getString(ESI_LOGIN_DATA,"");
    }

    public static boolean isAppLoggedIn(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        // Checks only that the key exists, so a saved empty string still counts as logged in.
        return preferences.contains(ESI_LOGIN_DATA);
    }

    public static boolean clearAll(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        // Removes every key in the file, including the push token and notification count, not just
        // the login data.
        sharedPrefEditor.clear();
        return sharedPrefEditor.commit();
    }

    public static String getUserName(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(ESI_USER_NAME,"");
    }

    /**
     * Each user-field setter follows the same edit, put and commit steps and returns commit's
     * result, where false means nothing was stored.
     */
    public static boolean setUserName(String uname, Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_USER_NAME,uname);
        return sharedPrefEditor.commit();
    }

    public static String getUserMobile(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(ESI_USER_MOBILE,"");
    }

    public static boolean setUserMobile(String uname, Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_USER_MOBILE,uname);
        return sharedPrefEditor.commit();
    }

    public static String getUserPName(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(ESI_USER_PNAME,"");
    }

    public static boolean setUserPName(String uname, Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_USER_PNAME,uname);
        return sharedPrefEditor.commit();
    }

    public static String getFirebaseToken(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(FCM_TOKEN,"");
    }

    public static boolean setFirebaseToken(String token, Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(FCM_TOKEN,token);
        return sharedPrefEditor.commit();
    }

    /**
     * Returns the string last stored by setNotifications unchanged; its format is up to the
     * caller.
     */
    public static String getNotifications(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(ESI_NOTIFICATION,"");
    }

    public static boolean setNotifications(String data ,Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_NOTIFICATION,data);
        return sharedPrefEditor.commit();
    }

    /**
     * The fetch time is stored as the given string; no parsing or validation happens here.
     */
    public static boolean setNotificationFetchTime(String data ,Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        sharedPrefEditor.putString(ESI_NOTIFICATION_FETCH_TIME,data);
        return sharedPrefEditor.commit();
    }

    public static String getNotificationFetchTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        return preferences.getString(ESI_NOTIFICATION_FETCH_TIME,"");
    }

    public static int getNotificationCount(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        // 0 when no count has been stored, including after clearAll.
        return preferences.getInt(ESI_NEW_NOTIFICATION,0);
    }

    public static boolean setNotificationCount(int n , Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = preferences.edit();
        // Overwrites the count with n; to increment it, read it with getNotificationCount first,
        // add to it, then write it back.
        sharedPrefEditor.putInt(ESI_NEW_NOTIFICATION,n);
        return sharedPrefEditor.commit();
    }
}
