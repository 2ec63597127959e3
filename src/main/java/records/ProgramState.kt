package records

import model.SavedRecord

/** The test-solution SDK's stored programs (a registry component): the session controller reads them and replaces the changed ones. */
interface ProgramState {
    fun getEntries(): List<SavedRecord>

    fun replaceEntries(entries: List<SavedRecord>)
}
