/*
 * Gson model of the task list reply: a status and a total, both kept as strings, plus the task
 * entries from the "response" array.
 */
package pelteto.com.advertisingapp.model.tasklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskList {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * Stays null when the reply has no "response" key.
     */
    @SerializedName("response")
    @Expose
    private List<TastListResponse> tastListResponse;

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public List<TastListResponse> getTastListResponse() {
        return tastListResponse;
    }
}
