/*
 * Gson model for the login reply: a Success string, an ApiMessage string and a nested Result that
 * holds the member record. Success is kept as text, so callers compare strings rather than a
 * boolean.
 */
package pelteto.com.advertisingapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pelteto.com.advertisingapp.model.Result;

import java.io.Serializable;

public class Login implements Serializable {

    @SerializedName("Success")
    @Expose
    private String success;
    @SerializedName("ApiMessage")
    @Expose
    private String apiMessage;
    @SerializedName("Result")
    @Expose
    private Result result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public void setApiMessage(String apiMessage) {
        this.apiMessage = apiMessage;
    }

    /**
     * Null when the reply has no Result key.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
