// Library names: Room's TableInfo under short names (f_2 Column, Index, TableInfo);
// f_2(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull) is Column's constructor
// in the argument order compiled code passes.
package O4

import androidx.room.util.TableInfo

typealias f_2 = TableInfo.Column

fun f_2(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
