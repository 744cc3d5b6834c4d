/*
 * Shows a developer settings screen that loads its values from DevPreference in onCreate and
 * writes each change straight back to it. A master switch gates the screen. It shows or hides the
 * settings container, and while it is off the account, pair, conference and region watchers ignore
 * edits, though the SIP watcher always saves. Account and pair servers are picked from list
 * dialogs. A preset shows its URL as fixed text, while the custom entry shows an editable field
 * whose text is stored as a custom server. Picking an account server also publishes it through the
 * Drone.
 */
package app.velrania.controller.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.constants.AccountServer;
import app.velrania.controller.core.InjectableActivity;
import app.velrania.controller.databinding.ActivityDeveloperBinding;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountServerRequest;
import app.velrania.controller.util.DevPreference;

import javax.inject.Inject;

public class DeveloperActivity extends InjectableActivity<ActivityDeveloperBinding> {

    /**
     * These views are looked up in onCreate, and every watcher and dialog callback below reads
     * them, so they are only usable after onCreate has run.
     */
    TextView accountServerNameTv;
    TextView accountServerTv;
    EditText accountServerEt;
    TextView pairServerNameTv;
    TextView pairServerTv;
    EditText pairServerEt;
    SwitchCompat conferenceServerSw;
    EditText conferenceServerEt;
    SwitchCompat userRegionSw;
    EditText userRegionEt;
    EditText sipEt;
    SwitchCompat mainSw;

    @Inject
    DevPreference devPreference;

    /**
     * Receives the AccountServerRequest that setAccountServer publishes each time an account
     * server is picked.
     */
    @Inject
    Drone drone;

    @Override
    public ActivityDeveloperBinding inflate(LayoutInflater inflater) {
        return ActivityDeveloperBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);

        setupToolbar();

        accountServerNameTv = findViewById(R.id.tv_account_server_name);
        accountServerTv = findViewById(R.id.tv_account_server);
        accountServerEt = findViewById(R.id.et_account_server);
        pairServerNameTv = findViewById(R.id.tv_pair_server_name);
        pairServerTv = findViewById(R.id.tv_pair_server);
        pairServerEt = findViewById(R.id.et_pair_server);
        conferenceServerSw = findViewById(R.id.sw_conference_server);
        conferenceServerEt = findViewById(R.id.et_conference_server);
        userRegionSw = findViewById(R.id.sw_user_region);
        userRegionEt = findViewById(R.id.et_user_region);
        sipEt = findViewById(R.id.et_sip);
        mainSw = findViewById(R.id.sw_main);

        View settingsContainer = findViewById(R.id.settings_container);

        // The switch is set before its listener is attached, so restoring the stored state neither
        // writes the preference back nor runs the listener's branch.
        mainSw.setChecked(devPreference.getDevEnable());
        if(devPreference.getDevEnable()) {
            mainSw.setText("On");
            settingsContainer.setVisibility(View.VISIBLE);
            showDevMode();
        } else {
            mainSw.setText("Off");
            settingsContainer.setVisibility(View.GONE);
            hideDevMode();
        }
        // From here on, each toggle stores the flag and repeats the same label and visibility
        // changes as the initial branch above.
        mainSw.setOnCheckedChangeListener((button, isChecked) -> {
            devPreference.setDevEnable(isChecked);
            if(isChecked) {
                mainSw.setText("On");
                settingsContainer.setVisibility(View.VISIBLE);
                showDevMode();
            } else {
                mainSw.setText("Off");
                settingsContainer.setVisibility(View.GONE);
                hideDevMode();
            }
        });

        View accountServerView = findViewById(R.id.view_account_server);
        AccountServer accountServer = devPreference.getAccountServer();
        accountServerView.setOnClickListener(v -> showAccountDialog());
        accountServerNameTv.setText(accountServer.getName());
        // Only the custom entry gets the editable field, and any preset shows its URL as fixed
        // text. The match is by name, so a stored server whose name equals the custom name counts
        // as custom whatever its URL.
        if(!accountServer.getName().equals(AccountServer.AccountServerCustom.getName())) {
            accountServerTv.setText(accountServer.getUrl());
            accountServerTv.setVisibility(View.VISIBLE);
            accountServerEt.setVisibility(View.GONE);
        } else {
            accountServerEt.setText(accountServer.getUrl());
            accountServerTv.setVisibility(View.GONE);
            accountServerEt.setVisibility(View.VISIBLE);
        }
        // The watcher is attached after the initial setText above, so filling the field from the
        // stored value does not save it again.
        accountServerEt.addTextChangedListener(accountServerTextWatcher);

