/*
 * Injects FetchService's members using an ApplicationComponent. Build it with
 * builder().applicationComponent(...).build(), then call inject(service); build() throws
 * IllegalStateException if no ApplicationComponent was set. The DataManager is not cached here:
 * each injection asks applicationComponent.getDataManager() again and rejects a null result.
 */
package com.weldanex.kipinmobile.di.components;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.di.modules.ServiceModule;
import com.weldanex.kipinmobile.services.FetchService;
import com.weldanex.kipinmobile.services.FetchService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<FetchService> fetchServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // An anonymous Factory that forwards to the application component at get() time; checkNotNull
    // throws NullPointerException with the given message if getDataManager() returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fetchServiceMembersInjector = FetchService_MembersInjector.create(getDataManagerProvider);
  }

  @Override
  public void inject(FetchService service) {
    fetchServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * The module holds no bindings, so it is not needed to build the component.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // Only checks for null and returns the builder; the module is never stored.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException here, before build() is reached.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
