/*
 * Binds a TNC activity's link text and toolbar fields and routes taps on the link through a
 * debouncing listener to onLinkClick. unbind nulls both fields and detaches the listener, and
 * fails if it is called a second time.
 */
package pelteto.com.advertisingapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelteto.com.advertisingapp.R;

public class TNC_ViewBinding implements Unbinder {
  private TNC target;

  private View linkView;

  @UiThread
  public TNC_ViewBinding(TNC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TNC_ViewBinding(final TNC target, View source) {
    this.target = target;

    View view;
    // The link view is both a field and a click source, so it is looked up once and cast, and the
    // same view is kept for unbind.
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
    TNC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
    target.toolbar = null;

    linkView.setOnClickListener(null);
    linkView = null;
  }
}
