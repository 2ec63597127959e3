// Library names: kotlinx.coroutines under the short names that ac's importers use.
package ac

typealias m_2<T> = kotlinx.coroutines.CancellableContinuation<T>
