package screen

/** The main screen (the tab page) as an entry of router.Router's stack. */
class MainScreen
