/*
 * Gates entry to the dashboard behind a terms checkbox. onInit enables exactly one of the accept
 * and decline labels, based on whether the box is ticked, and it runs both at creation and on
 * every checkbox click. Accepting opens Dashboard and finishes this screen. Declining clears
 * stored preferences, opens Signin and moves the task to the back. The bound views exist only
 * after ButterKnife.bind in onCreate, so onInit must not run before that call.
 */
package pelteto.com.advertisingapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelteto.com.advertisingapp.ESIPromotions;
import pelteto.com.advertisingapp.R;
import pelteto.com.advertisingapp.utility.SharedPref;

public class TermsAndConditions extends BaseActivity {

    @BindView(R.id.idLink)
    TextView link;

    @BindView(R.id.idAccept)
    TextView accept;

    @BindView(R.id.idDecline)
    TextView decline;

    @BindView(R.id.idCheckbox)
    CheckBox checkBox;

    @Override
    public int getLayout() {
        return R.layout.activity_terms_conditions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede onInit, which reads checkBox, accept and decline; those fields are null
        // until binding fills them.
        ButterKnife.bind(this);
        onInit();
    }

    @OnClick(R.id.idCheckbox)
    public void onCheckBoxClicked(View view) {
        // Reapplies the enabled and disabled pairing from the box's new checked state, so the
        // labels follow each toggle.
        onInit();
    }

    public void onInit() {
        // Is the view now checked?
        if (checkBox.isChecked()) {
            // Clickable and enabled are both set, so the inactive label ignores taps as well as
            // looking grey.
            accept.setClickable(true);
            accept.setEnabled(true);
            accept.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

            decline.setClickable(false);
            decline.setEnabled(false);
            decline.setTextColor(ContextCompat.getColor(this, R.color.grey));
        } else {
            accept.setClickable(false);
            accept.setEnabled(false);
            accept.setTextColor(ContextCompat.getColor(this, R.color.grey));

            decline.setClickable(true);
            decline.setEnabled(true);
            decline.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @OnClick(R.id.idAccept)
    public void onAcceptClick(View view) {
        startActivity(new Intent(TermsAndConditions.this, Dashboard.class));
        finish();
    }

    @OnClick(R.id.idDecline)
    public void onDeclineClick(View view) {
        // A false result from clearAll is reported with the no-internet message, and the screen
        // stays open so decline can be tried again.
        if (SharedPref.clearAll(TermsAndConditions.this)) {
            startActivity(new Intent(TermsAndConditions.this, Signin.class));
            finish();
            // Runs after Signin is started and this activity is finished, and moves the activity's
            // task to the back of the activity stack.
            moveTaskToBack(true);
        } else {
            ESIPromotions.showToastMessage(this, getString(R.string.no_internet));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.idLink)
    public void onLinkClick(View view) {
        // The movement method only affects later touches on the text. The page itself is opened by
        // the ACTION_VIEW intent, and startActivity throws if no installed app can handle the URI.
        link.setMovementMethod(LinkMovementMethod.getInstance());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.link_original)));
        startActivity(intent);
    }
}
