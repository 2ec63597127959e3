// Library names: foundation's clickable in compiled argument order (clicks.ClickModifiers) under the package clickables.
package clickables

typealias ClickModifiers = clicks.ClickModifiers
