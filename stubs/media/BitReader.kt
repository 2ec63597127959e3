// Library names: Media3's bit reader (androidx.media3.common.util.ParsableBitArray) under the name that media's importers use.
package media

typealias BitReader = androidx.media3.common.util.ParsableBitArray
