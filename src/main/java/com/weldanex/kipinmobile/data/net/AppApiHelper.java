/*
 * Wraps a set of REST calls to one server, each method returning an RxJava Observable that, on
 * subscription, posts a request and parses the JSON reply into one of the Kp*Response model
 * classes. Every method follows the same chain: join SERVER_URL with an endpoint path, usually log
 * it through logUrl, then use the Rx2AndroidNetworking post builder to add a content-type header,
 * the shared ApiHeader injected through the constructor, sometimes a per-user token header, and
 * body parameters. Paged calls send the caller's page number as halaman, and most of them also
 * send limit fixed at ITEM_PER_REQ.
 */
package com.weldanex.kipinmobile.data.net;

import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.utils.AppLog;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
  Rest Api Helper
 */

@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Log tag used only by logUrl, so every URL this class logs appears under this one tag.
     */
    private static final String TAG = "AppApiHelper";
    /**
     * Read once, when the class is loaded, from the system property kipin.server.url, falling back
     * to the built-in default; because the field is static final, setting the property later has
     * no effect. The value must end with a slash, since every endpoint path is appended without a
     * leading one, e.g. "fetch/komik" becomes ".../api-v3/fetch/komik".
     */
    private static final String SERVER_URL = System.getProperty("kipin.server.url",
            "https://server.example/gratika/api-v3/");
    /**
     * Header name used by most JSON-style calls; loginUser, forgotPassword and register spell the
     * header "Content-Type" instead, and updateSubscribe writes the literal directly. HTTP treats
     * header names case-insensitively, so both spellings name the same header.
     */
    private static final String CONTENT_TYPE = "content-type";
    /**
     * Page size sent as the limit body parameter, e.g. getBookKomikApi(3) posts halaman=3 and
     * limit=10. getVideoApi omits limit, leaving its page size to the server, while getPaketSingle
     * sends it even though it fetches one item by id.
     */
    private static final int ITEM_PER_REQ = 10;
    /**
     * Set only by the constructor and passed to the object form of addHeaders on every request, so
     * all calls carry the same common headers in addition to their own.
     */
    private ApiHeader apiHeader;

    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        this.apiHeader = apiHeader;
    }

    /**
     * Returns the same ApiHeader instance the requests use, not a copy.
     */
    @Override
    public ApiHeader getApiHeader() {
        return apiHeader;
    }

    /**
     * kelas is concatenated into the path as given, with no encoding, so a value containing "/" or
     * spaces changes the URL. Among the fetch-by-class book calls, this is the only one that also
     * sends the user's token header.
     */
    @Override
    public Observable<KpBookResponse> getBook2006Api(int pageNo, String kelas, String userToken) {
        String url = SERVER_URL + "fetch/ktsp2006/kelas/" + kelas;
        logUrl(url);

        // The builder steps only assemble the request. getObjectObservable picks the class the
        // JSON reply is parsed into, so a reply shape that does not match KpBookResponse surfaces
        // as an error on the Observable.
        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addHeaders("token", userToken)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Same request as getBook2006Api against the k13 path, but without a token header, so the
     * caller needs no login token.
     */
    @Override
    public Observable<KpBookResponse> getBook2013Api(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/k13/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Variant posting to the k13G class path; the body and response type match the other book
     * listings.
     */
    @Override
    public Observable<KpBookResponse> getBook2013GuruApi(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/k13G/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Class listing under the ktsp2006smk path, paged by halaman with limit ITEM_PER_REQ.
     */
    @Override
    public Observable<KpBookResponse> getBook2006SMK(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/ktsp2006smk/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Class listing under the k13smk path; kelas is appended raw to the URL as in the other
     * per-class calls.
     */
    @Override
    public Observable<KpBookResponse> getBook2013SMK(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/k13smk/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Class listing under the ktsp2006sma path, with no token header.
     */
    @Override
    public Observable<KpBookResponse> getBook2006SMA(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/ktsp2006sma/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Class listing under the k13sma path, with the same body and response as getBook2013Api.
     */
    @Override
    public Observable<KpBookResponse> getBook2013SMA(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/k13sma/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Class listing under the k13Gsma path; it pairs with getBook2013GuruApi for the sma
     * endpoints.
     */
    @Override
    public Observable<KpBookResponse> getBook2013SMAGuru(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/k13Gsma/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Fetches the komik listing, which has no class segment, so only the page number and limit
     * vary.
     */
    @Override
    public Observable<KpBookResponse> getBookKomikApi(int pageNo) {
        String url = SERVER_URL + "fetch/komik";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Fetches the umum listing, paged the same way as getBookKomikApi.
     */
    @Override
    public Observable<KpBookResponse> getBookUmumApi(int pageNo) {
        String url = SERVER_URL + "fetch/umum";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Video listing by class. Unlike the book calls it sends only halaman, with no limit, and
     * parses into KpVideoResponse.
     */
    @Override
    public Observable<KpVideoResponse> getVideoApi(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/video/kelas/" + kelas;
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpVideoResponse.class);
    }

    /**
     * Posts videoArgs as fname to video/convert with the user's token header, and parses the reply
     * into the nested KpVideoLink type rather than a full listing response.
     */
    @Override
    public Observable<KpVideoResponse.KpVideoLink> getVideoLink(String videoArgs, String userToken) {
        String url = SERVER_URL + "video/convert";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addHeaders("token", userToken)
                .addBodyParameter("fname", videoArgs)
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpVideoResponse.KpVideoLink.class);
    }

    /**
     * Sends videoId as its decimal string under vid and returns the nested KpVideoRes type; it
     * sends no token and no paging fields.
     */
    @Override
    public Observable<KpVideoResponse.KpVideoRes> getAvailableVideoRes(int videoId) {
        String url = SERVER_URL + "video/available_res";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("vid", String.valueOf(videoId))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpVideoResponse.KpVideoRes.class);
    }

    /**
     * Search calls send the caller's query unchanged as keyword, plus the same halaman and limit
     * pair as the listings. This path ends with a slash, so the final URL is ".../find/ktsp2006/".
     */
    @Override
    public Observable<KpBookResponse> getSearchKTSP(int pageNo, String query) {
        String url = SERVER_URL + "find/ktsp2006/";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Keyword search on the k13 path, with the same body and response type as getSearchKTSP.
     */
    @Override
    public Observable<KpBookResponse> getSearchK13(int pageNo, String query) {
        String url = SERVER_URL + "find/k13/";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }


    /**
     * Keyword search on the komik path; the reply is parsed as a book listing.
     */
    @Override
    public Observable<KpBookResponse> getSearchKomik(int pageNo, String query) {
        String url = SERVER_URL + "find/komik/";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Keyword search on the umum path. This path has no trailing slash, unlike the other find/
     * paths in this class.
     */
    @Override
    public Observable<KpBookResponse> getSearchUmum(int pageNo, String query) {
        String url = SERVER_URL + "find/umum";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpBookResponse.class);
    }

    /**
     * Video search parses into KpVideoResponse like getVideoApi, but unlike that listing it also
     * sends limit, so search pages are capped at ITEM_PER_REQ.
     */
    @Override
    public Observable<KpVideoResponse> getSearchVideo(int pageNo, String query) {
        String url = SERVER_URL + "find/video/";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpVideoResponse.class);
    }

    /**
     * Pages through the tryout packages with halaman and limit and no class filter; the reply type
     * is KpTryoutResponse.
     */
    @Override
    public Observable<KpTryoutResponse> getPaketSoal(int pageNo) {
        String url = SERVER_URL + "fetch/tryout_paket";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpTryoutResponse.class);
    }

    /**
     * Unlike the book calls, kelas goes into the request body here rather than the URL path, so it
     * needs no path-safe characters.
     */
    @Override
    public Observable<KpTryoutResponse> getPaketPerKelasSoal(int pageNo, String kelas) {
        String url = SERVER_URL + "fetch/tryout_paket_perkelas";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .addBodyParameter("kelas", kelas)
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpTryoutResponse.class);
    }

    /**
     * Searches tryouts by keyword. The token header is added before the shared ApiHeader here, the
     * reverse of the book and video calls.
     */
    @Override
    public Observable<KpTryoutResponse> getSearchPaketSoal(int pageNo, String query, String userToken) {
        String url = SERVER_URL + "find/tryout";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders("token", userToken)
                .addHeaders(apiHeader)
                .addBodyParameter("keyword", query)
                .addBodyParameter("halaman", String.valueOf(pageNo))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpTryoutResponse.class);
    }

    /**
     * Fetches one tryout by id, sent as tid, with the token header, and parses the reply into the
     * nested KpPaketSoalSingle type.
     */
    @Override
    public Observable<KpTryoutResponse.KpPaketSoalSingle> getPaketSingle(int tryoutId, String userToken) {
        String url = SERVER_URL + "fetch/tryout_perid";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders("token", userToken)
                .addHeaders(apiHeader)
                .addBodyParameter("tid", String.valueOf(tryoutId))
                .addBodyParameter("limit", String.valueOf(ITEM_PER_REQ))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpTryoutResponse.KpPaketSoalSingle.class);
    }

    /**
     * Posts the credentials form-encoded, with email sent under the uname key and password under
     * pwd. tipe is always the string "1", the same value register sends.
     */
    @Override
    public Observable<KpAuthResponse.LoginResponse> loginUser(String email, String password) {
        String url = SERVER_URL + "Member/login";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders(apiHeader)
                .addBodyParameter("uname", email)
                .addBodyParameter("pwd", password)
                .addBodyParameter("tipe", String.valueOf(1))
                .setContentType("application/x-www-form-urlencoded")
                .build()
                .getObjectObservable(KpAuthResponse.LoginResponse.class);
    }

    /**
     * Sends only the email address, form-encoded, and returns the generic
     * KpAuthResponse.SimpleResponse.
     */
    @Override
    public Observable<KpAuthResponse.SimpleResponse> forgotPassword(String email) {
        String url = SERVER_URL + "Member/forgotpassword";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders(apiHeader)
                .addBodyParameter("email", email)
                .setContentType("application/x-www-form-urlencoded")
                .build()
                .getObjectObservable(KpAuthResponse.SimpleResponse.class);
    }

    /**
     * Posts every registration field as a body parameter: gender is turned into a decimal string,
     * hand is sent as hp, and tipe is fixed at "1". Both password fields are passed as given, and
     * nothing here checks that they match or that any field is non-empty.
     */
    @Override
    public Observable<KpAuthResponse.SimpleResponse> register(String fullName, String email,
                                                              String password1, String password2,
                                                              int gender,
                                                              String hand, String tlahir,
                                                              String refcode) {
        String url = SERVER_URL + "Member/register";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders(apiHeader)
                .addBodyParameter("fname", fullName)
                .addBodyParameter("email", email)
                .addBodyParameter("passwd1", password1)
                .addBodyParameter("passwd2", password2)
                .addBodyParameter("tlahir", tlahir)
                .addBodyParameter("gender", String.valueOf(gender))
                .addBodyParameter("hp", hand)
                .addBodyParameter("refCode", refcode)
                .addBodyParameter("tipe", String.valueOf(1))
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpAuthResponse.SimpleResponse.class);
    }

    /**
     * Confirms an account by posting the phone number under hp, the same key register uses,
     * together with the code under kode.
     */
    @Override
    public Observable<KpAuthResponse.SimpleResponse> verifyCode(String hand, String codeVerif) {
        String url = SERVER_URL + "Member/aktivasi";
        logUrl(url);

        return Rx2AndroidNetworking.post(url)
                .addHeaders(CONTENT_TYPE, "application/json")
                .addHeaders(apiHeader)
                .addBodyParameter("hp", hand)
                .addBodyParameter("kode", codeVerif)
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpAuthResponse.SimpleResponse.class);
    }

    /**
     * The only method that skips logUrl, so this URL is never written to the log. It always sends
     * status "true" and os "android" along with the receipt string and the user's token header.
     */
    @Override
    public Observable<KpAuthResponse.SimpleResponse> updateSubscribe(String userToken,
                                                                     String androidReceipt) {
        String url = SERVER_URL + "Member/updateSubscribe";

        return Rx2AndroidNetworking.post(url)
                .addHeaders("content-type", "application/json")
                .addHeaders(apiHeader)
                .addHeaders("token", userToken)
                .addBodyParameter("status", "true")
                .addBodyParameter("os", "android")
                .addBodyParameter("receipt", androidReceipt)
                .setContentType("application/json; charset=utf-8")
                .build()
                .getObjectObservable(KpAuthResponse.SimpleResponse.class);
    }


    /**
     * Logs at warning level through AppLog and records only the URL; body parameters, including
     * passwords and tokens, never pass through here.
     */
    private void logUrl(String url) {
        AppLog.w(TAG, url);
    }
}
