/*
 * Declares the server calls, each returning an RxJava Observable that emits the parsed answer:
 * KpBookResponse pages for book lists and book searches, KpVideoResponse and its nested types for
 * videos, KpTryoutResponse types for tryout packages, and KpAuthResponse types for login,
 * registration, verification and subscription. List and search calls take a pageNo that selects
 * the page; some calls also take a kelas, and five take a userToken.
 */
package com.weldanex.kipinmobile.data.net;

import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;

import io.reactivex.Observable;

/**
 * Calls to the content and member server.
 */
public interface ApiHelper {

    ApiHeader getApiHeader();

    /**
     * Alone among the book list calls, this one also takes a userToken.
     */
    Observable<KpBookResponse> getBook2006Api(int pageNo, String kelas, String userToken);

    Observable<KpBookResponse> getBook2013Api(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2013GuruApi(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2006SMK(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2013SMK(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2006SMA(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2013SMA(int pageNo, String kelas);

    Observable<KpBookResponse> getBook2013SMAGuru(int pageNo, String kelas);

    /**
     * Takes no kelas filter, unlike the curriculum book calls above it.
     */
    Observable<KpBookResponse> getBookKomikApi(int pageNo);

    Observable<KpBookResponse> getBookUmumApi(int pageNo);

    Observable<KpVideoResponse> getVideoApi(int pageNo, String kelas);

    Observable<KpVideoResponse.KpVideoLink> getVideoLink(String videoArgs, String userToken);

    /**
     * Takes the numeric video id, while getVideoLink takes a videoArgs string plus the user token.
     */
    Observable<KpVideoResponse.KpVideoRes> getAvailableVideoRes(int videoId);

    Observable<KpBookResponse> getSearchKTSP(int pageNo, String query);

    Observable<KpBookResponse> getSearchK13(int pageNo, String query);

    Observable<KpBookResponse> getSearchKomik(int pageNo, String query);

    Observable<KpBookResponse> getSearchUmum(int pageNo, String query);

    Observable<KpVideoResponse> getSearchVideo(int pageNo, String query);

    Observable<KpTryoutResponse> getPaketSoal(int pageNo);

    Observable<KpTryoutResponse> getPaketPerKelasSoal(int pageNo, String kelas);

    Observable<KpTryoutResponse> getSearchPaketSoal(int pageNo, String query, String userToken);

    Observable<KpTryoutResponse.KpPaketSoalSingle> getPaketSingle(int tryoutId, String userToken);

    Observable<KpAuthResponse.LoginResponse> loginUser(String email, String password);

    Observable<KpAuthResponse.SimpleResponse> forgotPassword(String email);

    /**
     * Takes both password entries and the gender as an int; the SimpleResponse signals success or
     * failure through isError.
     */
    Observable<KpAuthResponse.SimpleResponse> register(String fullName, String email, String password1, String password2, int gender, String hand, String tlahir, String refcode);

    Observable<KpAuthResponse.SimpleResponse> verifyCode(String hand, String codeVerif);

    Observable<KpAuthResponse.SimpleResponse> updateSubscribe(String userToken, String androidReceipt);
}
