// Stand-in for the data-binding runtime's DataBindingUtil (not served by a registry here): sets an
// activity's content and binds it through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    static final DataBinderMapper MAPPER = new DataBinderMapperImpl();
    /**
     * Stays null: the stub has no setDefaultComponent, which the library offers to change it.
     */
    private static DataBindingComponent defaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        return (T) ViewDataBinding.bind(defaultComponent, root, layoutId);
    }
}
