// Library name: androidx.lifecycle.ViewModelLazy (see stubs/README.md).
package viewmodels

typealias ViewModelDelegate = app.viewmodel.ViewModelDelegate
