package operation

/**
 * What a recorded sync action did to its row; [code] is what the Action table stores.
 */
enum class OperationType(val code: Int) {
    Insert(0),
    Update(1),
    Delete(2),
}
