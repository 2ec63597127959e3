// Stand-in for Firebase common's ExecutorsRegistrar thread checks (the bound receiver of app.actions.ActionDispatcher2
// kinds 16-18, which test the current thread's name or looper themselves).
package app.registry

class FirebaseThreadChecker
