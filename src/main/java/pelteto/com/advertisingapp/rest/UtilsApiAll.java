/*
 * Same as UtilsApi, with a different base URL, which the absolute endpoint paths override.
 */
package pelteto.com.advertisingapp.rest;

import android.content.Context;

public class UtilsApiAll {

    public static final String BASE_URL_API = "https://api-host.example/";

    public static ApiInterface getAPIService(Context context){

        return RestClient.getClient(BASE_URL_API, context).create(ApiInterface.class);
    }
}
