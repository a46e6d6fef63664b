/*
 * Declares EnviValue, an interface with no members.
 */
package com.aldemex.activity.module.common

interface EnviValue {
}
