/*
 * Holds the parsed form of video-list and video-link JSON responses, with Gson filling each field
 * from the key named in its @SerializedName. KpVideoResponse carries the paging counters and an
 * error flag around a list of KpVideo items. Each KpVideo can also be passed between Android
 * components as a Parcelable. KpVideoRes groups three KpVideoResLink entries, one per quality key,
 * while KpVideoLink describes a single link with its scale and size. The classes share no state
 * and need no call order, apart from the Parcelable rule that writing and reading must use the
 * same field order.
 */
package com.weldanex.kipinmobile.data.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldanex.kipinmobile.models.DisplayableItem;

import java.util.List;

public class KpVideoResponse {


    /**
     * Paging counters are taken as sent: nothing in this class checks that currentPage stays
     * within totalPage or that data holds dataPerPage entries, and a missing key leaves the int at
     * 0.
     */
    @SerializedName("total_data")
    @Expose
    private int totalData;
    @SerializedName("data_per_page")
    @Expose
    private int dataPerPage;
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("total_page")
    @Expose
    private int totalPage;
    @SerializedName("current_total")
    @Expose
    private int currentTotal;
    /**
     * Stays null when the JSON has no data key, so callers must null-check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<KpVideo> data = null;
    /**
     * Read from the error key; a response without that key leaves the flag false, so a missing key
     * reads the same as success.
     */
    @SerializedName("error")
    @Expose
    private boolean isError;


    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public int getTotalData() {
        return totalData;
    }

    public void setTotalData(int totalData) {
        this.totalData = totalData;
    }

    public int getDataPerPage() {
        return dataPerPage;
    }

