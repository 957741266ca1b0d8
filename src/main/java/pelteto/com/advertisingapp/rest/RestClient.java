/*
 * Builds a new Retrofit instance on every call for the given base URL, with Gson converting
 * bodies; Retrofit rejects a base URL that does not end in a slash.
 */
package pelteto.com.advertisingapp.rest;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    public static Retrofit getClient(String baseUrl, Context context) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
