/*
 * Stand-in for org.simple.eventbus.Subscriber (AndroidEventBus), which no registry serves: marks a
 * one-parameter method that EventBus.register picks up; tag selects which posts reach it.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
