// Stand-ins for Compose ui's autofill content type (ContentType and its Android form over a set of autofill hints, whose constructor is private in the served ui).
package app.autofill

interface AutofillType

class AutofillTypes(val hints: Set<String>) : AutofillType
