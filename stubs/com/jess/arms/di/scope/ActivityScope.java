/*
 * Stand-in for com.jess.arms.di.scope.ActivityScope (MVPArms), which no registry serves: the
 * scope of the per-screen Dagger components.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
