// Library name: kotlinx.serialization's SerialDescriptor under serialdesc.GeneratedDescriptor.
package serialdesc

typealias GeneratedDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