        View pairServerView = findViewById(R.id.view_pair_server);
        AccountServer pairServer = devPreference.getPairServer();
        pairServerView.setOnClickListener(v -> showPairDialog());
        pairServerNameTv.setText(pairServer.getName());
        if(!pairServer.getName().equals(AccountServer.AccountServerCustom.getName())) {
            pairServerTv.setText(pairServer.getUrl());
            pairServerTv.setVisibility(View.VISIBLE);
            pairServerEt.setVisibility(View.GONE);
        } else {
            pairServerEt.setText(pairServer.getUrl());
            pairServerTv.setVisibility(View.GONE);
            pairServerEt.setVisibility(View.VISIBLE);
        }
        pairServerEt.addTextChangedListener(pairServerTextWatcher);

        // The checked state is restored before the listener is attached, so restoring it does not
        // call the setter; the region switch below follows the same order.
        conferenceServerSw.setChecked(devPreference.getCustomServerEnable());
        conferenceServerSw.setOnCheckedChangeListener((button, isChecked) -> devPreference.setCustomServerEnable(isChecked));
        conferenceServerEt.addTextChangedListener(conferenceServerTextWatcher);

        userRegionSw.setChecked(devPreference.getUserRegionEnable());
        userRegionSw.setOnCheckedChangeListener((button, isChecked) -> devPreference.setUserRegionEnable(isChecked));
        userRegionEt.addTextChangedListener(userRegionTextWatcher);

        sipEt.addTextChangedListener(sipTextWatcher);

