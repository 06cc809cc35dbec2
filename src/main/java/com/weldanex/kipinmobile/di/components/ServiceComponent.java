/*
 * Declares the per-service component that adds ServiceModule to ApplicationComponent's exposed
 * bindings and injects a FetchService.
 */
package com.weldanex.kipinmobile.di.components;

import com.weldanex.kipinmobile.di.PerService;
import com.weldanex.kipinmobile.di.modules.ServiceModule;
import com.weldanex.kipinmobile.services.FetchService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(FetchService service);
}