    public void setDataPerPage(int dataPerPage) {
        this.dataPerPage = dataPerPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentTotal() {
        return currentTotal;
    }

    public void setCurrentTotal(int currentTotal) {
        this.currentTotal = currentTotal;
    }

    public List<KpVideo> getData() {
        return data;
    }

    public void setData(List<KpVideo> data) {
        this.data = data;
    }


    /**
     * Value equality over every field, with data compared through List.equals, which checks the
     * KpVideo items in order using KpVideo.equals; two responses that both lack data count as
     * equal on that field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KpVideoResponse that = (KpVideoResponse) o;

        if (isError != that.isError) return false;
        if (totalData != that.totalData) return false;
        if (dataPerPage != that.dataPerPage) return false;
        if (currentPage != that.currentPage) return false;
        if (totalPage != that.totalPage) return false;
        if (currentTotal != that.currentTotal) return false;
        return data != null ? data.equals(that.data) : that.data == null;
    }

    /**
     * Combines the same fields equals uses in a 31-multiplier chain, so equal responses hash
     * alike; for example an error response with all counters 0 and null data gives 1 times 31 to
     * the sixth, 887503681.
     */
    @Override
    public int hashCode() {
        int result = (isError ? 1 : 0);
        result = 31 * result + totalData;
        result = 31 * result + dataPerPage;
        result = 31 * result + currentPage;
        result = 31 * result + totalPage;
        result = 31 * result + currentTotal;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * One video entry in the list. Its only constructor reads from a Parcel, so instances come
     * from Gson parsing or from CREATOR.
     */
    public static class KpVideo implements DisplayableItem, Parcelable {

        /**
         * Required by Parcelable: createFromParcel hands the Parcel to the protected constructor,
         * and newArray sizes the typed array the framework fills.
         */
        public static final Creator<KpVideo> CREATOR = new Creator<KpVideo>() {
            @Override
            public KpVideo createFromParcel(Parcel in) {
                return new KpVideo(in);
            }

            @Override
            public KpVideo[] newArray(int size) {
                return new KpVideo[size];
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

        /**
         * The path key fills fileLink, while hd_path, med_path and low_path below fill one field
         * each; all four are plain strings with no check that they are present.
         */
        @SerializedName("path")
        @Expose
        private String fileLink;

        /**
         * Numeric size from the ukuran key, kept as long so values past 2147483647 still fit;
         * formattedSize below carries the text form.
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

        @SerializedName("hd_path")
        @Expose
        private String hdPath;

        @SerializedName("med_path")
        @Expose
        private String medPath;

        @SerializedName("low_path")
        @Expose
        private String lowPath;

        /**
         * Reads fields in exactly the order writeToParcel writes them: an int, four strings, a
         * long, then five strings. Adding or moving a field in one method without the other shifts
         * every later read and corrupts the object.
         */
        protected KpVideo(Parcel in) {
            id = in.readInt();
            title = in.readString();
            slug = in.readString();
            cover = in.readString();
            fileLink = in.readString();
            size = in.readLong();
            formattedSize = in.readString();
            filename = in.readString();
            hdPath = in.readString();
            medPath = in.readString();
            lowPath = in.readString();
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFileLink() {
            return fileLink;
        }

        public void setFileLink(String fileLink) {
            this.fileLink = fileLink;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getFormattedSize() {
            return formattedSize;
        }

        public void setFormattedSize(String formattedSize) {
            this.formattedSize = formattedSize;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getHdPath() {
            return hdPath;
        }

        public void setHdPath(String hdPath) {
            this.hdPath = hdPath;
        }

        public String getMedPath() {
            return medPath;
        }

        public void setMedPath(String medPath) {
            this.medPath = medPath;
        }

        public String getLowPath() {
            return lowPath;
        }

        public void setLowPath(String lowPath) {
            this.lowPath = lowPath;
        }

        /**
         * Compares id, size, title, slug, cover, fileLink, formattedSize and filename, treating
         * two nulls as equal on each string; the per-quality paths take no part in the comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            KpVideo kpVideo = (KpVideo) o;

            if (id != kpVideo.id) return false;
            if (size != kpVideo.size) return false;
            if (title != null ? !title.equals(kpVideo.title) : kpVideo.title != null) return false;
            if (slug != null ? !slug.equals(kpVideo.slug) : kpVideo.slug != null) return false;
            if (cover != null ? !cover.equals(kpVideo.cover) : kpVideo.cover != null) return false;
            if (fileLink != null ? !fileLink.equals(kpVideo.fileLink) : kpVideo.fileLink != null)
                return false;
            if (formattedSize != null ? !formattedSize.equals(kpVideo.formattedSize) : kpVideo.formattedSize != null)
                return false;
            return filename != null ? filename.equals(kpVideo.filename) : kpVideo.filename == null;
        }

        @Override
        public int hashCode() {
            // Uses the same eight fields as equals, so objects that are equal under equals hash
            // alike.
            int result = id;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (slug != null ? slug.hashCode() : 0);
            result = 31 * result + (cover != null ? cover.hashCode() : 0);
            result = 31 * result + (fileLink != null ? fileLink.hashCode() : 0);
            // Folds the 64-bit size into 32 bits by XOR of its high and low halves; for size
            // 4294967297 both halves are 1, so the fold gives 0, the same as size 0.
            result = 31 * result + (int) (size ^ (size >>> 32));
            result = 31 * result + (formattedSize != null ? formattedSize.hashCode() : 0);
            result = 31 * result + (filename != null ? filename.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same order the Parcel constructor reads; writeString accepts null, so
            // strings missing from the JSON round-trip as null.
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(slug);
            dest.writeString(cover);
            dest.writeString(fileLink);
            dest.writeLong(size);
            dest.writeString(formattedSize);
            dest.writeString(filename);
            dest.writeString(hdPath);
            dest.writeString(medPath);
            dest.writeString(lowPath);
        }
    }

    /**
     * A single video link with its scale and a size kept as text, unlike the long used in KpVideo.
     */
    public static class KpVideoLink {
        @SerializedName("video_link")
        @Expose
        private String videoLink;

        @SerializedName("scale")
        @Expose
        private String scale;

        @SerializedName("video_size")
        @Expose
        private String size;

        @SerializedName("error")
        @Expose
        private boolean error;

        @SerializedName("tipe")
        @Expose
        private String tipe;

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            KpVideoLink kpVideo = (KpVideoLink) o;

            // Compares error, videoLink, scale and size, counting two nulls as equal on each
            // string.
            if (error != kpVideo.error) return false;
            if (videoLink != null ? !videoLink.equals(kpVideo.videoLink) : kpVideo.videoLink != null)
                return false;
            if (scale != null ? !scale.equals(kpVideo.scale) : kpVideo.scale != null) return false;
            return size != null ? size.equals(kpVideo.size) : kpVideo.size == null;
        }

        @Override
        public int hashCode() {
            // Mirrors equals field for field, so equal links hash alike; a link with error false
            // and all strings null hashes to 0.
            int result = (error ? 1 : 0);
            result = 31 * result + (videoLink != null ? videoLink.hashCode() : 0);
            result = 31 * result + (scale != null ? scale.hashCode() : 0);
            result = 31 * result + (size != null ? size.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds one KpVideoResLink per quality key; any of the three is null when its key is absent
     * from the JSON, so callers must check each before use.
     */
    public static class KpVideoRes {
        @SerializedName("video_link_hd")
        @Expose
        private KpVideoResLink videoHD;

        @SerializedName("video_link_med")
        @Expose
        private KpVideoResLink videoMED;

        @SerializedName("video_link_low")
        @Expose
        private KpVideoResLink videoLOW;

        @SerializedName("error")
        @Expose
        private boolean error;

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public KpVideoResLink getVideoHD() {
            return videoHD;
        }

        public void setVideoHD(KpVideoResLink videoHD) {
            this.videoHD = videoHD;
        }

        public KpVideoResLink getVideoMED() {
            return videoMED;
        }

        public void setVideoMED(KpVideoResLink videoMED) {
            this.videoMED = videoMED;
        }

        public KpVideoResLink getVideoLOW() {
            return videoLOW;
        }

        public void setVideoLOW(KpVideoResLink videoLOW) {
            this.videoLOW = videoLOW;
        }
    }

    /**
     * One quality variant: a url plus two size strings taken from the ukuran and formated_size
     * keys, both kept as text.
     */
    public static class KpVideoResLink {
        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("ukuran")
        @Expose
        private String ukuran;

        @SerializedName("formated_size")
        @Expose
        private String formated_size;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUkuran() {
            return ukuran;
        }

        public void setUkuran(String ukuran) {
            this.ukuran = ukuran;
        }

        public String getFormated_size() {
            return formated_size;
        }

        public void setFormated_size(String formated_size) {
            this.formated_size = formated_size;
        }

        /**
         * Returns formated_size, so wherever the object is turned into text it shows that value;
         * it returns null when the key was absent, and string concatenation then prints null.
         */
        @Override
        public String toString() {
            return formated_size;
        }
    }
}
