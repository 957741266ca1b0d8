/*
 * Gson model of a reply carrying a boolean status and a message; Gson fills the fields by
 * reflection from the matching JSON keys.
 */
package pelteto.com.advertisingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Generic {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
