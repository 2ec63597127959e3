// Library name: androidx.lifecycle.ViewModelLazy (see stubs/README.md).
package B1

typealias ViewModelDelegate = app.viewmodel.ViewModelDelegate
