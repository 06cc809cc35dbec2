/*
 * Dagger qualifier annotation, kept at runtime, telling apart bindings of one type.
 */
package com.weldanex.kipinmobile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BasicAuthInfo {
}
