/*
 * Builds an ApiInterface through RestClient with this base URL; the absolute endpoint paths
 * override it.
 */
package pelteto.com.advertisingapp.rest;

import android.content.Context;

public class UtilsApi {

    public static final String BASE_URL_API = "https://base-host.example/";

    public static ApiInterface getAPIService(Context context){

        return RestClient.getClient(BASE_URL_API, context).create(ApiInterface.class);
    }
}
