// Library name: kotlinx.serialization's buildSerialDescriptor(name, kind, type parameters, builder) as d_2.y
// (app.serialization.JsonPrimitiveSerializer; import com.bumptech.glide.y).
package com.bumptech.glide

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The d_2 receiver is never read; the other arguments pass unchanged to buildSerialDescriptor.
 */
@OptIn(InternalSerializationApi::class)
fun d_2.y(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassSerialDescriptorBuilder) -> Unit,
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
