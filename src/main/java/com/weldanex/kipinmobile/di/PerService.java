/*
 * Dagger scope annotation: a component carrying it keeps one instance per scoped binding.
 */
package com.weldanex.kipinmobile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
