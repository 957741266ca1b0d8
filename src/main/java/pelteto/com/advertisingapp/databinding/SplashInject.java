/*
 * Binding for the activity_splash layout that exposes its idLogoSlide image view as a field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. They differ
 * only in the parent and attach arguments and in whether the default binding component is passed.
 * bind wraps a view that is already inflated, and the concrete work is done by the generated
 * subclass.
 */
package pelteto.com.advertisingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pelteto.com.advertisingapp.R;

public abstract class SplashInject extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps into slot 1, so it is the same
     * ImageView for the binding's life.
     */
    @NonNull
    public final ImageView idLogoSlide;

    protected SplashInject(Object _bindingComponent, View _root, int _localFieldCount, ImageView idLogoSlide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idLogoSlide = idLogoSlide;
    }

    @NonNull
    public static SplashInject inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashInject inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SplashInject>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static SplashInject inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashInject inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root is not attached to any
        // view group.
        return ViewDataBinding.<SplashInject>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static SplashInject bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashInject bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_splash layout for the base bind to map
        // it.
        return (SplashInject) bind(component, view, R.layout.activity_splash);
    }
}
