/*
 * Wraps one carrier string in an immutable value that Android can parcel.
 */
package unified.vpn.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * Parcelize generates the parceling code from the single constructor property.
 */
@Parcelize
data class CarrierLogoutEvent(
    @JvmField
    val carrier: String
) : Parcelable
