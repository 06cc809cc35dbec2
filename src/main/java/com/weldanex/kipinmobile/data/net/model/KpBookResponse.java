/*
 * Maps one page of the book list: Gson fills data with BookOnline entries and isError from the
 * "error" key. BookOnline carries each book's JSON fields and also writes them into a Parcel and
 * reads them back, so a book can travel between Android components. The Parcel constructor and
 * writeToParcel have to handle the fields in the same order and with the same types.
 */
package com.weldanex.kipinmobile.data.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldanex.kipinmobile.models.DisplayableItem;

import java.util.List;

/**
 * One page of the server's book catalogue.
 */
public class KpBookResponse {

    /**
     * Stays null when the answer has no "data" key, so code that iterates getData() has to expect
     * null as well as an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<BookOnline> data = null;
    @SerializedName("error")
    @Expose
    private boolean isError;

    public boolean isError() {
        return isError;
    }

    public List<BookOnline> getData() {
        return data;
    }

    /**
     * One book of the catalogue; Parcelable so the download dialog can take it as an argument.
     */
    public static class BookOnline implements DisplayableItem, Parcelable {

        /**
         * Lets Android rebuild a BookOnline from a Parcel; newArray only allocates the typed
         * array.
         */
        public static final Creator<BookOnline> CREATOR = new Creator<BookOnline>() {
            @Override
            public BookOnline createFromParcel(Parcel in) {
                return new BookOnline(in);
            }

            @Override
            public BookOnline[] newArray(int size) {
                return new BookOnline[size];
            }
        };

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("judul")
        @Expose
        private String title;
        @SerializedName("slug")
        @Expose
        private String slug;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("path")
        @Expose
        private String fileLink;
        /**
         * The raw size under "ukuran", kept as a long; it travels through the parcel but has no
         * getter, while formattedSize holds the server's "formated_size" string.
         */
        @SerializedName("ukuran")
        @Expose
        private long size;
        @SerializedName("formated_size")
        @Expose
        private String formattedSize;
        @SerializedName("fname")
        @Expose
        private String filename;
        @SerializedName("kelas")
        @Expose
        private String kelas;

        /**
         * Reads in exactly the order writeToParcel writes: int id, four strings, long size, then
         * three strings; swapping two reads would put, for example, the slug into the title.
         */
        protected BookOnline(Parcel in) {
            id = in.readInt();
            title = in.readString();
            slug = in.readString();
            cover = in.readString();
            fileLink = in.readString();
            size = in.readLong();
            formattedSize = in.readString();
            filename = in.readString();
            kelas = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getCover() {
            return cover;
        }

        public String getFileLink() {
            return fileLink;
        }

        public String getFormattedSize() {
            return formattedSize;
        }

        public String getFilename() {
            return filename;
        }

        public String getKelas() {
            return kelas;
        }

        public void setKelas(String kelas) {
            this.kelas = kelas;
        }

        @Override
        public int describeContents() {
            // Zero, because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(slug);
            dest.writeString(cover);
            dest.writeString(fileLink);
            dest.writeLong(size);
            dest.writeString(formattedSize);
            dest.writeString(filename);
            dest.writeString(kelas);
        }
    }
}
