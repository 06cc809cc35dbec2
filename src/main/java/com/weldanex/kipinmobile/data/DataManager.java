/*
 * A single data-access contract that merges the database, network and preference helpers and adds
 * seeding of one tryout quiz.
 */
package com.weldanex.kipinmobile.data;

import com.weldanex.kipinmobile.data.db.DbHelper;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.net.ApiHelper;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;

import io.reactivex.Observable;

public interface DataManager extends DbHelper, ApiHelper, PreferenceHelper {

    Observable<Boolean> seedTryout(TryoutQuiz quiz);

}
