/*
 * Builds a new AppDbHelper each time get() is called, taking a DBOpenHelper from the supplied
 * provider at that moment; create() wraps a provider in such a factory.
 */
package com.weldanex.kipinmobile.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<DBOpenHelper> dbOpenHelperProvider;

  public AppDbHelper_Factory(Provider<DBOpenHelper> dbOpenHelperProvider) {
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public AppDbHelper get() {
    return new AppDbHelper(dbOpenHelperProvider.get());
  }

  public static Factory<AppDbHelper> create(Provider<DBOpenHelper> dbOpenHelperProvider) {
    return new AppDbHelper_Factory(dbOpenHelperProvider);
  }
}
