/*
 * Binds Tasklist's total text, recycler view, link text and toolbar fields from the window's
 * views, and sends debounced taps on the link to onLinkClick. unbind nulls all four fields,
 * detaches the link listener and throws if it is called again.
 */
package pelteto.com.advertisingapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelteto.com.advertisingapp.R;

public class Tasklist_ViewBinding implements Unbinder {
  private Tasklist target;

  private View linkView;

  @UiThread
  public Tasklist_ViewBinding(Tasklist target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tasklist_ViewBinding(final Tasklist target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing or the view is not the expected type, so the activity's
    // layout must contain all four ids.
    target.totalTask = Utils.findRequiredViewAsType(source, R.id.idTotal, "field 'totalTask'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.idRecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.idLink, "field 'link' and method 'onLinkClick'");
    target.link = Utils.castView(view, R.id.idLink, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tasklist target = this.target;
    // A null target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTask = null;
    target.recyclerView = null;
    target.link = null;
    target.toolbar = null;

    // Only the link view had a listener, so it is the only one detached.
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
