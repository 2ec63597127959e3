// Library name: androidx.lifecycle.ViewModelLazy (see stubs/README.md).
package app.registry

typealias ViewModelDelegate = app.viewmodel.ViewModelDelegate
