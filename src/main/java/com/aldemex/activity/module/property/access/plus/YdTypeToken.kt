/*
 * Subclassing keeps the YD item type available to Gson at runtime.
 */
package com.aldemex.activity.module.property.access.plus

import com.google.gson.reflect.TypeToken

class YdTypeToken : TypeToken<AccessControlItem.YD>()
