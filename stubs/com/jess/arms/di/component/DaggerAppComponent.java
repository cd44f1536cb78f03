/*
 * Part of the stand-in for MVPArms (no registry serves it), written by hand since annotation
 * processing is off: builds the AppComponent, making each of its objects once.
 * Use: DaggerAppComponent.builder().application(app).build().
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AppComponent that build() returns, making every object eagerly in the constructor and
 * keeping it for the component's life. In this stub, unlike Dagger's generated component, which
 * makes singleton-scoped objects lazily on first request, all of them already exist once build()
 * returns.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager = new RepositoryManager();
    private final Gson gson = new Gson();
    private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
    private final ImageLoader imageLoader = new ImageLoader();
    private final AppManager appManager;

    private DaggerAppComponent(Application application) {
        this.application = application;
        this.appManager = new AppManager(application);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            if (application == null) {
                throw new NullPointerException("application == null");
            }
            this.application = application;
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(application);
        }
    }
}
