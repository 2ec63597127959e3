// Stand-in for Compose UI's internal LayoutNode as the autofill request reaches it (app.autofill.AutofillRequestCallback):
// only its semantics id, which autofill takes as the virtual view id.
package app.node

class LayoutNode(@JvmField val virtualId: Int)
