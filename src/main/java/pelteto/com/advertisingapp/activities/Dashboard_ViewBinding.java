/*
 * Wires a Dashboard activity's views to its fields and click handlers through ButterKnife's helper
 * calls, and undoes that wiring on unbind. The constructor looks up each view by id inside the
 * source view. It assigns the drawer, navigation view, link text and toolbar fields, and attaches
 * debouncing click listeners that forward to the activity's onLinkClick, onCaptureTask and
 * onTaskClick. The clickable views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once after construction.
 */
package pelteto.com.advertisingapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import pelteto.com.advertisingapp.R;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  private View linkView;

  private View captureView;

  private View taskListView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content once its layout is set.
   */
  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // string names the field or method in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.idLink, "field 'link' and method 'onLinkClick'");
    target.link = Utils.castView(view, R.id.idLink, "field 'link'", TextView.class);
    linkView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap triggers onLinkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick(p0);
      }
    });
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
    // The capture and task-list views get only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.idCapture, "method 'onCaptureTask'");
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idTaskList, "method 'onTaskClick'");
    taskListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.link = null;
    target.toolbars = null;

    // Listeners are removed so the views no longer reference the anonymous classes that hold the
    // activity.
    linkView.setOnClickListener(null);
    linkView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    taskListView.setOnClickListener(null);
    taskListView = null;
  }
}
