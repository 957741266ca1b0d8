/*
 * Handles the sign-in screen: validates the typed username and password, posts them as JSON to the
 * login endpoint, and on an accepted answer stores the member details and opens the terms screen.
 * onLoginClick checks the input and connectivity and shows a progress dialog before calling
 * loginFunction, which builds the request and handles the asynchronous result. The shared
 * showToastMessage helper dismisses that dialog whenever it shows a message, so each outcome that
 * shows a toast also closes the dialog. A link view opens an external page.
 */
package pelteto.com.advertisingapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import pelteto.com.advertisingapp.ESIPromotions;
import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.model.login.Login;
import pelteto.com.advertisingapp.rest.ApiInterface;
import pelteto.com.advertisingapp.rest.UtilsApi;
import pelteto.com.advertisingapp.utility.SharedPref;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Signin extends BaseActivity {

    /**
     * These constants are the field names and fixed values placed in the login JSON body.
     */
    public static final String act = "LOGIN";
    public static final String logKey = "LOGIN_KEY_PLACEHOLDER";
    public static final String unameConst = "uid";
    public static final String pwdConst = "pwd";
    String uname, pwd;
    @BindView(R.id.idUsername)
    EditText username;

    @BindView(R.id.idPassword)
    EditText password;

    @BindView(R.id.idLink) TextView link;

    Login resultResponse;
    private ApiInterface mApiService;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mApiService = UtilsApi.getAPIService(this);
    }


    @OnClick(R.id.idSignin)
    public void onLoginClick(View v){
        // The username is trimmed before the checks and must be 5 to 20 characters long, so "abcd"
        // (4) is rejected and "abcde" (5) passes.
        uname = username.getText().toString().trim();
        if(uname.isEmpty()){
            showToastMessage("Enter Username");
            return;
        }

        if((uname.length() < 5) || (uname.length() > 20)){
            showToastMessage("Please enter a valid Username");
            return;
        }
        // The password is only checked for being non-empty after trimming; no length rule applies
        // to it.
        pwd = password.getText().toString().trim();
        if(pwd.isEmpty()){
            showToastMessage("Enter Password");
            return;
        }
        // The dialog is made non-cancelable so it cannot be dismissed by tapping outside or
        // pressing back while the request runs; it is closed through showToastMessage.
        if(ESIPromotions.isInternetAvailable(this)) {
            progressDialog=new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            loginFunction(uname, pwd);
        }else
            showToastMessage("No Internet");

    }


    public void loginFunction(final String uname, String pwd) {
        // The null check lets loginFunction, which is public, run without onLinkClick's caller
        // having created a dialog.
        if(progressDialog!=null){
            progressDialog.setMessage(getString(R.string.waiting_msz));
        }
        // The body is a JSON object with the keys act, uid, pwd and logkey, sent with the
        // application/json media type.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("act", act);
        jsonObject.addProperty(unameConst, uname);
        jsonObject.addProperty(pwdConst, pwd);
        jsonObject.addProperty("logkey", logKey);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // enqueue runs the call in the background and Retrofit delivers the callback on the main
        // thread, so the UI calls inside are made there.
        mApiService.doLogin(body).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(@Nullable Call<Login> call, @Nullable Response<Login> response) {
                String message;
                if (response.isSuccessful()) {
                    // Success is signalled by the body's success string equalling "true" in any
                    // case, not by the HTTP status alone.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {

                        // Only members with one of these packages may use the app
                        if (response.body().getResult().getPackage().equalsIgnoreCase("Saffron Pack 9000/-")
                                || response.body().getResult().getPackage().equalsIgnoreCase("Family Health Pack - 8991")) {
                            resultResponse = response.body();
                            message = response.body().getApiMessage();
                            // The whole response is serialized back to JSON and saved, then the ID
                            // number, mobile and member name are saved separately; Tasklist reads
                            // these three back through SharedPref.
                            String loginDetails = new Gson().toJson(response.body());
                            SharedPref.setLoginResponse(loginDetails, Signin.this);
                            SharedPref.setUserName(resultResponse.getResult().getIdno(), Signin.this);
                            SharedPref.setUserMobile(resultResponse.getResult().getMobileNo(), Signin.this);
                            SharedPref.setUserPName(resultResponse.getResult().getMemName(), Signin.this);
                            showToastMessage(message);
                            startActivity(new Intent(Signin.this, TermsAndConditions.class));
                            // finish removes the sign-in screen, so pressing back from the terms
                            // screen does not return here.
                            finish();
                        }else
                            showToastMessage("You are not the Authorized user..");
                    }else {
                        // A false success flag shows the server's own message to the user.
                        message = response.body().getApiMessage();
                        showToastMessage(message);
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                    }
                }else
                    showToastMessage(getString(R.string.no_internet));

            }

            @Override
            public void onFailure(@Nullable Call<Login> call, @Nullable Throwable t) {
                // A network or conversion failure shows the generic error string, and
                // showToastMessage also closes the dialog.
                showToastMessage(getString(R.string.error));

            }
        });
    }

    /**
     * Every toast from this screen goes through here, which closes the progress dialog if one was
     * created.
     */
    private void showToastMessage(String message) {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        ESIPromotions.showToastMessage(this,message);
    }
    @OnClick(R.id.idLink)
    public void onLinkClick(View v){
        // LinkMovementMethod lets links inside the text view respond to taps; the intent then
        // opens the link_original string resource in a viewer app.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_original)));
        startActivity(myIntent);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_signin;
    }
}
