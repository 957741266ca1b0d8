/*
 * Offers two dialog helpers. imgDialog inflates a popup layout, shows it, loads an image path into
 * it with Glide and hides its spinner. alert shows a non-cancelable two-button dialog. Its
 * positive button may start an activity by intent action, and its negative button finishes the
 * calling activity.
 */
package pelteto.com.advertisingapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import pelteto.com.advertisingapp.R;

public class CustomPopUp {
    @SuppressLint("ClickableViewAccessibility")
    static void imgDialog(Context context, String path, ViewGroup viewGroup) {
        // viewGroup supplies only layout parameters; attach is false, so the dialog's setView
        // becomes the owner of the view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_popup, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The views are looked up through the dialog after show(), once the dialog has installed
        // its content.
        ImageView img = dialog.findViewById(R.id.idImageClick);
        ProgressBar progressBar = dialog.findViewById(R.id.idProgressBar);
        if (path != null) {
            try {
                Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.centerCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .load(path)
                        .into(img);
                // The spinner is hidden as soon as the load is queued, not when the image arrives;
                // a null path leaves it showing.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * context must be an Activity, because the negative button casts it and finishes it before
     * dismissing the dialog.
     */
    public static void alert(final Context context, String message, String positive, String negative, final String task) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialogCamera);
        alert.setMessage(message).setCancelable(false)
                .setPositiveButton(positive, (dialog, id) -> {
                    // An empty task only closes the dialog; otherwise task is used as an intent
                    // action string for the activity to start.
                    if (task.isEmpty()) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        context.startActivity(new Intent(task));
                    }
                }).setNegativeButton(negative, (dialog, id) -> {
            ((Activity) context).finish();
            dialog.dismiss();
        });
        AlertDialog alert1 = alert.create();
        alert1.show();
    }
}
