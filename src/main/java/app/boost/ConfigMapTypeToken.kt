package app.boost

import app.boost.recipe.Recipe
import reflect.TypeToken

class ConfigMapTypeToken : TypeToken<Map<String, Recipe>>()
