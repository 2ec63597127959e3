// Library names: Play services' SafeParcelable (com.google.android.gms.common.internal.safeparcel) under the name
// that parcel's importers use.
package parcel

typealias ParcelData = com.google.android.gms.common.internal.safeparcel.SafeParcelable
