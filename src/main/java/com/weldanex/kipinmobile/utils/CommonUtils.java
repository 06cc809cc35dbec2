/*
 * Gathers static helpers used across the app: a progress dialog and drawable builders for the UI,
 * and an email check and the isTelkomsel phone check by regular expression. It also covers date
 * parsing that feeds the package-expiry check, a one-minute time-window test, and a lazy mapping
 * from a tryout network response to quiz, question and option entities. The remaining helpers do
 * screen and MIME lookups. The only shared values are the constants TAG and ONE_MINUTE, and no
 * method keeps state between calls.
 */
package com.weldanex.kipinmobile.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {

    private static final String TAG = "CommonUtils";
    /**
     * This holds 60,000 ms, one minute. It is the window isOlderOneHour compares against.
     */
    private static final long ONE_MINUTE = 1000 * 60;


    private CommonUtils() {

    }

    public static ProgressDialog showLoadingDialog(Context context, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The dialog is shown before setContentView because ProgressDialog sets up its default
        // content on first show, which would otherwise replace dialog_progress. The transparent
        // window background leaves only that layout visible. Outside touches never cancel it,
        // while the back key does so only when cancelable is true.
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @SuppressLint("all")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        // Before the @ it accepts letters, digits, _, - and +, in dot-separated parts. The domain
        // must end in a dot and two or more letters, so a domain ending in .id passes, while one
        // with no dot after the @ or a one-letter ending fails.
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static String loadJSONFromAsset(Context context, String filename) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream is = manager.open(filename);

        // The buffer is sized from available() and filled by one read; those bytes are then
        // decoded as UTF-8.
        int size = is.available();

        byte[] buffer = new byte[size];

        is.read(buffer);

        is.close();

        return new String(buffer, "UTF-8");
    }

    /**
     * equals is called on bookCategory, so a null category throws NullPointerException. K2006 and
     * K2006_VIDEO share text and so share AppTheme_K2006. Any other label, Buku and Buku Umum
     * included, falls through to AppTheme_Umum.
     */
    public static int getThemeByCategory(String bookCategory) {
        if (bookCategory.equals(AppConstants.INTENT_VALUE_K2006)) {
            return R.style.AppTheme_K2006;
        } else if (bookCategory.equals(AppConstants.INTENT_VALUE_K13)) {
            return R.style.AppTheme_K13;
        } else if (bookCategory.equals(AppConstants.INTENT_VALUE_KOMIK)) {
            return R.style.AppTheme_Komik;
        } else if (bookCategory.equals(AppConstants.INTENT_VALUE_VIDEO)) {
            return R.style.AppTheme_Vipi;
        } else if (bookCategory.equals(AppConstants.INTENT_VALUE_TRYOUT)) {
            return R.style.AppTheme_Tryout;
        }
            return R.style.AppTheme_Umum;


    }



    /**
     * DATE_EXPIRED_FORMAT has no time part, so the parsed date is midnight at the start of that
     * day in the device's time zone. A package therefore counts as expired from the start of its
     * expiry day onward.
     */
    public static boolean isPackageExpired(String expiredDate) {
        Date date1 = stringToDate(expiredDate, AppConstants.DATE_EXPIRED_FORMAT);

        Date date2 = new Date();
        return date2.after(date1);
    }

    /**
     * This method converts String to date.
     *
     * @param strDate String which contain date to be parsed
     * @return Date object if successfully parsed or Null
     *
     */
    public static Date stringToDate(String strDate, String format) {
        if (strDate == null) return null;

        Date date;

        // Parsing with a ParsePosition returns null instead of throwing when no date is found, and
        // ignores any text after the matched date. The formatter is lenient by default, so
        // out-of-range fields roll over, such as month 13 becoming January of the next year.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);
        date = simpledateformat.parse(strDate, pos);

        return date;
    }


    public static void tintMenuIcon(Context context, MenuItem item, @ColorRes int color) {
        if (item != null) {
            Drawable normalDrawable = item.getIcon();
            Drawable wrapDrawable = DrawableCompat.wrap(normalDrawable);
            // DrawableCompat wraps the icon so the tint also applies on older platforms, and the
            // wrapped drawable must be set back on the item for the tint to show. A null item is
            // skipped.
            DrawableCompat.setTint(wrapDrawable, context.getResources().getColor(color));
            item.setIcon(wrapDrawable);
        }
    }

    /**
     * Nothing is built until subscription. A null or empty data list then reaches the subscriber
     * as an error, because fromCallable turns the thrown exception into onError.
     */
    public static Observable<TryoutQuiz> buildQuizEntity(final KpTryoutResponse.KpPaketSoalSingle
                                                                             paketSoalSingle) {
        return Observable.fromCallable(new Callable<TryoutQuiz>() {
            @Override
            public TryoutQuiz call() throws Exception {
                AppLog.w(TAG, "Title " + paketSoalSingle.getData().get(0).getTitle());
                // Only the first entry of getData is mapped; any further entries are ignored.
                KpTryoutResponse.KpDetailPaket kpDetailPaket = paketSoalSingle.getData().get(0);
                TryoutQuiz tryoutQuiz = new TryoutQuiz(kpDetailPaket.getId(), kpDetailPaket.getTitle(),
                        kpDetailPaket.getDescription(), "", "");


                List<TryoutQuestion> tryoutQuestionArrayList = new ArrayList<>();
                for (KpTryoutResponse.Soal soal : kpDetailPaket.getSoals()) {
                    AppLog.w(TAG, "pertanyaan " + soal.getQuestion());
                    // Each question carries the quiz id and each option carries its question id,
                    // so every child points to its parent by id.
                    TryoutQuestion tryoutQuestion = new TryoutQuestion(soal.getQuestionId(), soal.getQuestion(), tryoutQuiz.getId());
                    List<TryoutOption> tryoutOptions = new ArrayList<>();
                    for (KpTryoutResponse.Jawaban jawaban : soal.getOptions()) {
                        AppLog.w(TAG, "pilihan " + jawaban.getOptionLabel() + ", score " + jawaban.getScore());
                        // The boolean is true for any nonzero score, negative ones included; a
                        // score of 0 gives false.
                        TryoutOption tryoutOption = new TryoutOption(jawaban.getOptionId(), jawaban.getOptionLabel(), jawaban.getScore() != 0, tryoutQuestion.getId());
                        tryoutOptions.add(tryoutOption);
                    }
                    tryoutQuestion.setOptions(tryoutOptions);
                    tryoutQuestionArrayList.add(tryoutQuestion);
                }

                tryoutQuiz.setQuestionList(tryoutQuestionArrayList);
                return tryoutQuiz;
            }
        });
    }


    public static void getScreenInfo(AppCompatActivity activity) {

    }

    /**
     * Builds a label such as normal-hdpi:240 from the screen-size bits of the configuration and
     * the density. Only small, normal and large sizes and the 120, 160 and 240 dpi buckets have
     * names. Others, such as xlarge or 320 dpi, fall to the unknown text, with the raw dpi
     * appended in the density case.
     */
    public static String getScreenInfoString(Activity activity){
        StringBuilder screenInfo = new StringBuilder();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Device screen height in pixels
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Size qualifier based on size
        if((activity.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenInfo.append("large");
        } else if((activity.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            screenInfo.append("normal");
        } else if((activity.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenInfo.append("small");
        } else {
            screenInfo.append("wtf!? unknown screen");
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // DPI qualifier
        int densityDpi = displayMetrics.densityDpi;
        if(densityDpi == DisplayMetrics.DENSITY_HIGH) {
            screenInfo.append("-hdpi:" + String.valueOf(densityDpi));
        } else if(densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            screenInfo.append("-mdpi:" + String.valueOf(densityDpi));
        } else if(densityDpi == DisplayMetrics.DENSITY_LOW) {
            screenInfo.append("-ldpi:" + String.valueOf(densityDpi));
        } else {
            screenInfo.append("-unknown DPI wtf!? :" + String.valueOf(densityDpi));
        }

        return screenInfo.toString();
    }

    /**
     * Takes an epoch-millisecond timestamp. The result is true when
     * the timestamp is 60,000 ms or more from now in either direction. -1 means no timestamp and
     * always returns false.
     */
    public static boolean isOlderOneHour(long timestamp) {
        long now = new Date().getTime();
        AppLog.w(TAG,"a minute ago " + now);
        long differ = 0;

        if (timestamp != -1){
            differ = now - timestamp;
            AppLog.w(TAG,"check differ " + differ + " " + ((differ < ONE_MINUTE) && (differ > -ONE_MINUTE)) );


            // Examples: a differ of 90,000 gives true and 30,000 gives false. A differ of -70,000,
            // a timestamp 70 s in the future, gives true. Exactly 60,000 either way also gives
            // true, since both bounds are strict.
            return !((differ < ONE_MINUTE) && (differ > -ONE_MINUTE));
        } else {
            return false;
        }

    }

    public static boolean isTelkomsel(String phoneNumber) {
        // for Indonesian phone numbers, should have 10 char min and 12 char max
        boolean isTelkomsel = false;

        // The length of 10 to 12 is checked before the pattern. The pattern wants 0 or +62, then
        // 8, then one of 1, 2 or 5, then one of 1, 2 or 3, then 6 to 8 digits. So 0812 followed by
        // 8 digits passes at 12 characters, while a +62 number passes only with 6 trailing digits,
        // since longer ones exceed 12.
        if (phoneNumber.length() <= 12 && phoneNumber.length() >= 10 ){
            String regex = "(\\+62|0)8(1|2|5)(1|2|3)\\d{6,8}";

            Pattern pattern  = Pattern.compile(regex);

            Matcher matcher = pattern.matcher(phoneNumber);
            isTelkomsel = matcher.matches();
        }

        return isTelkomsel;
    }

    public static Drawable setDrawableSelector(Context context, int normal, int selected) {

        Drawable normalDrawable = ContextCompat.getDrawable(context, normal);
        Drawable pressedDrawable = ContextCompat.getDrawable(context, selected);

        // The normal resource must be a BitmapDrawable, or this cast throws ClassCastException.
        // Paint alpha 126 of 255 then draws it at about half opacity into a new bitmap of the same
        // intrinsic size.
        Bitmap bitmap = ((BitmapDrawable)normalDrawable).getBitmap();
        Bitmap disabled = Bitmap.createBitmap(normalDrawable.getIntrinsicWidth(),
                normalDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(disabled);

        Paint paint = new Paint();
        paint.setAlpha(126);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        BitmapDrawable disabledDrawable = new BitmapDrawable(context.getResources(), disabled);

        // StateListDrawable uses the first matching entry, so a selected view shows the selected
        // image whether it is enabled or not. An unselected enabled view shows the faded copy, and
        // a view that is neither matches no entry and draws nothing.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
        drawable.addState(new int[] {android.R.attr.state_enabled}, disabledDrawable);
        return drawable;
    }

    public static String getMimeType(Context context, @NonNull Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        String extension = mime.getExtensionFromMimeType(contentResolver.getType(uri));
        if (extension == null){
            return "*/*";
        }

        return mime.getMimeTypeFromExtension(extension);
    }

    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels are converted to dp and divided by 140 dp per column, with truncation: 1080 px at
        // density 3.0 is 360 dp, which gives 2 columns. Widths under 140 dp give 0.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 140; // You can vary the value held by the scalingFactor
        // variable. The smaller it is the more no. of columns you can display.
        // Similarly the higher its value, the less no. of columns.

        int columnCount = (int) (dpWidth / scalingFactor);

        return columnCount;
    }

}
