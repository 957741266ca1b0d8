/*
 * Retrofit endpoint declarations; each method returns a Call that the caller enqueues or executes.
 * Every path is an absolute URL, so Retrofit ignores the base URL of the client that creates the
 * interface, and UtilsApi and UtilsApiAll reach the same endpoints.
 */
package pelteto.com.advertisingapp.rest;

import pelteto.com.advertisingapp.model.Generic;
import pelteto.com.advertisingapp.model.bannerpost.ResponseDataModel;
import pelteto.com.advertisingapp.model.login.Login;
import pelteto.com.advertisingapp.model.tasklist.TaskList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    @POST("https://login-host.example/api/App_Api.ashx")
    Call<Login> doLogin(@Body RequestBody jsonObject);

    /**
     * Each RequestBody goes as a named form-data part. The image part carries its own name and
     * filename inside MultipartBody.Part.
     */
    @Multipart
    @POST("https://api-host.example/api/addpost.php")
    Call<ResponseDataModel> doBannerPost(
            @Part("uid") RequestBody uid,
            @Part("uname") RequestBody uname,
            @Part("phone") RequestBody phone,
            @Part("lat") RequestBody lat,
            @Part("lang") RequestBody lang,
            @Part("access_token") RequestBody accessToken,
            @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST("https://api-host.example/api/response.php")
    Call<TaskList> getTaskListData(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("https://api-host.example/api/deletependingtask.php")
    Call<Generic> onDeletePendingTask(@Field("uid") String userId, @Field("access_token") String accessToken);

}
