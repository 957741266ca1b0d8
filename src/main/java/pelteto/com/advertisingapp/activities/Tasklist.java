/*
 * Shows the signed-in member's task list with a total amount. onCreate binds the views, sets up
 * the back toolbar and API service, then initIds reads the stored user name, mobile and member
 * name and attaches a TaskListAdapter, and processData fetches the list for that user name. The
 * response callback fills the adapter item by item and shows or hides the total and the list, and
 * each branch of the callback dismisses the progress dialog. updateViewAfterDelete replaces the
 * total text with a plain number.
 */
package pelteto.com.advertisingapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelteto.com.advertisingapp.ESIPromotions;
import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.adapter.TaskListAdapter;
import pelteto.com.advertisingapp.model.tasklist.TaskList;
import pelteto.com.advertisingapp.model.tasklist.TaskListItems;
import pelteto.com.advertisingapp.model.tasklist.TastListResponse;
import pelteto.com.advertisingapp.rest.ApiInterface;
import pelteto.com.advertisingapp.rest.UtilsApiAll;
import pelteto.com.advertisingapp.utility.SharedPref;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tasklist extends BaseActivity {

    @BindView(R.id.idTotal) TextView totalTask;
    @BindView(R.id.idRecyclerView) RecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.idLink) TextView link;

    private TaskListAdapter adapter;
    ViewGroup viewGroup;

    String uname;
    String mobile;
    String p_name;
    ApiInterface mApiService;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The navigation icon acts as back by finishing this activity.
        toolbar.setNavigationOnClickListener(view->finish());
        mApiService = UtilsApiAll.getAPIService(this);
        initIds();
        // initIds must run first: it sets uname, which processData passes to the request, and
        // creates the adapter that the callback fills.
        processData(uname);
    }

    private void initIds() {
        // Each stored value is copied only if isValidString accepts it; otherwise the field stays
        // null, and a null uname is still passed to the adapter and the request.
        if (ESIPromotions.isValidString(SharedPref.getUserName(this))) {
            uname = SharedPref.getUserName(this);
        }
        if (ESIPromotions.isValidString(SharedPref.getUserMobile(this))) {
            mobile = SharedPref.getUserMobile(this);
        }
        if (ESIPromotions.isValidString(SharedPref.getUserPName(this))) {
            p_name = SharedPref.getUserPName(this);
        }

        // The activity's content root is handed to the adapter together with uname.
        viewGroup = this.findViewById(android.R.id.content);
        adapter = new TaskListAdapter(this, viewGroup, uname);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    private void processData(String uname) {
        if(ESIPromotions.isInternetAvailable(this)) {
            // A non-cancelable dialog blocks input until the callback dismisses it; without
            // internet only a toast is shown and the list stays as set up.
            progressDialog=new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            getTaskList(uname);
        }else{
           ESIPromotions.showToastMessage(this, getString(R.string.no_internet));
        }
    }

    private void getTaskList(String uname) {
        if(progressDialog!=null){
            progressDialog.setMessage(getString(R.string.waiting_msz_tasklist));
        }
        // The task list is fetched for uname, and the callback runs on the main thread, so it can
        // change views directly.
        mApiService.getTaskListData(uname).enqueue(new Callback<TaskList>() {
            @Override
            public void onResponse(@NonNull Call<TaskList> call, @NonNull Response<TaskList> response) {
                if (response.isSuccessful()) {
                    // The server's success status is the literal "Succses", compared ignoring
                    // case; any other status text is shown as a toast and the list is hidden.
                    if (response.body().getStatus().equalsIgnoreCase("Succses")) {
                        recyclerView.setVisibility(View.VISIBLE);
                       String message = response.body().getStatus();
                        // getTotal must hold a decimal integer string for parseInt. For "250" the
                        // text becomes the total_rupee string, two spaces and 250, and is shown;
                        // for "0" the text is still set but the view is hidden.
                        int total = Integer.parseInt(response.body().getTotal());

                        String show = getResources().getString(R.string.total_rupee) + "  " + total;
                        if(total>0)
                            totalTask.setVisibility(View.VISIBLE);
                        else
                            totalTask.setVisibility(View.GONE);
                        totalTask.setText(show);

                        // update is called on the adapter before the new rows are appended one by
                        // one through addData.
                        adapter.update();
                        List<TastListResponse> results=response.body().getTastListResponse();
                        // Each response entry is copied field by field into a new TaskListItems
                        // object, and lat and lang are passed across unchanged.
                        for(int i=0;i<results.size();i++){
                            TaskListItems items=new TaskListItems();
                            items.setName(results.get(i).getName());
                            items.setAmount(results.get(i).getAmount());
                            items.setImage(results.get(i).getImage());
                            items.setLat(results.get(i).getLat());
                            items.setLang(results.get(i).getLang());
                            items.setDateAndTime(results.get(i).getDateAndTime());
                            items.setMobileNo(results.get(i).getMobileNo());
                            items.setStatus(results.get(i).getStatus());

                            adapter.addData(items);
                        }
                        // The toast shows the status string itself.
                        ESIPromotions.showToastMessage(Tasklist.this,message);
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                    }else {
                        String message = response.body().getStatus();
                        ESIPromotions.showToastMessage(Tasklist.this,message);
                        recyclerView.setVisibility(View.GONE);
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                    }

                } else {
                    // A non-2xx HTTP reply shows the generic error string and leaves the list
                    // visibility as it was.
                    ESIPromotions.showToastMessage(Tasklist.this, getString(R.string.error));
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TaskList> call, @NonNull Throwable t) {
                // A failed call closes the dialog and shows the generic error string.
                ESIPromotions.showToastMessage(Tasklist.this, getString(R.string.error));
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Sets the total text to the bare number, without the total_rupee prefix used after loading,
     * and does not change its visibility.
     */
    public void updateViewAfterDelete(int size) {
        totalTask.setText(String.valueOf(size));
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
        return R.layout.activity_tasklist;
    }
}
