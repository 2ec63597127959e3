package app.boost

import app.model.PathInfoData
import reflect.TypeToken

class ExerciseListTypeToken : TypeToken<List<PathInfoData>>()
