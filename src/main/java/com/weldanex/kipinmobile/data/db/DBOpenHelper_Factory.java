/*
 * Dagger factory for DBOpenHelper. get() builds a new helper from the provided context and
 * database name, then passes it through the members injector so any field injection is applied
 * before it is returned. The static create() just stores the three inputs.
 */
package com.weldanex.kipinmobile.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DBOpenHelper_Factory implements Factory<DBOpenHelper> {
  private final MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public DBOpenHelper_Factory(
      MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.dBOpenHelperMembersInjector = dBOpenHelperMembersInjector;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public DBOpenHelper get() {
    // Each get() call makes a new helper, and so a new open-helper instance, unless an outer scope
    // caches it.
    return MembersInjectors.injectMembers(
        dBOpenHelperMembersInjector, new DBOpenHelper(contextProvider.get(), nameProvider.get()));
  }

  public static Factory<DBOpenHelper> create(
      MembersInjector<DBOpenHelper> dBOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new DBOpenHelper_Factory(dBOpenHelperMembersInjector, contextProvider, nameProvider);
  }
}
