/*
 * Terms screen: once the layout is set, ButterKnife binds the link and the toolbar. The toolbar
 * gets a back icon whose click finishes the activity, and tapping the link opens the link resource
 * in a viewer.
 */
package pelteto.com.advertisingapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelteto.com.advertisingapp.R;

/**
 * Terms screen opened from Dashboard's drawer. The toolbar's back arrow closes it.
 */
public class TNC extends BaseActivity {

    @BindView(R.id.idLink) TextView link;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate so the views from getLayout exist.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick(R.id.idLink)
    public void onLinkClick(View v) {
        // Same as Dashboard's handler: makes links in the text tappable and opens the link
        // resource.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_original)));
        startActivity(myIntent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tnc;
    }
}
