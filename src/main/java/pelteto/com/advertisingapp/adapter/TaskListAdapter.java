/*
 * Shows task rows in a RecyclerView and lets the user delete pending ones. addData appends rows
 * one at a time, update clears them, and onBindViewHolder decodes and loads the image, fills the
 * text fields and colours the row by status. The delete label starts an asynchronous request. A
 * true status removes the row by identity and, when the context is a Tasklist, reports the
 * remaining count to it. context serves Glide, toasts and the API service; viewGroup is used only
 * as the parent for the image popup.
 */
package pelteto.com.advertisingapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import pelteto.com.advertisingapp.ESIPromotions;
import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.activities.Tasklist;
import pelteto.com.advertisingapp.model.Generic;
import pelteto.com.advertisingapp.model.tasklist.TaskListItems;
import pelteto.com.advertisingapp.rest.UtilsApiAll;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TasklistHolder> {

    private Context context;
    private List<TaskListItems> list = new ArrayList<>();
    private ViewGroup viewGroup;
    private String uname;
    /**
     * Statuses are compared ignoring case. Any other status leaves the colours and visibility that
     * a reused holder already had.
     */
    private static final String PENDING = "Pending";
    private static final String REJECTED = "Rejected";
    private static final String APPROVED = "Approved";

    public TaskListAdapter(Context context, ViewGroup viewGroup, String uname) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.uname = uname;
    }

    public void addData(TaskListItems item) {
        list.add(item);
        // The new item is always at the end, so only that position is notified.
        notifyItemInserted(list.size() - 1);
    }

    public void update() {
        list.clear();
        notifyDataSetChanged();
    }

    public void removeItems(int position) {
        // notifyDataSetChanged rebinds every row, so the click listeners read fresh adapter
        // positions afterwards.
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TasklistHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list, parent, false);
        return new TasklistHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TasklistHolder holder, int position) {

        // A reused holder may still show the overlay of a row it deleted.
        holder.itemProgress.setVisibility(View.GONE);
        // The image and its click handlers are set only when the image string is valid; an
        // invalid one clears the image left by a previous row.
        if (ESIPromotions.isValidString(list.get(position).getImage())) {
            try {
                // The image string is URL-decoded before loading; for example, "a%20b.jpg" or
                // "a+b.jpg" becomes "a b.jpg".
                String reg_path = URLDecoder.decode(list.get(position).getImage(), "UTF-8");
                // thumbnail(0.1f) shows a tenth-size version while the full image loads. RESOURCE
                // caches only the transformed result on disk.
                Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.centerCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .load(reg_path)
                        .thumbnail(0.1f)
                        .into(holder.image);

                holder.image.setOnClickListener(v -> {
                    try {
                        // The position is read at click time rather than bind time, so the popup
                        // matches the row even after items have moved.
                        String pathImg = URLDecoder.decode(list.get(holder.getAdapterPosition()).getImage(), "UTF-8");
                        CustomPopUp.imgDialog(context, pathImg, viewGroup);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                });

                holder.delete.setOnClickListener(view -> {
                    // The overlay shows until the reply arrives. A false status or a failed call
                    // hides it again; on success the row is removed.
                    holder.itemProgress.setVisibility(View.VISIBLE);
                    onDeletePendingTaskClick(holder.getAdapterPosition(), holder.itemProgress);
                });

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setOnClickListener(null);
        }
        // When isValidString rejects the name, mobile or date, the holder keeps whatever text it
        // showed before.
        if (ESIPromotions.isValidString(list.get(position).getName())) {
            holder.name.setText(list.get(position).getName());
        }
        if (ESIPromotions.isValidString(list.get(position).getMobileNo())) {
            holder.mobile.setText(list.get(position).getMobileNo());
        }
        if (ESIPromotions.isValidString(list.get(position).getDateAndTime())) {
            holder.date.setText(list.get(position).getDateAndTime());
        }

        //status pending or rejected or approved

        if (ESIPromotions.isValidString(list.get(position).getStatus())) {
            holder.status.setText(list.get(position).getStatus());
            // Rejected rows are red, pending rows yellow and approved rows green, and the side
            // strip takes the same colour as the status text.
            if (list.get(position).getStatus().equalsIgnoreCase(REJECTED)) {
                holder.status.setTextColor(Color.parseColor("#ff0000"));
                holder.viewColor.setBackgroundColor(Color.parseColor("#ff0000"));
                holder.amount.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            } else if (list.get(position).getStatus().equalsIgnoreCase(PENDING)) {
                holder.status.setTextColor(Color.parseColor("#eac600"));
                holder.viewColor.setBackgroundColor(Color.parseColor("#eac600"));
                holder.amount.setVisibility(View.GONE);
                // Only pending rows show the delete label, and only approved rows show the amount.
                holder.delete.setVisibility(View.VISIBLE);
            } else if (list.get(position).getStatus().equalsIgnoreCase(APPROVED)) {
                holder.status.setTextColor(Color.parseColor("#04ac00"));
                holder.viewColor.setBackgroundColor(Color.parseColor("#04ac00"));
                holder.amount.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.GONE);
                if (ESIPromotions.isValidString(list.get(position).getAmount())) {
                    // Adds a rupee suffix; for example, "250" is shown as "250 ₹".
                    String txt = list.get(position).getAmount() + " ₹";
                    holder.amount.setText(txt);
                }
            }
        }


    }

    /**
     * Sends the delete request for uname. On a true status it removes the row that was at position
     * and reports the new count to a Tasklist host.
     */
    private void onDeletePendingTaskClick(final int position, FrameLayout itemProgress) {
        // The row is looked up again on reply, as an earlier delete may have moved it.
        final TaskListItems item = list.get(position);
        // The request is built from uname and a constant second argument; item is used only to
        // find the row when the reply arrives.
        Call<Generic> call = UtilsApiAll.getAPIService(context).onDeletePendingTask(uname, "YOUR_API_KEY");
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so the list and views can be changed inside them.
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(@NonNull Call<Generic> call, @NonNull Response<Generic> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        int at = list.indexOf(item);
                        list.remove(at);
                        // Only the removed row is notified and animated, unlike removeItems, which
                        // rebinds every row.
                        notifyItemRemoved(at);
                        // A host that is not a Tasklist gets no count update.
                        if (context instanceof Tasklist)
                            ((Tasklist) context).updateViewAfterDelete(list.size());
                    } else {
                        // The server's message is shown as is. The row stays, and its overlay is
                        // hidden so the delete can be tried again.
                        String message = response.body().getMessage();
                        ESIPromotions.showToastMessage(context, message);
                        itemProgress.setVisibility(View.GONE);
                    }
                } else {
                    ESIPromotions.showToastMessage(context, context.getString(R.string.error));
                    itemProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                // A network failure ends like an unsuccessful HTTP reply: a generic error toast is
                // shown and the overlay is hidden.
                ESIPromotions.showToastMessage(context, context.getString(R.string.error));
                itemProgress.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner rather than static class, so each holder keeps a reference to its adapter.
     */
    class TasklistHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.idPImage)
        ImageView image;
        @BindView(R.id.idName)
        TextView name;
        @BindView(R.id.idMobile)
        TextView mobile;
        @BindView(R.id.itemProgress)
        FrameLayout itemProgress;
        @BindView(R.id.idTaskDate)
        TextView date;
        @BindView(R.id.idStatus)
        TextView status;
        @BindView(R.id.idAmount)
        TextView amount;
        @BindView(R.id.idViewColor)
        View viewColor;
        @BindView(R.id.idDeleteTask)
        TextView delete;

        TasklistHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
