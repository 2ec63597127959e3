// Library names: ZIndexNode stands in for Compose UI's internal z-index modifier
// node (its zIndex, app.dispatch.DispatchFunction kind 5).
package ui

class ZIndexNode(@JvmField var zIndex: Float)
