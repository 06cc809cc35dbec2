/*
 * Turns the database contents of the library into lists of DisplayableItem for the view, deletes
 * single items, and reports login and subscription state. Each load method first shows the loading
 * indicator and then subscribes to a DataManager stream. It wraps every record with its title in a
 * BookItem, VideoItem or TryoutItem, hides the indicator and hands the list to onLoadItems with
 * the caller's refresh flag. Deletion removes the database record before any file, and a
 * successful delete triggers a reload. Every subscription goes into the CompositeDisposable held
 * by BasePresenter, and all view calls go through getMvpView.
 */
package com.weldanex.kipinmobile.ui.library;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.models.BookItem;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.TryoutItem;
import com.weldanex.kipinmobile.models.VideoItem;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.FileUtils;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LibraryPresenter<V extends LibraryMvpView> extends BasePresenter<V>
        implements LibraryMvpPresenter<V> {

  /**
   * Log tag passed to every AppLog.w call in this presenter.
   */
  private static final String TAG = "LibraryPresenter";

  /**
   * The three collaborators are handed to BasePresenter, and getDataManager, getSchedulerProvider
   * and getCompositeDisposable return them.
   */
  @Inject
  public LibraryPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Loads the books whose kurikulum equals the literal below; isRefresh is not read here and is
   * passed unchanged to onLoadItems.
   */
  @Override
  public void onLoadKtsp(boolean isRefresh) {
    getMvpView().showLoading(true);
    // This chain has no subscribeOn or observeOn, so the callbacks run on whatever thread the
    // DataManager stream emits on.
    getCompositeDisposable().add(getDataManager().getAllBooksByKurikulum("Kurikulum 2006")
        .subscribe(new Consumer<List<Book>>() {
          @Override
          public void accept(List<Book> books) throws Exception {
            AppLog.w(TAG, "books size " + books.size());
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            // Order and count are kept: three books give three BookItems in the same order, and an
            // empty result still reaches onLoadItems as an empty list.
            for (Book book : books) {
              itemList.add(new BookItem(book.getTitle(), book));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // The indicator is hidden on failure too, but onLoadItems is not called, so the view
            // keeps the items it already shows.
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Same flow as onLoadKtsp, filtered on a different kurikulum literal.
   */
  @Override
  public void onLoadK13(boolean isRefresh) {
    getMvpView().showLoading(true);
    getCompositeDisposable().add(getDataManager().getAllBooksByKurikulum("Kurikulum 2013")
        .subscribe(new Consumer<List<Book>>() {
          @Override
          public void accept(List<Book> books) throws Exception {
            AppLog.w(TAG, "books size " + books.size());
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (Book book : books) {
              itemList.add(new BookItem(book.getTitle(), book));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Same flow as onLoadKtsp, filtered on a different kurikulum literal.
   */
  @Override
  public void onLoadKomik(boolean isRefresh) {
    getMvpView().showLoading(true);
    getCompositeDisposable().add(getDataManager().getAllBooksByKurikulum("Komik Pendidikan")
        .subscribe(new Consumer<List<Book>>() {
          @Override
          public void accept(List<Book> books) throws Exception {
            AppLog.w(TAG, "books size " + books.size());
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (Book book : books) {
              itemList.add(new BookItem(book.getTitle(), book));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Same flow as onLoadKtsp, filtered on a different kurikulum literal.
   */
  @Override
  public void onLoadUmum(boolean isRefresh) {
    getMvpView().showLoading(true);
    getCompositeDisposable().add(getDataManager().getAllBooksByKurikulum("Buku Umum")
        .subscribe(new Consumer<List<Book>>() {
          @Override
          public void accept(List<Book> books) throws Exception {
            AppLog.w(TAG, "books size " + books.size());
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (Book book : books) {
              itemList.add(new BookItem(book.getTitle(), book));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Lists every stored video as a VideoItem; unlike the book loaders it logs no size.
   */
  @Override
  public void onLoadVideo(boolean isRefresh) {
    getMvpView().showLoading(true);
    getCompositeDisposable().add(getDataManager().getAllVideos()
        .subscribe(new Consumer<List<VideoOffline>>() {
          @Override
          public void accept(List<VideoOffline> videos) throws Exception {
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (VideoOffline video : videos) {
              itemList.add(new VideoItem(video.getTitle(), video));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  @Override
  public void onLoadTryout(boolean isRefresh) {
    getMvpView().showLoading(true);
    // The query is subscribed on the computation scheduler, and results are observed on the UI
    // scheduler before any view method runs.
    getCompositeDisposable().add(getDataManager().getAllQuiz()
        .subscribeOn(getSchedulerProvider().computation())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<List<TryoutQuiz>>() {
          @Override
          public void accept(List<TryoutQuiz> tryoutQuizs) throws Exception {
            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (TryoutQuiz quiz : tryoutQuizs) {
              itemList.add(new TryoutItem(quiz.getTitle(), quiz));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  @Override
  public void onLoadBooks(boolean isRefresh) {
    getMvpView().showLoading(true);
    // Loads the books stored under the fixed folder id 1L rather than filtering on a kurikulum.
    getCompositeDisposable().add(getDataManager().getAllBooksByFolder(1l)
        .subscribe(new Consumer<List<Book>>() {
          @Override
          public void accept(List<Book> books) throws Exception {
            AppLog.w(TAG, "books size " + books.size());

            getMvpView().hideLoading();
            List<DisplayableItem> itemList = new ArrayList<>();
            for (Book book : books) {
              itemList.add(new BookItem(book.getTitle(), book));
            }

            getMvpView().onLoadItems(itemList, isRefresh);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Dispatches on the runtime type of the item, and any other DisplayableItem type is ignored
   * without a callback.
   */
  @Override
  public void onDeleteItem(final DisplayableItem item) {
    if (item instanceof BookItem) {
      getCompositeDisposable().add(getDataManager().deleteBook(((BookItem) item).getDbBook())
          .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
              if (aBoolean) {
                return FileUtils.deleteFile(((BookItem) item).getDbBook().getIdentifier());
              }
              return Observable.just(false);
            }
          }).subscribeOn(getSchedulerProvider().computation())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
              // If the result is false, no view method is called, so neither hideLoading nor a
              // reload happens.
              if (aBoolean) {
                getMvpView().hideLoading();
                // Asks the view to reload through loadItems(false) instead of calling one of the
                // onLoad methods here.
                getMvpView().loadItems(false);
              }

            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // Errors from either the database step or the file step arrive here and are shown by
              // message; hideLoading is not called on this path.
              getMvpView().onError(throwable.getMessage());
            }
          }));
    } else if (item instanceof VideoItem) {
      // The video branch has no scheduler switches, and it calls hideLoading for any emitted
      // result, true or false.
      getCompositeDisposable().add(getDataManager().deleteVideo(((VideoItem) item).getDbVideo())
          .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
              AppLog.w(TAG, "is Deleted ind DB " + aBoolean);
              if (aBoolean) {
                return FileUtils.deleteVideo(((VideoItem) item).getDbVideo().getIdentifier());
              }
              return Observable.just(false);
            }
          }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
              getMvpView().hideLoading();
              AppLog.w(TAG, "is Deleted " + aBoolean);
              if (aBoolean) {
                onLoadVideo(false);
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              getMvpView().onError(throwable.getMessage());
            }
          }));
    } else if (item instanceof TryoutItem) {
      // Quizzes are deleted by id, and no file removal follows.
      getCompositeDisposable().add(getDataManager().deleteQuiz(((TryoutItem) item).getDbQuiz().getId())
          .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
              AppLog.w(TAG, "is Deleted ind DB " + aBoolean);
              // The database result is only logged; emitting true unconditionally means every
              // emission leads to onLoadTryout(false).
              return Observable.just(true);
            }
          }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
              getMvpView().hideLoading();
              AppLog.w(TAG, "is Deleted " + aBoolean);
              if (aBoolean) {
                onLoadTryout(false);
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              getMvpView().onError(throwable.getMessage());
            }
          }));
    }
  }

  /**
   * Forwards the stored logged-in flag straight to the view, and errors are only printed.
   */
  @Override
  public void setLogin() {
    getCompositeDisposable().add(getDataManager().isLoggedIn()
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            getMvpView().setLogin(aBoolean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Loads the user map only for a logged-in user and passes it to the view only when it contains
   * "email_login". A logged-out user yields an empty map, which fails that check, so setUserMap is
   * never called for that user.
   */
  @Override
  public void onPrepared() {
    getCompositeDisposable().add(getDataManager().isLoggedIn()
        .concatMap(new Function<Boolean, ObservableSource<HashMap<String, String>>>() {
          @Override
          public ObservableSource<HashMap<String, String>> apply(Boolean aBoolean) throws Exception {
            if(aBoolean) {
              return getDataManager().getUser();
            }
            return Observable.just(new HashMap<>());
          }
        }).subscribe(new Consumer<HashMap<String, String>>() {
          @Override
          public void accept(HashMap<String, String> stringHashMap) throws Exception {
            if(stringHashMap.containsKey("email_login")) {
              getMvpView().setUserMap(stringHashMap);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        })
    );
  }

  /**
   * Sends subscribeKey through updateSubscribe on the io scheduler and handles the reply on the UI
   * scheduler. A reply without the error flag stores the returned token and hides loading, and a
   * flagged reply shows the generic some_error string.
   */
  @Override
  public void onSubscribe(String subscribeKey) {
    getCompositeDisposable().add(
        getDataManager().updateSubscribe("override by data manager", subscribeKey)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<KpAuthResponse.SimpleResponse>() {
          @Override
          public void accept(KpAuthResponse.SimpleResponse response) throws Exception {
            if(!response.isError()) {
              getDataManager().updateToken(response.getToken());
              getMvpView().hideLoading();
            } else {
              getMvpView().onError(com.weldanex.kipinmobile.R.string.some_error);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Network failures of type ANError go to handleApiError in BasePresenter, and any
            // other throwable is shown by its message and printed.
            if (throwable instanceof ANError) {
              ANError anError = (ANError) throwable;
              handleApiError(anError);
            } else {
              getMvpView().onError(throwable.getMessage());
              throwable.printStackTrace();
            }
          }
        })
    );
  }
}
