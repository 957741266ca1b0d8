/*
 * Connects a TermsAndConditions instance to its views. Each of the four required views is looked
 * up by id under the source view, cast into the matching activity field, and given a debounced
 * click listener that forwards to the activity's handler method. The view references are kept so
 * unbind can detach the listeners. unbind nulls the activity's fields and works once only; a
 * second call throws IllegalStateException.
 */
package pelteto.com.advertisingapp.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelteto.com.advertisingapp.R;

public class TermsAndConditions_ViewBinding implements Unbinder {
  private TermsAndConditions target;

  private View checkBoxView;

  private View acceptView;

  private View declineView;

  private View linkView;

  @UiThread
  public TermsAndConditions_ViewBinding(TermsAndConditions target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditions_ViewBinding(final TermsAndConditions target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.idCheckbox, "field 'checkBox' and method 'onCheckBoxClicked'");
    target.checkBox = Utils.castView(view, R.id.idCheckbox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idAccept, "field 'accept' and method 'onAcceptClick'");
    target.accept = Utils.castView(view, R.id.idAccept, "field 'accept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idDecline, "field 'decline' and method 'onDeclineClick'");
    target.decline = Utils.castView(view, R.id.idDecline, "field 'decline'", TextView.class);
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idLink, "field 'link' and method 'onLinkClick'");
    target.link = Utils.castView(view, R.id.idLink, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditions target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.accept = null;
    target.decline = null;
    target.link = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    declineView.setOnClickListener(null);
    declineView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
