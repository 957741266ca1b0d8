/*
 * Gson model of the banner post reply; only its message is read, and it is shown as a toast.
 */
package pelteto.com.advertisingapp.model.bannerpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDataModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
