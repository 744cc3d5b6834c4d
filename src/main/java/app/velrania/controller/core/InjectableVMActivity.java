/*
 * Activity base that adds an injected ViewModel factory to InjectableActivity, plus a viewModel
 * field for subclasses to hold their model.
 */
package app.velrania.controller.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

public abstract class InjectableVMActivity<VM extends ViewModel, B extends ViewBinding> extends InjectableActivity<B> {

    @Inject
    ViewModelProvider.Factory factory;

    protected VM viewModel;

    /**
     * The provider is scoped to this activity's ViewModelStore, so repeat calls for one class
     * return the same instance; factory must already be injected.
     */
    protected VM getInjectViewModel(Class<VM> modelClass) {
        return new ViewModelProvider(this, factory).get(modelClass);
    }
}
