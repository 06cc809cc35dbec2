/*
 * Holds the fixed strings and numbers the app shares: response status words, storage names, date
 * patterns, intent extra keys and the category labels passed with them, broadcast action names,
 * empty-state codes and subscription product IDs. CommonUtils reads the category labels to pick a
 * theme, and reads DATE_EXPIRED_FORMAT to parse expiry dates. The private constructor keeps the
 * class from being instantiated.
 */
package com.weldanex.kipinmobile.utils;

import java.util.Arrays;
import java.util.List;

public final class AppConstants {

    public static final String STATUS_CODE_SUCCESS = "success";
    public static final String STATUS_CODE_FAILED = "failed";
    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;
    public static final String PREF_NAME = "mindorks_pref";
    public static final String DB_NAME = "kipin_mvp.db";
    public static final String SEED_DATABASE_OPTIONS = "seed/options.json";
    public static final String SEED_DATABASE_QUESTIONS = "seed/questions.json";
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";
    public static final long NULL_INDEX = -1L;

    public static final String INTENT_KEY_PENGGUNA = "pengguna";
    public static final String INTENT_VALUE_PENGGUNA_SISWA = "SISWA";
    public static final String INTENT_VALUE_PENGGUNA_GURU = "GURU";

    public static final String INTENT_KEY_BOOK_CATEGORY = "book_category";

    public static final String INTENT_KEY_KELAS_NAME = "kelasName";
    public static final String INTENT_KEY_BOOK_CLASS = "kelasId";
    public static final String INTENT_KEY_KEYWORD = "keyword";
    /**
     * getThemeByCategory matches these labels with equals, so they must stay exactly as written.
     * Buku and Buku Umum have no branch there and get the general theme.
     */
    public static final String INTENT_VALUE_K13 = "Kurikulum 2013";
    public static final String INTENT_VALUE_K2006 = "Kurikulum 2006";
    public static final String INTENT_VALUE_KOMIK = "Komik Pendidikan";
    public static final String INTENT_VALUE_VIDEO = "Video Pendidikan";
    public static final String INTENT_VALUE_TRYOUT = "Paket Soal";
    public static final String INTENT_VALUE_BOOK = "Buku";
    public static final String INTENT_VALUE_UMUM = "Buku Umum";

    /**
     * This has the same text as INTENT_VALUE_K2006, so the two cannot be told apart wherever
     * labels are compared by value.
     */
    public static final String INTENT_VALUE_K2006_VIDEO = "Kurikulum 2006";

    public static final String DATE_EXPIRED_FORMAT = "yyyy-MM-dd";

    public static final String ACTION_VIEW_DOWNLOAD_LIST = "action.view.download.list";
    public static final String ACTION_VIEW_LOGIN_OK = "action.login.ok";


    public static final int EMPTY_BOOK = 1;
    public static final int EMPTY_VIDEO = 2;
    public static final int EMPTY_TRYOUT = 3;

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> SKUS = Arrays.asList("subs_tsel_005",
            "subs_non_tsel_001", "subs_tsel_001");

    private AppConstants() {
        // This utility class is not publicly instantiable
    }
}
