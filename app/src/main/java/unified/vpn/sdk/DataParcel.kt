/*
 * Turns a Parcelable into a Base64 string and back, so parcel data can be carried as plain text.
 * write marshals the object into a pooled Parcel and encodes the bytes. read and readData decode
 * the string, load the bytes into a fresh Parcel and rewind it before reading. Any failure is
 * logged and reported as null.
 */
package unified.vpn.sdk

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object DataParcel {

    private val LOGGER: Logger = Logger.create("DataParcel")

    @JvmStatic
    fun write(obj: Parcelable): String {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(obj, 0)
        val data = parcel.marshall()
        parcel.recycle()
        return Base64.encode(data, Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    @JvmStatic
    fun <T : Parcelable> read(data: String, clz: Class<T>): T? {
        val binary = Base64.decode(data, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(binary, 0, binary.size)
            // ✅ repositioner au début du parcel
            parcel.setDataPosition(0)
            // clz.cast throws if the stored object is not a T; the catch below turns that into
            // null.
            return clz.cast(parcel.readParcelable(clz.classLoader))
        } catch (error: Throwable) {
            LOGGER.error(error)
            return null
        } finally {
            parcel.recycle()
        }
    }

    @JvmStatic
    fun <T> readData(
        data: String,
        reader: (parcel: Parcel) -> T
    ): T? {
        val binary = Base64.decode(data, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(binary, 0, binary.size)
            parcel.setDataPosition(0)
            // The reader must read fields in the same order they were written.
            return reader.invoke(parcel)
        } catch (error: Throwable) {
            LOGGER.error(error)
            return null
        } finally {
            parcel.recycle()
        }
    }
}
