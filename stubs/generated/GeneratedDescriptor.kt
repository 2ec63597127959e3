// Stands in for kotlinx.serialization's internal PluginGeneratedSerialDescriptor and EnumSerializer as
// app.subscribe2.SwitchFunction1 kinds 16 and 17 read them: the descriptor's element names and element descriptors
// by index (its toString lambda), the enum serializer's class annotations (handed to the descriptor builder).
package generated

typealias GeneratedDescriptor = descriptors.ClassDescriptor

class AnnotatedEnumSerializer(val annotations: List<Annotation>)
