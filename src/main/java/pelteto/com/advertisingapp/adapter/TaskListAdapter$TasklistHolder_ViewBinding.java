/*
 * Fills the nine view fields of a TasklistHolder from an inflated row, by id and by type. Any
 * missing id or wrong view type throws. unbind clears those fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package pelteto.com.advertisingapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelteto.com.advertisingapp.R;

public class TaskListAdapter$TasklistHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.TasklistHolder target;

  /**
   * Reached through ButterKnife.bind(this, itemView) in the holder's constructor, once for each
   * inflated row.
   */
  @UiThread
  public TaskListAdapter$TasklistHolder_ViewBinding(TaskListAdapter.TasklistHolder target,
                                                    View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.idPImage, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.idName, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.idMobile, "field 'mobile'", TextView.class);
    target.itemProgress = Utils.findRequiredViewAsType(source, R.id.itemProgress, "field 'itemProgress'", FrameLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.idTaskDate, "field 'date'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.idStatus, "field 'status'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.idAmount, "field 'amount'", TextView.class);
    // viewColor is only looked up, not cast, because its field type is plain View.
    target.viewColor = Utils.findRequiredView(source, R.id.idViewColor, "field 'viewColor'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.idDeleteTask, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.TasklistHolder target = this.target;
    // target is nulled before the fields are cleared, so this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.mobile = null;
    target.itemProgress = null;
    target.date = null;
    target.status = null;
    target.amount = null;
    target.viewColor = null;
    target.delete = null;
  }
}
