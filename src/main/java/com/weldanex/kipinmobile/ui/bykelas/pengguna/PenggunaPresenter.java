/*
 * Presenter for the Pengguna dialog with no behaviour of its own; attaching, data access and
 * scheduling all come from BasePresenter.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PenggunaPresenter<V extends PenggunaMvpView> extends BasePresenter<V>
        implements PenggunaMvpPresenter<V> {

  /**
   * Dagger calls this constructor through PenggunaPresenter_Factory, which supplies the three
   * dependencies from their providers.
   */
  @Inject
  public PenggunaPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

}
