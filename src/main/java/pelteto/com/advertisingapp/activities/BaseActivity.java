/*
 * Base for screens that set their content view from getLayout in onCreate, right after the super
 * call, so views exist once super.onCreate returns.
 */
package pelteto.com.advertisingapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout that each screen names in getLayout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }

    public abstract int getLayout();
}
