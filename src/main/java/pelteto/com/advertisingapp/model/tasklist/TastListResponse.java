/*
 * Gson model of one task entry; every field, even the coordinates, amount and timestamp, is kept
 * as the string the server sends, under capitalised JSON keys.
 */
package pelteto.com.advertisingapp.model.tasklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TastListResponse {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("Image")
    @Expose
    private String image;

    /**
     * Kept as text such as "18.25", just as the server sends it back.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;

    @SerializedName("Lang")
    @Expose
    private String lang;

    @SerializedName("DateAndTime")
    @Expose
    private String dateAndTime;

    /**
     * In the tests, a newly posted task comes back with "Pending".
     */
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getImage() {
        return image;
    }

    public String getLat() {
        return lat;
    }

    public String getLang() {
        return lang;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
