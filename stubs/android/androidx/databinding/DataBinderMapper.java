// Stand-in for the data-binding runtime's DataBinderMapper: the app's build supplies
// DataBinderMapperImpl, which turns a layout id into its binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
