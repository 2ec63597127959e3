// Library name: Compose foundation's internal HandleState under the name MultiLambda kind 1 imports (= handles.HandleState).
package app.textinput

typealias HandleState = handles.HandleState
