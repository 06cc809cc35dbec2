/*
 * Holds a record of id, icon, namaKelas, usePengguna, guruId, muridId and pengguna, typed as a
 * DisplayableItem, that Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back by
 * position, not by name.
 */
package com.weldanex.kipinmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class KelasItem implements DisplayableItem, Parcelable {
    private int id;
    private int icon;
    private String namaKelas;
    private boolean usePengguna;
    private int guruId;
    private int muridId;

    /**
     * The public constructor does not set pengguna, so it stays 0 until setPengguna is called, yet
     * it is still written to and read from the Parcel.
     */
    private int pengguna;

    public KelasItem(int id, int icon, String namaKelas, boolean usePengguna, int guruId, int muridId) {
        this.id = id;
        this.icon = icon;
        this.namaKelas = namaKelas;
        this.usePengguna = usePengguna;
        this.guruId = guruId;
        this.muridId = muridId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, string, byte, int, int, int;
     * changing one side alone would shift every later value.
     */
    protected KelasItem(Parcel in) {
        id = in.readInt();
        icon = in.readInt();
        namaKelas = in.readString();
        // The boolean travels as one byte, so any nonzero byte reads back as true.
        usePengguna = in.readByte() != 0;
        guruId = in.readInt();
        muridId = in.readInt();
        pengguna = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling; newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<KelasItem> CREATOR = new Creator<KelasItem>() {
        @Override
        public KelasItem createFromParcel(Parcel in) {
            return new KelasItem(in);
        }

        @Override
        public KelasItem[] newArray(int size) {
            return new KelasItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getNamaKelas() {
        return namaKelas;
    }

    public void setNamaKelas(String namaKelas) {
        this.namaKelas = namaKelas;
    }

    public boolean isUsePengguna() {
        return usePengguna;
    }

    public void setUsePengguna(boolean usePengguna) {
        this.usePengguna = usePengguna;
    }

    public int getGuruId() {
        return guruId;
    }

    public void setGuruId(int guruId) {
        this.guruId = guruId;
    }

    public int getMuridId() {
        return muridId;
    }

    public void setMuridId(int muridId) {
        this.muridId = muridId;
    }

    public int getPengguna() {
        return pengguna;
    }

    public void setPengguna(int pengguna) {
        this.pengguna = pengguna;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(icon);
        dest.writeString(namaKelas);
        // true is written as 1 and false as 0, matching the read in the Parcel constructor.
        dest.writeByte((byte) (usePengguna ? 1 : 0));
        dest.writeInt(guruId);
        dest.writeInt(muridId);
        dest.writeInt(pengguna);
    }
}
