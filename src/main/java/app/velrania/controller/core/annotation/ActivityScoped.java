/*
 * Marks an injection scope, kept at runtime, for bindings that share one instance within that
 * scope.
 */
package app.velrania.controller.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {}
