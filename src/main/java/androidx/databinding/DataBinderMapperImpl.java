/*
 * Maps a layout id to the binding class the data-binding runtime should build for it; only the
 * splash layout has a binding, so every other id gets null.
 */
package androidx.databinding;

import android.view.View;

import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.databinding.SplashInjectImpl;

/**
 * The app's layout-to-binding mapping, as a data-binding build generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash) {
            return new SplashInjectImpl(bindingComponent, view);
        }
        return null;
    }
}
