/*
 * Subclassing keeps List<JsonObject> available to Gson despite generic type erasure.
 */
package com.aldemex.activity.module.property.access.plus

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectListTypeToken : TypeToken<List<JsonObject>>()
