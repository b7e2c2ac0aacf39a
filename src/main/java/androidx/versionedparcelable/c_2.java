/*
 * Reads and writes fields of a Parcel, with each field framed by a header of two ints: its byte
 * size and its id. Writing uses b(id) to open a field, then the typed writers for the payload,
 * then a() to back-patch the size; b(id) patches the previous field first. Reading uses a(id) to
 * skip headers forward until that id is found, then the typed readers in the order the writers
 * used. b() gives a child over the same Parcel, bounded to the current field.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

class c_2 extends b_2 {
    private final int g;
    /**
     * i is the id of the field being written (-1 before any), j is the offset of the next header
     * to read, and k is the id of the last header read.
     */
    private int i;
    private int j;
    private int k;
    private final Parcel e;
    private final String h;
    private final int f;
    /**
     * Maps each written field id to the offset of its size placeholder, which a() later
     * overwrites.
     */
    private final SparseIntArray d;

    c_2(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new h.a.b_2<String, Method>(), new h.a.b_2<String, Method>(), new h.a.b_2<String, Class>());
    }

    @Override
    protected b_2 b() {
        // While j is still at the start, no header has been read, so the child keeps this end;
        // otherwise the child ends where the next header begins.
        c_2 subParcel = new c_2(this.e, this.e.dataPosition(), this.j == this.f ? this.g : this.j, this.h + "  ", this.a, this.b, this.c);
        return subParcel;
    }

    private c_2(Parcel p, int start, int end, String prefix, h.a.b_2<String, Method> readCache, h.a.b_2<String, Method> writeCache, h.a.b_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.d = new SparseIntArray();
        this.i = -1;
        this.j = 0;
        this.k = -1;
        this.e = p;
        this.f = start;
        this.g = end;
        this.j = this.f;
        this.h = prefix;
    }

    // Walks the field headers forward until the requested id is reached or passed.
    @Override
    public boolean a(int fieldId) {
        while (this.j < this.g) {
            if (this.k == fieldId) {
                return true;
            }
            if (String.valueOf(this.k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.e.setDataPosition(this.j);
            int size = this.e.readInt();
            this.k = this.e.readInt();
            // The stored size counts the header too, so j lands on the next header, while the
            // Parcel stays just after the id, where the payload starts.
            this.j += size;
        }
        return this.k == fieldId;
    }

    @Override
    public void b(int fieldId) {
        a();
        this.i = fieldId;
        this.d.put(this.i, this.e.dataPosition());
        c(0);
        c(this.i);
    }

    @Override
    public void a(byte[] b) {
        // A length of -1 stands for null, which e() turns back into null.
        if (b != null) {
            this.e.writeInt(b.length);
            this.e.writeByteArray(b);
            return;
        }
        this.e.writeInt(-1);
    }

    @Override
    public void a(String s) {
        this.e.writeString(s);
    }

    @Override
    public void c(int val) {
        this.e.writeInt(val);
    }

    @Override
    public void a(Parcelable p) {
        this.e.writeParcelable(p, 0);
    }

    @Override
    public void a(boolean val) {
        this.e.writeInt(val ? 1 : 0);
    }

    @Override
    protected void a(CharSequence charSeq) {
        TextUtils.writeToParcel(charSeq, this.e, 0);
    }

    @Override
    public boolean d() {
        return this.e.readInt() != 0;
    }

    @Override
    public byte[] e() {
        int len = this.e.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected CharSequence f() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    @Override
    public int g() {
        return this.e.readInt();
    }

    @Override
    public <T extends Parcelable> T h() {
        return this.e.readParcelable(c_2.class.getClassLoader());
    }

    @Override
    public String i() {
        return this.e.readString();
    }

    // Back-patches the size of the field that is currently being written.
    @Override
    public void a() {
        int i = this.i;
        if (i >= 0) {
            int offset = this.d.get(i);
            int pos = this.e.dataPosition();
            this.e.setDataPosition(offset);
            // Example: a header at offset 100 with the Parcel now at 124 stores 24 there, then
            // returns to 124 for the next write.
            this.e.writeInt(pos - offset);
            this.e.setDataPosition(pos);
        }
    }
}
