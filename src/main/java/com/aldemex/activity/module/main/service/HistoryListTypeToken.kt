/*
 * Gson type token that describes a LinkedList of ServiceComponentData for generic deserialization.
 */
package com.aldemex.activity.module.main.service

import com.google.gson.reflect.TypeToken
import com.aldemex.activity.module.plus.config.ServiceComponentData
import java.util.LinkedList

class HistoryListTypeToken : TypeToken<LinkedList<ServiceComponentData>>()