        // These setText calls run after the watchers are attached, so each watcher fires once on
        // load. The conference and region values are written back trimmed only when dev mode is
        // on, and the SIP value is written back every time.
        conferenceServerEt.setText(devPreference.getCustomServer());
        userRegionEt.setText(devPreference.getUserRegion());
        sipEt.setText(devPreference.getSip());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Developer Options");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void showAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The five names here must stay in the same order as the switch indices below; reordering
        // one without the other stores the wrong server.
        builder.setItems(
                new String[]{AccountServer.AccountServerDaily.getName(),
                             AccountServer.AccountServerDaily2.getName(),
                             AccountServer.AccountServerRC.getName(),
                             AccountServer.AccountServerRelease.getName(),
                             AccountServer.AccountServerCustom.getName()}, (di, i) -> {
                    switch (i) {
                        case 0:
                            onAccountServerSelect(AccountServer.AccountServerDaily);
                            break;
                        case 1:
                            onAccountServerSelect(AccountServer.AccountServerDaily2);
                            break;
                        case 2:
                            onAccountServerSelect(AccountServer.AccountServerRC);
                            break;
                        case 3:
                            onAccountServerSelect(AccountServer.AccountServerRelease);
                            break;
                        case 4:
                            onAccountServerSelect(AccountServer.AccountServerCustom);
                            break;
                    }
                });
        builder.show();
    }

    private void showPairDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This list has four entries and no Daily2, so its indices differ from the account dialog:
        // here index 1 is RC, not Daily2.
        builder.setItems(
                new String[]{AccountServer.AccountServerDaily.getName(),
                             AccountServer.AccountServerRC.getName(),
                             AccountServer.AccountServerRelease.getName(),
                             AccountServer.AccountServerCustom.getName()}, (di, i) -> {
                    switch (i) {
                        case 0:
                            onPairServerSelect(AccountServer.AccountServerDaily);
                            break;
                        case 1:
                            onPairServerSelect(AccountServer.AccountServerRC);
                            break;
                        case 2:
                            onPairServerSelect(AccountServer.AccountServerRelease);
                            break;
                        case 3:
                            onPairServerSelect(AccountServer.AccountServerCustom);
                            break;
                    }
                });
        builder.show();
    }

    /**
     * Stores the choice, publishes it, then refreshes the row with the same preset-or-custom logic
     * as onCreate. The name label is set before the field's setText, so when Custom is picked the
     * account watcher sees the custom name and, with dev mode on, saves the field's trimmed text
     * as the custom server.
     */
    private void onAccountServerSelect(AccountServer accountServer) {
        devPreference.setAccountServer(accountServer);
        // Runs after the preference write, so the URL it reads comes after the new choice has been
        // stored.
        setAccountServer();
        accountServerNameTv.setText(accountServer.getName());
        if(!accountServer.getName().equals(AccountServer.AccountServerCustom.getName())) {
            accountServerTv.setText(accountServer.getUrl());
            accountServerTv.setVisibility(View.VISIBLE);
            accountServerEt.setVisibility(View.GONE);
        } else {
            accountServerEt.setText(accountServer.getUrl());
            accountServerTv.setVisibility(View.GONE);
            accountServerEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the row the same way as onAccountServerSelect but publishes nothing. The label is
     * set before setText here too, so the pair watcher can save the custom URL.
     */
    private void onPairServerSelect(AccountServer pairServer) {
        devPreference.setPairServer(pairServer);
        pairServerNameTv.setText(pairServer.getName());
        if(!pairServer.getName().equals(AccountServer.AccountServerCustom.getName())) {
            pairServerTv.setText(pairServer.getUrl());
            pairServerTv.setVisibility(View.VISIBLE);
            pairServerEt.setVisibility(View.GONE);
        } else {
            pairServerEt.setText(pairServer.getUrl());
            pairServerTv.setVisibility(View.GONE);
            pairServerEt.setVisibility(View.VISIBLE);
        }
    }

    private final TextWatcher accountServerTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Runs on every keystroke. It saves only when dev mode is on and the label shows the
        // custom name, storing a new custom AccountServer built from the trimmed text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!mainSw.isChecked()) return;
            if(AccountServer.AccountServerCustom.getName().equals(accountServerNameTv.getText().toString())) {
                devPreference.setAccountServer(new AccountServer(AccountServer.AccountServerCustom.getName(), s.toString().trim()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher pairServerTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Does the same as the account watcher, but checks the pair label and writes the pair
        // server.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!mainSw.isChecked()) return;
            if(AccountServer.AccountServerCustom.getName().equals(pairServerNameTv.getText().toString())) {
                devPreference.setPairServer(new AccountServer(AccountServer.AccountServerCustom.getName(), s.toString().trim()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher conferenceServerTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Saves the trimmed text after each edit, but only while dev mode is on; the region
        // watcher below follows the same rule.
        @Override
        public void afterTextChanged(Editable s) {
            if(!mainSw.isChecked()) return;
            devPreference.setCustomServer(s.toString().trim());
        }
    };

    private final TextWatcher userRegionTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!mainSw.isChecked()) return;
            devPreference.setUserRegion(s.toString().trim());
        }
    };

    private final TextWatcher sipTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Unlike the other watchers, this one saves the SIP value whatever the master switch says.
        @Override
        public void afterTextChanged(Editable s) {
            devPreference.setSip(s.toString().trim());
        }
    };

    @Override
    protected void onDestroy() {

        // The watchers are detached before super.onDestroy, so later text changes on these fields
        // no longer reach the preferences.
        accountServerEt.removeTextChangedListener(accountServerTextWatcher);
        pairServerEt.removeTextChangedListener(pairServerTextWatcher);
        conferenceServerEt.removeTextChangedListener(conferenceServerTextWatcher);
        userRegionEt.removeTextChangedListener(userRegionTextWatcher);
        sipEt.removeTextChangedListener(sipTextWatcher);

        super.onDestroy();
    }

    /**
     * Builds an AccountServerRequest from the stored account server URL and publishes it through
     * the Drone.
     */
    public void setAccountServer() {
        AccountServerRequest request = new AccountServerRequest();
        String accountServer = devPreference.getAccountServerUrl();
        // Drops the last four characters of the URL; for example, a 24-character URL is sent as
        // its first 20. A URL shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        request.setAccountServer(accountServer.substring(0, accountServer.length() - 4));
        drone.publish(request);
    }
}
