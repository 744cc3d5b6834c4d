/*
 * Screen showing the app's version and build details, with a link that opens a licenses web page
 * and an entry into the developer screen. onCreate fills in the texts from the package manager and
 * from fixed strings. It then wires both click handlers and sets up the toolbar. Last, it reveals
 * the developer entry, but only for a signed-in account whose lowercased username ends with a
 * fixed domain suffix. The injected Authenticator must already be set when onCreate reaches that
 * check.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableActivity;
import app.velrania.controller.databinding.ActivityAboutBinding;

import javax.inject.Inject;

public class AboutActivity extends InjectableActivity<ActivityAboutBinding> {

    @Inject
    Authenticator authenticator;

    @Override
    public ActivityAboutBinding inflate(LayoutInflater inflater) {
        return ActivityAboutBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the version name followed by a fixed number in parentheses. For example, a
        // versionName of 2.4 gives 2.4(59), and a failed package lookup gives unknown(59).
        binding.tvVersion.setText(String.format("%s(%d)", getVersion(), 59));
        binding.tvInfo.setText(getInfo());
        binding.viewLicenses.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://www.conference.example/libraries.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Each tap launches the viewer as a separate document task. NO_HISTORY keeps that
            // viewer off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        });
        binding.viewDeveloper.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, DeveloperActivity.class);
            startActivity(intent);
        });
        setupToolbar();

        // The null check handles the signed-out case. Lowercasing the username makes the suffix
        // test ignore case, so a username ending in upper-case letters still matches.
        if (authenticator.getAccount() != null && authenticator.getAccount().getUsername().toLowerCase()
                .endsWith("devteam.example")) {
            findViewById(R.id.view_developer).setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.about);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Reads versionName for this app's own package. It returns the literal unknown if the package
     * manager throws NameNotFoundException.
     */
    private String getVersion() {
        try {
            String packageName = getPackageName();
            return getPackageManager()
                    .getPackageInfo(packageName, 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    private String getInfo() {
        // Joins three fixed strings with single spaces. Nothing here reads them at run time, so
        // they change only when the code is edited.
        return String.format("%s %s %s", "release", "2023-02-21T07:18Z", "f7e4093");
    }
}
