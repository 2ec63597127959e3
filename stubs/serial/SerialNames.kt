// Library name: kotlinx-serialization's ClassSerialDescriptorBuilder (the builder of buildSerialDescriptor)
// under the renamed package serial (layout.DispatchFunction1 kind 6).
package serial

typealias AnalyticsEventBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
