// Library names: Room's TableInfo and its Column, ForeignKey and Index under app.schema; the functions take the merged code's argument order (column: primary-key position and origin first) and lists where Room takes sets.
package app.schema

import androidx.room.util.TableInfo as RoomTableInfo

typealias TableInfo = RoomTableInfo
typealias TableInfoColumn = RoomTableInfo.Column

fun TableInfo(name: String, columns: Map<String, TableInfoColumn>, foreignKeys: List<androidx.room.util.TableInfo.ForeignKey>, indices: List<androidx.room.util.TableInfo.Index>?) =
    RoomTableInfo(name, columns, foreignKeys.toSet(), indices?.toSet())

fun TableInfoColumn(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    RoomTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
