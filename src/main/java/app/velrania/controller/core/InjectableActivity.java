/*
 * Base Activity that has Dagger inject its fields before the normal create path and acts as the
 * injector for objects under it. On each resume it reads the developer preference and adds or
 * removes a developer overlay on the content view.
 */
package app.velrania.controller.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.velrania.controller.databinding.ViewDeveloperBinding;
import app.velrania.controller.util.DevPreference;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class InjectableActivity<B extends ViewBinding> extends TeamLinkActivity<B> implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    DevPreference devPreference;

    private ViewDeveloperBinding developerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, so the injector and devPreference are set
        // before restored fragments ask for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (devPreference.getDevEnable()) {
            showDevMode();
        } else {
            hideDevMode();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public void showDevMode() {
        // Guarded so that repeated resumes don't stack overlays; attach true adds the overlay to
        // android.R.id.content.
        if (developerBinding == null) {
            developerBinding = ViewDeveloperBinding.inflate(getLayoutInflater(),
                    findViewById(android.R.id.content), true);
        }
    }

    public void hideDevMode() {
        // Detaches the overlay from its parent; clearing the binding lets showDevMode inflate a
        // new one later.
        if (developerBinding != null) {
            ((ViewGroup) developerBinding.getRoot().getParent()).removeView(developerBinding.getRoot());
            developerBinding = null;
        }
    }
}
