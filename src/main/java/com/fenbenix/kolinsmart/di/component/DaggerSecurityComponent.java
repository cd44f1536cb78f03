/*
 * Wires the security screen's objects from a SecurityModule and AppComponent and injects them into
 * a SecurityFragment. Only the repository manager is taken from AppComponent, through one adapter
 * Provider. It feeds the SecurityModel factory, the module maps that model to the contract Model
 * and supplies the contract View, and the presenter is built from just that model and view.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.SecurityModule;
import com.fenbenix.kolinsmart.di.module.SecurityModule_ProvideSecurityModelFactory;
import com.fenbenix.kolinsmart.di.module.SecurityModule_ProvideSecurityViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.fenbenix.kolinsmart.mvp.model.SecurityModel;
import com.fenbenix.kolinsmart.mvp.model.SecurityModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.SecurityPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.SecurityPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SecurityFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SecurityFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates for SecurityComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerSecurityComponent implements SecurityComponent {
    /**
     * Holds the one adapter field here, which calls AppComponent.repositoryManager on each get.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    /**
     * Not wrapped in DoubleCheck. In the code here it is read only by the cached module provider
     * on the next line, so it is reached once per component.
     */
    private Provider<SecurityModel> securityModelProvider;

    private Provider<SecurityContract.Model> provideSecurityModelProvider;

    private Provider<SecurityContract.View> provideSecurityViewProvider;

    /**
     * Holds the cached presenter, built from only the contract Model and View. Two fragments
     * injected by one component share it.
     */
    private Provider<SecurityPresenter> securityPresenterProvider;

    private MembersInjector<SecurityFragment> securityFragmentMembersInjector;

    /**
     * Only Builder.build calls this constructor, after both inputs have been verified.
     */
    private DaggerSecurityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows the dependencies. The adapter must exist before the model factory
     * receives it, and so on down to the injector.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.securityModelProvider = SecurityModel_Factory.create(repositoryManagerProvider);
        this.provideSecurityModelProvider = DoubleCheck.provider(SecurityModule_ProvideSecurityModelFactory.create(builder.securityModule, securityModelProvider));
        this.provideSecurityViewProvider = DoubleCheck.provider(SecurityModule_ProvideSecurityViewFactory.create(builder.securityModule));
        // Unlike the other screens' presenters, this presenter factory takes only two arguments,
        // the model and the view.
        this.securityPresenterProvider = DoubleCheck.provider(SecurityPresenter_Factory.create(provideSecurityModelProvider, provideSecurityViewProvider));
        this.securityFragmentMembersInjector = SecurityFragment_MembersInjector.create(securityPresenterProvider);
    }

    /**
     * The first call builds the model, view and presenter. Later calls reuse the cached presenter.
     */
    @Override
    public void inject(SecurityFragment fragment) {
        securityFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The AppComponent is still required here, although only its repository manager is used. build
     * rejects a missing one.
     */
    public static final class Builder {
        private SecurityModule securityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each call yields a separate component with its own cached presenter. If neither input is
         * set, the SecurityModule check fails first.
         */
        public SecurityComponent build() {
            if (securityModule == null) {
                throw new IllegalStateException(SecurityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSecurityComponent(this);
        }

        /**
         * A null argument throws a NullPointerException at once. Calling the setter again replaces
         * the module.
         */
        public Builder securityModule(SecurityModule securityModule) {
            this.securityModule = Preconditions.checkNotNull(securityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.repositoryManager into a Provider without caching the result.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent throws a NullPointerException with this message when the
            // model is first built.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
