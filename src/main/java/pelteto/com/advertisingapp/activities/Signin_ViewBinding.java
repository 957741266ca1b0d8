/*
 * Binds the Signin activity's username, password and link views to its fields, and routes clicks
 * on the link and sign-in views through debouncing listeners to onLinkClick and onLoginClick. The
 * two clickable views are held so unbind can detach their listeners and null every bound field;
 * unbind can run only once.
 */
package pelteto.com.advertisingapp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelteto.com.advertisingapp.R;

public class Signin_ViewBinding implements Unbinder {
  private Signin target;

  private View linkView;

  private View signinView;

  /**
   * Searches from the window's decor view, so it must be called after the activity's layout is
   * set.
   */
  @UiThread
  public Signin_ViewBinding(Signin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Signin_ViewBinding(final Signin target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.idUsername, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.idPassword, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idLink, "field 'link' and method 'onLinkClick'");
    target.link = Utils.castView(view, R.id.idLink, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick(p0);
      }
    });
    // The sign-in view is only a click source; Signin has no field for it.
    view = Utils.findRequiredView(source, R.id.idSignin, "method 'onLoginClick'");
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Signin target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.link = null;

    linkView.setOnClickListener(null);
    linkView = null;
    signinView.setOnClickListener(null);
    signinView = null;
  }
}
