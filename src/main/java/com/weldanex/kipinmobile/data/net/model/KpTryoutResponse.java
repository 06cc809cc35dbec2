/*
 * Maps the tryout answers: KpTryoutResponse is a page of TryoutOnline packages, and
 * KpPaketSoalSingle is one package given as a list of KpDetailPaket, each with its Soal questions,
 * and each question with its Jawaban options. Gson fills every level from the @SerializedName
 * keys, nesting down through data, soal and pilihan. Only TryoutOnline is Parcelable, and it
 * writes and reads id, title, num and duration in one fixed order.
 */
package com.weldanex.kipinmobile.data.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldanex.kipinmobile.models.DisplayableItem;

import java.util.List;

/**
 * One page of the server's tryout packages, and one whole package with its questions.
 */
public class KpTryoutResponse {

    /**
     * Null, not empty, when the answer lacks a "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<TryoutOnline> data = null;
    @SerializedName("error")
    @Expose
    private boolean isError;

    public boolean isError() {
        return isError;
    }

    public List<TryoutOnline> getData() {
        return data;
    }

    /**
     * One package of the list; Parcelable so the download dialog can take it as an argument.
     */
    public static class TryoutOnline implements DisplayableItem, Parcelable {

        public static final Creator<TryoutOnline> CREATOR = new Creator<TryoutOnline>() {
            @Override
            public TryoutOnline createFromParcel(Parcel in) {
                return new TryoutOnline(in);
            }

            @Override
            public TryoutOnline[] newArray(int size) {
                return new TryoutOnline[size];
            }
        };

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("judul")
        @Expose
        private String title;
        /**
         * The package's question count from "jumlah_soal"; the duration is kept as the server's
         * string and is not parsed into a number.
         */
        @SerializedName("jumlah_soal")
        @Expose
        private int num;
        @SerializedName("durasi")
        @Expose
        private String duration;

        /**
         * Has to read int, string, int, string in the order writeToParcel writes them; because the
         * Parcel is positional, reading num before title would misread every later field.
         */
        protected TryoutOnline(Parcel in) {
            id = in.readInt();
            title = in.readString();
            num = in.readInt();
            duration = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public String getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeInt(num);
            dest.writeString(duration);
        }
    }

    /**
     * The answer of fetch/tryout_perid: the package in the first entry of data.
     */
    public static class KpPaketSoalSingle {
        /**
         * A list under "data" that may be null or empty when the server sends no package, so check
         * it before reading index 0.
         */
        @SerializedName("data")
        @Expose
        private List<KpDetailPaket> data = null;
        @SerializedName("error")
        @Expose
        private boolean isError;

        public boolean isError() {
            return isError;
        }

        public List<KpDetailPaket> getData() {
            return data;
        }
    }

    public static class KpDetailPaket {
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("judul")
        @Expose
        private String title;
        @SerializedName("deskripsi")
        @Expose
        private String description;
        /**
         * The package's questions under "soal"; null when the key is missing.
         */
        @SerializedName("soal")
        @Expose
        private List<Soal> soals = null;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<Soal> getSoals() {
            return soals;
        }
    }

    public static class Soal {
        @SerializedName("id_soal")
        @Expose
        private long questionId;
        @SerializedName("pertanyaan")
        @Expose
        private String question;
        /**
         * Answer choices under "pilihan"; each Jawaban carries its own score from "skor".
         */
        @SerializedName("pilihan")
        @Expose
        private List<Jawaban> options = null;

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public List<Jawaban> getOptions() {
            return options;
        }
    }

    public static class Jawaban {
        @SerializedName("id_pilihan")
        @Expose
        private long optionId;
        @SerializedName("label")
        @Expose
        private String optionLabel;
        /**
         * Becomes 0 when the "skor" key is absent, the same value as a choice scored zero.
         */
        @SerializedName("skor")
        @Expose
        private int score;

        public long getOptionId() {
            return optionId;
        }

        public String getOptionLabel() {
            return optionLabel;
        }

        public int getScore() {
            return score;
        }
    }
}
