// Stands in for a library's stored attributes that app.json.AppUtils (parseAttributes/serializeAttributes) and
// app.helpers.AppUtils (putIntAttribute/putStringAttribute) build (library code merged into the app, no app caller):
// an attribute holds its mode and value ("mode"/"val"); a snapshot holds the attributes by key and their edition.
package attributes

import sync.AttributeMode

class AttributeValue(val mode: AttributeMode) {
    var value: Any? = null

    /** A bare value (app.helpers' readers): no mode is given, so it is OTHER. */
    constructor(value: Any) : this(AttributeMode.OTHER) {
        this.value = value
    }
}

class AttributeSnapshot(val attributes: Map<String, AttributeValue?>, val edition: Int)
